/*
 * Replaces the default smooth scroll with one whose target stops at the list's leading edge.
 */
package com.zenroro.club.sv.base.ui.view.areacode;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list layout whose smoothScrollToPosition glides the target item to the start of the list.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // Both orientations snap to start, so the list's direction doesn't matter. Without
            // these overrides, a target lying past the end would stop at the end edge.
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // A new scroller is built for each call and handed to the layout manager.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
