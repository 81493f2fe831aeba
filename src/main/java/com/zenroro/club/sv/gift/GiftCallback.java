/*
 * Declares three notifications: data with a completion flag, status, and completion.
 */
package com.zenroro.club.sv.gift;

public interface GiftCallback {
    void onData(String result, boolean complete);

    void onStatus(boolean complete);

    void onComplete();
}
