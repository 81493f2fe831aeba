/*
 * Draws a page-indicator row like PagePoint, but dot size, gap and both drawables come from styled
 * attributes, and each dot is a plain View. pointCount is kept so that setSelected can reject
 * indices beyond the built dots. selectedIndex tracks the highlighted child between calls.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class PagePointNew extends LinearLayout {
    private int pointCount = 0;
    private int dotSize;
    private int dotGap;

    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    private Context context;
    private int selectedIndex;

    public PagePointNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagePointNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the styleable array: 3 size (default 5dp), 0
        // gap (default 9dp), 2 selected drawable, 1 unselected drawable; an unset drawable comes
        // back null and leaves that dot with no background.
        TypedArray ta = context.obtainStyledAttributes(attrs, app.ui.res.Styleable.PagePoint, defStyleAttr, 0);
        dotSize = (int) ta.getDimension(3, ScreenUtil.dip2px(5));
        dotGap = (int) ta.getDimension(0, ScreenUtil.dip2px(9));
        selectedDrawable = ta.getDrawable(2);
        unselectedDrawable = ta.getDrawable(1);
        // The TypedArray must be recycled once all values are read and is not used afterwards.
        ta.recycle();

        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setPointCount(int pointCount) {
        removeAllViews();
        if (pointCount <= 1) {
            // Zeroing pointCount makes setSelected reject every index until dots are rebuilt.
            this.pointCount = 0;
            setVisibility(View.INVISIBLE);
            return;
        } else {
            this.pointCount = pointCount;
            setVisibility(View.VISIBLE);
            for (int i = 0; i < pointCount; i++) {
                LinearLayout.LayoutParams lp = new LayoutParams(dotSize, dotSize);
                View dot = new View(context);
                if (i != 0) {
                    lp.leftMargin = dotGap;
                }
                dot.setLayoutParams(lp);
                dot.setBackground(i == 0 ? selectedDrawable : unselectedDrawable);
                selectedIndex = 0;
                addView(dot);
            }
        }
    }

    public void setSelected(int index) {
        // Guards against reselecting the current dot and against indices past the last one; e.g.
        // with 4 dots selecting 2 swaps dot 0 and dot 2, while 4 is ignored and a negative index
        // finds no child.
        if (index == selectedIndex || index >= pointCount) return;
        View selectedIV = getChildAt(index);
        if (selectedIV == null) return;
        View oldSelectedIV = getChildAt(selectedIndex);
        oldSelectedIV.setBackground(unselectedDrawable);
        selectedIV.setBackground(selectedDrawable);
        selectedIndex = index;
    }
}
