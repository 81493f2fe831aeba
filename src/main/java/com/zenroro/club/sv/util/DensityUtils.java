package com.zenroro.club.sv.util;

import android.content.Context;

/**
 * dp to pixel conversion with the context's display density.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
