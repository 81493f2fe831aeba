/*
 * Writes messages to the Android debug log. Each overload turns the message into text with
 * String.valueOf, so null logs as "null", and uses the tag DebugLog unless a tag is given. error
 * logs at error level with the stack trace.
 */
package com.zenroro.club.sv.util;

import android.util.Log;

/**
 * Debug logging to the Android log.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, Object msg) {
        log(tag, msg);
    }

    public static void debug(String tag, Object msg) {
        log(tag, msg);
    }

    public static void print(Object msg) {
        log(msg);
    }

    public static void print(String tag, Object msg) {
        log(tag, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
