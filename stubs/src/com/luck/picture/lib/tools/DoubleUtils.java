// Stands in for the picture selector's DoubleUtils (com.luck.picture.lib): tells a second tap
// that comes too soon after the last one.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
