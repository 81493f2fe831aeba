package com.zenroro.club.sv.liveness.thread;

import android.os.HandlerThread;

/** The background thread the verification screen refreshes its state on. */
public class UiUpdateThread extends HandlerThread {
    public UiUpdateThread(String name) {
        super(name);
        start();
    }

    public void release() {
        quitSafely();
    }
}
