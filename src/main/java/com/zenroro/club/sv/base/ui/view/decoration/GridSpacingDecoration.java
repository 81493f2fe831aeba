package com.zenroro.club.sv.base.ui.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid of spanCount columns (all in dp): horizontal between columns,
 * vertical between rows, and edge at the grid's left and right sides.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontal;
    private final int vertical;
    private final int edge;

    public GridSpacingDecoration(int spanCount, int horizontal, int vertical, int edge) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = (int) ((column == 0 ? edge : horizontal / 2f) * density);
        outRect.right = (int) ((column == spanCount - 1 ? edge : horizontal / 2f) * density);
        outRect.top = position >= spanCount ? (int) (vertical * density) : 0;
    }
}
