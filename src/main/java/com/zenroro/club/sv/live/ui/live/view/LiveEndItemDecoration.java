/*
 * Gives each cell of the recommendation grid an 11dp top gap and uneven side gaps, so a two-column
 * layout gets a wide outer margin and a narrow inner one.
 */
package com.zenroro.club.sv.live.ui.live.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public final class LiveEndItemDecoration extends RecyclerView.ItemDecoration {

    LiveEndItemDecoration() {
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state
    ) {
        int itemPosition = parent.getChildLayoutPosition(view);
        int h01 = 2;
        int h02 = 20;
        outRect.top = ScreenUtil.dip2px(11f);

        // In a two-column grid with one span per item, odd positions sit in the right column and
        // get 2dp left and 20dp right; for example position 3 gets 2 and 20, and position 4 gets
        // 20 and 2.
        if (itemPosition % 2 != 0) {//右
            outRect.left = ScreenUtil.dip2px((float) h01);
            outRect.right = ScreenUtil.dip2px((float) h02);
        } else {//左
            outRect.left = ScreenUtil.dip2px((float) h02);
            outRect.right = ScreenUtil.dip2px((float) h01);
        }
    }

}
