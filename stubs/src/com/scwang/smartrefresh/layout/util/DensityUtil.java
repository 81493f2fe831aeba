// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.util.DensityUtil), only dp2px.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    /** dp to whole pixels at the screen's density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
