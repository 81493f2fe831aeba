/*
 * One shared instance keeps four reject counters and a lastShown time in memory and writes them to
 * the call_msg_limiter preferences on every change. It reads them back only in loadState, so
 * loadState must run before the counts reflect earlier launches. Every public method is
 * synchronized on the instance.
 */
package com.zenroro.club.sv.chat;

import android.content.SharedPreferences;

import com.zenroro.club.sv.util.app.AppContext;

/**
 * Counts declined calls per call direction. After three in a row the caller's video preview is
 * offered instead, at most once a day; accepting or starting a call clears the count.
 */
public class CallMsgLimiter {
    static final int REJECTS_TO_BLOCK = 3;
    static final long SHOW_INTERVAL = 24 * 60 * 60 * 1000L;
    private static final CallMsgLimiter instance = new CallMsgLimiter();

    /**
     * One counter per slot. slot maps any int direction into 0..3 with floorMod, so directions 5
     * and 1 share a counter and -1 maps to 3.
     */
    private final int[] rejects = new int[4];
    private long lastShown;

    public static CallMsgLimiter getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("call_msg_limiter", 0);
    }

    public synchronized void loadState() {
        SharedPreferences p = prefs();
        for (int i = 0; i < rejects.length; i++) {
            rejects[i] = p.getInt("rejects" + i, 0);
        }
        lastShown = p.getLong("last_shown", 0);
    }

    private void save() {
        SharedPreferences.Editor e = prefs().edit();
        for (int i = 0; i < rejects.length; i++) {
            e.putInt("rejects" + i, rejects[i]);
        }
        e.putLong("last_shown", lastShown).apply();
    }

    private static int slot(int direction) {
        return Math.floorMod(direction, 4);
    }

    public synchronized void onCallRejected(int direction) {
        rejects[slot(direction)]++;
        save();
    }

    public synchronized boolean shouldBlockCall(int direction) {
        // Example: with 3 rejects and lastShown 25 hours ago, 3 >= 3 and 25h > 24h, so it returns
        // true. At exactly 24h the strict > fails and it returns false. A lastShown of 0 always
        // passes the time check.
        return rejects[slot(direction)] >= REJECTS_TO_BLOCK && System.currentTimeMillis() - lastShown > SHOW_INTERVAL;
    }

    public synchronized void onAudioShown() {
        lastShown = System.currentTimeMillis();
        save();
    }

    public synchronized void clearRejectCount(int direction) {
        rejects[slot(direction)] = 0;
        save();
    }

    public synchronized void resetRejectCount(int direction) {
        clearRejectCount(direction);
    }
}
