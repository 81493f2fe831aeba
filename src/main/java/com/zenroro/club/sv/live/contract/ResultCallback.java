/*
 * Asynchronous result callback: onSuccess receives the typed value, onError a message string.
 */
package com.zenroro.club.sv.live.contract;

public interface ResultCallback <T> {
    void onSuccess(T t);
    void onError(String error);
}
