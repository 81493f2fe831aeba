/*
 * Handles vertical drags itself, moving its own scroll position between 0 (header shown) and the
 * header's measured height (header gone). onMeasure sets that range and sizes the last child.
 * onInterceptTouchEvent takes a drag only when canScroll allows it, then onTouchEvent scrolls by
 * each move, and scrollTo clamps every scroll and reports it to the listener. The current page,
 * set with setCurrentScrollableContainer, decides whether pulling down may bring the header back.
 */
package com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away as the content below it is
 * pulled up, and comes back when the current page is at its top and pulled down. The children after
 * the header together fill the layout's height.
 */
public class HeaderViewPager extends LinearLayout {
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final int touchSlop;
    private HeaderScrollHelper.HeaderPage container;
    private OnScrollListener listener;
    private int maxY;
    private float downY, lastY;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.HeaderPage container) {
        this.container = container;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int n = getChildCount();
        if (n < 2) return;
        maxY = getChildAt(0).getMeasuredHeight();
        int rest = getMeasuredHeight();
        for (int i = 1; i < n - 1; i++) rest -= getChildAt(i).getMeasuredHeight();
        View last = getChildAt(n - 1);
        // The last child is measured again to the layout's height minus the middle children, with
        // the header not counted, so once the header scrolls off the rest fill the view exactly. A
        // height of 1000, a header of 300 and a tab row of 100 give the last child 900 and maxY
        // 300.
        last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(rest, 0), MeasureSpec.EXACTLY));
    }

    private boolean canScroll(float dy) {
        // dy > 0 means the finger moves up, which collapses the header while scrollY < maxY.
        // Moving down expands it only when scrollY > 0 and the page is at its top.
        return dy > 0 ? getScrollY() < maxY : getScrollY() > 0 && HeaderScrollHelper.isTop(container);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = downY - ev.getY();
            return Math.abs(dy) > touchSlop && canScroll(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // On the first move after interception, lastY is still the down position, so the slop
            // distance is scrolled too. scrollBy goes through scrollTo, which clamps.
            scrollBy(0, (int) (lastY - ev.getY()));
        }
        lastY = ev.getY();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, clamped);
        if (listener != null && maxY > 0) listener.onScroll(clamped, maxY);
    }
}
