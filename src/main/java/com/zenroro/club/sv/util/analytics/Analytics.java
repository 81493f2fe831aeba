/*
 * Logs analytics calls instead of sending them anywhere. Every public method takes any values and
 * writes one debug line under the tag Analytics: the method's own name, a space, and
 * Arrays.toString of the values. For example, trackClick("home", 3) logs "trackClick [home, 3]".
 * buildParams returns that same bracketed text without logging.
 */
package com.zenroro.club.sv.util.analytics;

import android.util.Log;

import java.util.Arrays;

/**
 * Analytics events: no analytics service is part of this build, so each event is written to the
 * log.
 */
public class Analytics {
    private static final String TAG = "Analytics";
    public static int channelId;

    /**
     * Arrays.toString prints each element with String.valueOf. With no values the line ends in
     * "[]", and a null array gives "null".
     */
    private static void log(String kind, Object[] values) {
        Log.d(TAG, kind + " " + Arrays.toString(values));
    }

    /** Parameters of an event, as one text. */
    public static String buildParams(Object... values) {
        // For example, buildParams("vip", 2) gives "[vip, 2]". A null element shows as null inside
        // the brackets.
        return Arrays.toString(values);
    }

    /**
     * The event methods differ only in the name written before the values. None of them checks the
     * number or types of the values.
     */
    public static void logEvent(Object... values) {
        log("logEvent", values);
    }

    public static void trackEvent(Object... values) {
        log("trackEvent", values);
    }

    public static void onEvent(Object... values) {
        log("onEvent", values);
    }

    public static void logEventValue(Object... values) {
        log("logEventValue", values);
    }

    public static void track(Object... values) {
        log("track", values);
    }

    public static void report(Object... values) {
        log("report", values);
    }

    public static void trackValue(Object... values) {
        log("trackValue", values);
    }

    public static void trackAction(Object... values) {
        log("trackAction", values);
    }

    public static void onEventValue(Object... values) {
        log("onEventValue", values);
    }

    public static void trackEventWithAction(Object... values) {
        log("trackEventWithAction", values);
    }

    public static void trackEventParam(Object... values) {
        log("trackEventParam", values);
    }

    public static void logEventWithValue(Object... values) {
        log("logEventWithValue", values);
    }

    public static void logCategoryEvent(Object... values) {
        log("logCategoryEvent", values);
    }

    public static void trackSingleEvent(Object... values) {
        log("trackSingleEvent", values);
    }

    public static void trackClick(Object... values) {
        log("trackClick", values);
    }

    /**
     * Only a log line is written. No time is kept between onPageStart and onPageEnd.
     */
    public static void onPageStart(Object... values) {
        log("onPageStart", values);
    }

    public static void onPageEnd(Object... values) {
        log("onPageEnd", values);
    }

    public static void onEventParams(Object... values) {
        log("onEventParams", values);
    }

    public static void trackStep(Object... values) {
        log("trackStep", values);
    }

    public static void trackProfileComplete(Object... values) {
        log("trackProfileComplete", values);
    }

    public static void trackEventWithType(Object... values) {
        log("trackEventWithType", values);
    }

    public static void trackCount(Object... values) {
        log("trackCount", values);
    }

    public static void trackCategoryEvent(Object... values) {
        log("trackCategoryEvent", values);
    }

    public static void reportUser(Object... values) {
        log("reportUser", values);
    }

    public static void reportEvent(Object... values) {
        log("reportEvent", values);
    }

    /**
     * Like the login and logout calls, this records nothing beyond the log line.
     */
    public static void onRegister(Object... values) {
        log("onRegister", values);
    }

    public static void onLogout(Object... values) {
        log("onLogout", values);
    }

    public static void onLogin(Object... values) {
        log("onLogin", values);
    }

    public static void onEventStart(Object... values) {
        log("onEventStart", values);
    }

    public static void onEventEnd(Object... values) {
        log("onEventEnd", values);
    }

    public static void onConfigUpdated(Object... values) {
        log("onConfigUpdated", values);
    }

    public static void logPurchase(Object... values) {
        log("logPurchase", values);
    }

    public static void logGiftSent(Object... values) {
        log("logGiftSent", values);
    }

    public static void logEventWithParam(Object... values) {
        log("logEventWithParam", values);
    }

    public static void logCallEnd(Object... values) {
        log("logCallEnd", values);
    }

    public static void logAction(Object... values) {
        log("logAction", values);
    }

    public static void setProperty(Object... values) {
        log("setProperty", values);
    }

    /**
     * pageStart and pageEnd behave the same as onPageStart and onPageEnd, each under its own name.
     */
    public static void pageStart(Object... values) {
        log("pageStart", values);
    }

    public static void pageEnd(Object... values) {
        log("pageEnd", values);
    }
}
