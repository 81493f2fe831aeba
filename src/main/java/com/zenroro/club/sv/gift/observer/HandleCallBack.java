/*
 * Callback for a result that ends in success with data, a failure code, or an error.
 */
package com.zenroro.club.sv.gift.observer;

public interface HandleCallBack<T> {

    int SUCCESS_CODE = 200;
    int EXCEPTION_CODE = 1000;

    void onSuccess(T data);

    void onFailed(int code);

    void onException(Throwable error);

}
