package com.zenroro.club.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Tells whether the app is in front, or went to the background less than LIMIT_MS ago: the
 * incoming mission card rings only then. register() is called once from the Application.
 */
public final class BackgroundTimer implements Application.ActivityLifecycleCallbacks {
    static final long LIMIT_MS = 5 * 60 * 1000;
    private static int started;
    private static long backgroundSince;

    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new BackgroundTimer());
    }

    public static boolean isWithinBackgroundLimit() {
        return started > 0 || backgroundSince == 0 || SystemClock.elapsedRealtime() - backgroundSince < LIMIT_MS;
    }

    public void onActivityStarted(Activity activity) {
        started++;
        backgroundSince = 0;
    }

    public void onActivityStopped(Activity activity) {
        if (--started <= 0) {
            started = 0;
            backgroundSince = SystemClock.elapsedRealtime();
        }
    }

    public void onActivityCreated(Activity activity, Bundle state) { }

    public void onActivityResumed(Activity activity) { }

    public void onActivityPaused(Activity activity) { }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) { }

    public void onActivityDestroyed(Activity activity) { }
}
