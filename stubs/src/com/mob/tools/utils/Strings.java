// Stand-in for MobTools' Strings (com.mob.tools.utils): a string resource of the running app.
package com.mob.tools.utils;

import android.app.ActivityThread;

public class Strings {
    public static String getString(int resId) { return ActivityThread.currentApplication().getString(resId); }
}
