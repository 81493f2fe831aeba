/*
 * Converts dp to pixels by delegating to SmartRefreshLayout's DensityUtil.
 */
package com.zenroro.club.sv.text;

public final class DpUtil {

    public static final int dp2px(float dp) {
        return com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(dp);
    }
}
