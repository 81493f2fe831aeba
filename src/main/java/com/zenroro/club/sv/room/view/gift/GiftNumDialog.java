/*
 * Shows a popup with one row per count in NUMS, top to bottom. Each row reports its index and
 * itself to the listener. setSelectedNum recolours the rows, and showAt measures the list so it
 * sits directly above the anchor.
 */
package com.zenroro.club.sv.room.view.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The gift count picker, shown above the count text: the counts that have their own effect
 * (1314, 520, ...) and 1; the selected one is highlighted.
 */
public class GiftNumDialog extends PopupWindow {
    /**
     * The index given to the listener is a position in this array.
     */
    private static final int[] NUMS = {9999, 1314, 520, 188, 66, 10, 1};

    public interface OnItemClickListener {
        void onItemClick(int index, GiftSelectNumItemLayout item);
    }

    private final LinearLayout list;

    public GiftNumDialog(Context context, OnItemClickListener listener, int selectedNum) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < NUMS.length; i++) {
            GiftSelectNumItemLayout item = new GiftSelectNumItemLayout(context, NUMS[i]);
            final int index = i;
            // A copy of i per row, so each lambda reports its own index.
            item.setOnClickListener(v -> listener.onItemClick(index, item));
            list.addView(item);
        }
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
        // Called after the rows are added, since it walks the list's children.
        setSelectedNum(selectedNum);
    }

    public void setSelectedNum(int num) {
        for (int i = 0; i < list.getChildCount(); i++) {
            GiftSelectNumItemLayout item = (GiftSelectNumItemLayout) list.getChildAt(i);
            // A count not in NUMS, such as 5, highlights no row.
            item.setSelected(item.getGiftNum() == num);
            item.setTextColor(item.getGiftNum() == num ? Color.RED : Color.DKGRAY);
        }
    }

    public void showAt(View anchor) {
        // Measuring first gives a height before the popup has been laid out.
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown puts the popup under the anchor, so moving it up by the anchor's height
        // plus its own places its bottom at the anchor's top. For example, with a 40 px anchor and
        // a 300 px list, the offset is -340.
        showAsDropDown(anchor, 0, -anchor.getHeight() - list.getMeasuredHeight());
    }
}
