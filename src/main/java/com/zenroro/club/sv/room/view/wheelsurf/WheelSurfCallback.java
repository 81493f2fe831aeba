/*
 * Declares one no-argument callback, onDone, for implementers to receive.
 */
package com.zenroro.club.sv.room.view.wheelsurf;

public interface WheelSurfCallback {
    void onDone();
}
