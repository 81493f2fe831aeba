/*
 * Draws a centred horizontal row of 6dp page-indicator dots. setPointCount rebuilds one ImageView
 * per page with the first dot highlighted. setPointSelected moves the highlight by swapping the
 * background drawables of the previous and new child, and selectedIndex remembers which child is
 * highlighted.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class PagePoint extends LinearLayout {
    private Context context;
    private int selectedIndex;

    public PagePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setPointCount(int pointCount) {
        removeAllViews();
        // With zero or one page the row is hidden but INVISIBLE keeps its layout space; e.g. 3
        // builds three dots with the point_gap margin before the second and third.
        if (pointCount <= 1) {
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);
        for (int i = 0; i < pointCount; i++) {
            LinearLayout.LayoutParams lp = new LayoutParams(ScreenUtil.dip2px(6), ScreenUtil.dip2px(6));
            ImageView iv = new ImageView(context);
            if (i != 0) {
                lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_gap);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(i == 0 ? R.drawable.shape_oval_eeeeee
                    : R.drawable.shape_oval_88eeeeee);
            // Reset to 0 on each pass because dot 0 is the one drawn highlighted.
            selectedIndex = 0;
            addView(iv);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning false leaves the back key unconsumed here, so other handlers still receive
            // it.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setPointSelected(int index) {
        ImageView selectedIV = (ImageView) getChildAt(index);
        // An index with no child, such as after a count of 0 or 1 or one past the end, makes
        // getChildAt return null and leaves the dots unchanged.
        if (selectedIV == null) return;
        ImageView oldSelectedIV = (ImageView) getChildAt(selectedIndex);
        oldSelectedIV.setBackgroundResource(R.drawable.shape_oval_88eeeeee);
        selectedIV.setBackgroundResource(R.drawable.shape_oval_eeeeee);
        selectedIndex = index;
    }
}
