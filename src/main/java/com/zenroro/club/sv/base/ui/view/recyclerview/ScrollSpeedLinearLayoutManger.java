/*
 * Smooth scrolls take their speed from the instance's millisPerInch.
 */
package com.zenroro.club.sv.base.ui.view.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager whose smooth scrolls run at a set speed (ms per inch).
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Each instance has its own value: setScrollSpeed changes it and initScrollSpeed puts it back
     * to 25.
     */
    private float millisPerInch = 25f;

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** Back to the normal speed. */
    public void initScrollSpeed() {
        millisPerInch = 25f;
    }

    public void setScrollSpeed(float millisPerInch) {
        this.millisPerInch = millisPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: millisPerInch divided by dots per inch. With 25
                // at 480 dpi that is about 0.052 ms, so 1000 px take about 52 ms. A larger value
                // scrolls more slowly.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
