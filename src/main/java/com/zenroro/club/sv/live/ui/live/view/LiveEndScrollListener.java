/*
 * Scroll listener that, once the user starts dragging the list, tells the list's parent it may
 * again intercept touch events.
 */
package com.zenroro.club.sv.live.ui.live.view;

import androidx.recyclerview.widget.RecyclerView;

public final class LiveEndScrollListener extends RecyclerView.OnScrollListener {
        private final RecyclerView target;

        LiveEndScrollListener(RecyclerView target) {
            this.target = target;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Passing false clears any earlier disallow request on the parent and its
                // ancestors, so they can claim later touch events.
                target.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
}
