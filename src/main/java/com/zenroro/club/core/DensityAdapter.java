package com.zenroro.club.core;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Scales resource density so that the screen is DESIGN_WIDTH_DP wide, whatever the device; the
 * dp that code converts (ScreenUtil) are the same as the layouts'.
 */
public class DensityAdapter {
    private static final float DESIGN_WIDTH_DP = 375f;

    public static void applyDensity(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        if (width <= 0) {
            return;
        }
        float density = width / DESIGN_WIDTH_DP;
        dm.scaledDensity = dm.scaledDensity / dm.density * density;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        ScreenUtil.density = density;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * ScreenUtil.density + 0.5f);
    }
}
