package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Screen density helpers of the kit.
 */
public class ScreenUtil {
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** A text size in sp, scaled down when the user's font scale is above normal. */
    public static float fontSp(float sp) {
        float scale = Resources.getSystem().getConfiguration().fontScale;
        return scale > 1f ? sp / scale : sp;
    }
}
