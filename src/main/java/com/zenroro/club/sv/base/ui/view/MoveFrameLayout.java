/*
 * Makes a frame layout that the user can drag around inside its parent view. onInterceptTouchEvent
 * records where the finger went down and caches the parent's size and top. It then takes over the
 * gesture once the finger moves past the touch slop. After that, onTouchEvent moves the view by
 * the finger's offset, clamped inside the parent. On release it snaps horizontally to whichever
 * parent edge is nearer, inset by 10dp. lastStopX and lastStopY keep the last resting position so
 * callers can read it or restore it.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MoveFrameLayout extends FrameLayout {
    private Context context;
    /**
     * System touch slop in pixels: finger movement at or below this distance still counts as a
     * tap, so child views keep the event.
     */
    private float touchSlop;
    private float downX = 0, downY = 0;
    private int parentTop = 0, parentWidth = 0, parentHeight = 0;
    /**
     * parentMeasured makes the parent's size be read only on the first ACTION_DOWN that finds a
     * parent; dynamicMeasure set to true re-reads it on every ACTION_DOWN, for parents whose size
     * changes.
     */
    private boolean parentMeasured = false, dynamicMeasure = false;
    private float lastStopX = 0, lastStopY = 0;

    public MoveFrameLayout(Context context) {
        this(context, null);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        ViewConfiguration mViewConfiguration = ViewConfiguration.get(context);
        touchSlop = mViewConfiguration.getScaledTouchSlop();
    }

    public float getLastStopX() {
        return lastStopX;
    }

    public float getLastStopY() {
        return lastStopY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;
                // Returning true steals the rest of the gesture from child views, so later moves
                // arrive in onTouchEvent; a 3px jiggle under an 8px slop is left to the children.
                if(Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (!parentMeasured || dynamicMeasure) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (null != parent) {
                        parentWidth = parent.getMeasuredWidth();
                        parentHeight = parent.getMeasuredHeight();
                        parent.getTop();
                        parentTop = parent.getTop();
                        parentMeasured = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Skips moving when the recorded down point falls outside 0..parentWidth
                // horizontally or 0..parentHeight+parentTop vertically.
                if (downX < 0 || downY < 0 || downX > parentWidth || downY > parentHeight + parentTop) {
                    break;
                }
                // The offset stays relative to the original down point because the view itself
                // moves with the finger, so event coordinates inside the view stay near
                // downX/downY.
                float moveX = event.getX() - downX;
                float moveY = event.getY() - downY;

                float oldMarginLeft = getX();
                float oldMarginTop = getY();

                float newMarginLeft = oldMarginLeft + moveX;
                float newMarginTop = oldMarginTop + moveY;

                float maxLeft = parentWidth - getWidth();
                float maxTop = parentHeight - getHeight();

                // Clamps into the parent; e.g. parent 1080x1920, view 200x200 gives maxLeft 880
                // and maxTop 1720, so -15 becomes 0 and 900 becomes 880.
                newMarginLeft = newMarginLeft < 0 ? 0 : Math.min(newMarginLeft, maxLeft);
                newMarginTop = newMarginTop < 0 ? 0 : Math.min(newMarginTop, maxTop);

                setX(newMarginLeft);
                setY(newMarginTop);
                // Only Y is recorded while dragging; X is recorded on release, after snapping.
                lastStopY = newMarginTop;
                break;
            case MotionEvent.ACTION_UP:
                float viewMaxWidth = parentWidth - getWidth();
                float newMarginX = 0;
                // Snaps to the nearer side; e.g. parent 1080, view 200 gives viewMaxWidth 880, so
                // x=300 (<440) goes to 10dp and x=500 goes to 880 minus 10dp.
                if (getX() < viewMaxWidth / 2) {
                    newMarginX = 0 + ScreenUtil.dip2px(10);
                } else {
                    newMarginX = viewMaxWidth - ScreenUtil.dip2px(10);
                }
                lastStopX = newMarginX;
                setX(newMarginX);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setDynamicMeasure(boolean dynamicMeasure) {
        this.dynamicMeasure = dynamicMeasure;
    }

    public void setLastStopX(float lastStopX) {
        this.lastStopX = lastStopX;
    }

    public void setLastStopY(float lastStopY) {
        this.lastStopY = lastStopY;
    }
}
