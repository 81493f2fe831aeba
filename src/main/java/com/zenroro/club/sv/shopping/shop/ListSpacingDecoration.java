/*
 * Gives every list item 12dp below it and 10dp on each side, the same for all positions; the top
 * offset is not set here.
 */
package com.zenroro.club.sv.shopping.shop;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    ListSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        recyclerView.getChildLayoutPosition(view);
        rect.bottom = ScreenUtil.dip2px(12.0f);
        rect.left = ScreenUtil.dip2px(10.0f);
        rect.right = ScreenUtil.dip2px(10.0f);
    }
}
