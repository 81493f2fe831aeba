/*
 * Adds side gaps to each grid item by adapter position parity: even positions (0, 2, ...) get 10dp
 * left and 2dp right, odd positions get 2dp left and 10dp right; top and bottom stay as the super
 * call leaves them.
 */
package com.zenroro.club.sv.shopping.shop;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    GridSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Example: position 3 gives 4 % 2 == 0, so it takes the 2dp-left branch.
        if ((recyclerView.getChildAdapterPosition(view) + 1) % 2 == 0) {
            rect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0f);
            rect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(2.0f);
            return;
        }
        rect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0f);
        rect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(2.0f);
    }
}
