/*
 * Replaces the default smooth scroll so a target row stops at the top edge.
 */
package com.zenroro.club.sv.base.ui.view.scrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout whose smoothScrollToPosition glides the target row to the top.
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // Only the vertical snap is overridden, so the library's direction-based default still
            // applies horizontally. SNAP_TO_START stops the target at the top even when it lies
            // below the view.
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
