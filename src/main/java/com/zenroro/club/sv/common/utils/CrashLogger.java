package com.zenroro.club.sv.common.utils;

import android.util.Log;

/**
 * Non-fatal problems worth a crash report. No crash-report service is part of this build, so
 * they go to the log.
 */
public class CrashLogger {
    private static final CrashLogger INSTANCE = new CrashLogger();

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.w(tag, message);
    }

    public void report(Throwable e) {
        Log.e("CrashLogger", String.valueOf(e), e);
    }
}
