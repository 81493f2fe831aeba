/*
 * Declares one no-argument callback that implementers fill with their own action.
 */
package com.zenroro.club.sv.room.flower;

/**
 * 送花的回调接口
 */

public interface FlowerCallback {
    void listenerAction();
}
