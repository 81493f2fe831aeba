package com.zenroro.club.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first; LoveClubApplication keeps it up to date.
 */
public class ActivityStack {
    private static final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static synchronized List<WeakReference<Activity>> getStack() {
        return new ArrayList<>(stack);
    }

    static synchronized void push(Activity activity) {
        stack.add(new WeakReference<>(activity));
    }

    static synchronized void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a == null || a == activity) {
                stack.remove(i);
            }
        }
    }

    static synchronized Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    /** Finishes every open activity. */
    public static void finishAll() {
        finishUntil(null);
    }

    /** Finishes every open activity but the given one. */
    public static void finishUntil(Activity keep) {
        for (WeakReference<Activity> ref : getStack()) {
            Activity a = ref.get();
            if (a != null && a != keep && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    /** The activity opened before the given one, or the given one when it is the oldest. */
    public static synchronized Activity getPreviousActivity(Activity activity) {
        Activity previous = null;
        for (WeakReference<Activity> ref : stack) {
            Activity a = ref.get();
            if (a == activity) {
                return previous != null ? previous : activity;
            }
            if (a != null) {
                previous = a;
            }
        }
        return activity;
    }

    /** className as Class.toString() gives it ("class com.x.Y"). */
    public static synchronized Activity findActivityByClassName(String className) {
        for (WeakReference<Activity> ref : stack) {
            Activity a = ref.get();
            if (a != null && a.getClass().toString().equals(className)) {
                return a;
            }
        }
        return null;
    }
}
