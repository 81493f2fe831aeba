/*
 * Gives the items of a horizontal RecyclerView left and right offsets, chosen from each item's
 * adapter position and the adapter's item count; it adds no top or bottom offset.
 */
package com.zenroro.club.sv.base.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: before the first item, between items, and after the last one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int start;
    private final int between;
    private final int end;

    public SpaceItemDecoration(int start, int between, int end) {
        this.start = start;
        this.between = between;
        this.end = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The gap between two items is the later item's left offset. With start 16, between 8, end
        // 16 and three items, the left offsets are 16, 8, 8 and only the last item gets a right
        // offset, 16.
        outRect.left = position == 0 ? start : between;
        outRect.right = position == count - 1 ? end : 0;
    }
}
