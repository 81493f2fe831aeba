/*
 * Extends RecyclerView and compares the horizontal and vertical distance moved since the previous
 * touch event on every move. When the horizontal distance is larger, it asks the parent chain not
 * to intercept, so a vertically scrolling parent cannot take over a horizontal swipe. All events
 * still go through RecyclerView's normal dispatch.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平滑动时请求父布局不拦截触摸事件
 */

public class RecyclePager extends RecyclerView {
    private float lastTouchX = 0, lastTouchY = 0;

    public RecyclePager(Context context) {
        super(context);
    }

    public RecyclePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclePager(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float childX = e.getX();
                float childY = e.getY();
                // Distances are measured from the previous event, not from ACTION_DOWN; e.g. dx
                // 12, dy 5 blocks interception, while dx 3, dy 9 leaves the parent free to
                // intercept.
                float offsetX = Math.abs(childX - lastTouchX);
                float offsetY = Math.abs(childY - lastTouchY);
                // 这里true父层不拦截，走自己的onTouch方法，false父层拦截，走父类的onTouch方法
                if (offsetX > offsetY) {
                    // The request lasts for the rest of the current gesture; the parent's flag is
                    // cleared when the next gesture starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastTouchX = childX;
                lastTouchY = childY;
                break;
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
