/*
 * Lets a user drag the layout's single child around inside its bounds by rewriting the child's
 * left and top margins on each move. On release, a press longer than 100 ms makes the child snap
 * to the nearer left or right edge with a short animation, and the listener is told which side. A
 * shorter press is passed on as a click. The parent size cached in onMeasure drives both the
 * clamping and the snap target. While a drag is in progress, the parent is asked not to steal
 * touch events.
 */
package com.zenroro.club.sv.room.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import app.ui.res.Styleable;

public class DragViewGroup extends RelativeLayout implements View.OnTouchListener {

    /**
     * These are filled in onMeasure and stay zero until the first measure pass.
     */
    private int parentHeight;
    private int parentWidth;

    /**
     * These are the raw screen coordinates of the last pointer position that was applied. On an
     * axis where the child hits an edge, this value is not advanced, so later deltas are measured
     * from the last unclamped position.
     */
    private int lastX;
    private int lastY;
    private long downTime;

    //border for adsorbing
    private int adsorbMargin;

    //in dragging
    private boolean dragging = false;

    //1 : right  -1 : left
    private int adsorbDirection = 1;

    private OnAdsorbentListener adsorbentListener;

    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 1 of the styleable array is read as a dimension, and it falls back to 10 px when
        // the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.DragViewGroup);
        adsorbMargin = (int) ta.getDimension(1, 10);
        ta.recycle();

    }

    /**
     * The left snap keeps an adsorbMargin gap, but the right snap sits flush. For example, with
     * parentWidth 1080 and a 200 px child, the target x is 880. The listener fires as the
     * animation starts, not when it ends.
     */
    private void adsorb(View v, int direction) {
        final int distanceInScreen = direction == -1 ? adsorbMargin : parentWidth - v.getWidth();
        v.animate().setInterpolator(new AccelerateInterpolator()).setDuration(200).x(distanceInScreen).withEndAction(() -> {
            // When the animation ends, the translated position is moved into leftMargin and the
            // translation is reset to 0, so the layout and the drawn position match for the next
            // drag.
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            lp.leftMargin = distanceInScreen;
            lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            v.setTranslationX(0);
            v.setLayoutParams(lp);
        }).start();
        if (adsorbentListener != null) {
            adsorbentListener.onAdsorbed(direction);
        }
    }

    /**
     * This compares the child's horizontal centre with the parent's centre. For example, left 300
     * and width 200 give a centre of 400. Against parentWidth 1080 (centre 540), that returns -1,
     * the left side. An exact tie also goes left.
     */
    private int getAdsorbSide(View v) {
        final int middleLine = v.getLeft() + v.getMeasuredWidth() / 2;
        if (middleLine <= parentWidth / 2) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragging) {
            // This has to be repeated on every event while dragging, so that a scrolling ancestor
            // does not take over the gesture halfway through.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        // Any child count other than exactly one throws. The touch listener is re-attached to that
        // child on every measure pass.
        if (count == 0 || count > 1) {
            throw new RuntimeException("the child count must is one");
        }
        this.parentWidth = getMeasuredWidth();
        this.parentHeight = getMeasuredHeight();

        getChildAt(0).setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                downTime = System.currentTimeMillis();
                this.lastX = (int) event.getRawX();
                this.lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                // These are the child's proposed new bounds, found by shifting its current layout
                // bounds by the pointer delta.
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
                // If the move would push the child past the left or right edge, it is pinned there
                // instead.
                if (left <= 0) {
                    left = 0;
                } else {
                    if (right >= this.parentWidth) {
                        left = this.parentWidth - v.getWidth();
                    } else {
                        this.lastX = rawX;
                    }
                }
                // The vertical axis uses the same clamping and lastY rule as the horizontal one.
                if (top <= 0) {
                    top = 0;
                } else {
                    if (bottom >= this.parentHeight) {
                        top = this.parentHeight - v.getHeight();
                    } else {
                        this.lastY = rawY;
                    }
                }
                LayoutParams lp = (LayoutParams) v.getLayoutParams();
                // When neither margin would change, the layout request is skipped and the event is
                // still consumed.
                if (lp.leftMargin == left && lp.topMargin == top) {
                    return true;
                }
                lp.leftMargin = left;
                lp.topMargin = top;
                //remove auto positioning
                lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                v.setLayoutParams(lp);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                long duration = System.currentTimeMillis() - downTime;
                // A press of 100 ms or less counts as a click. It returns without snapping and
                // without the invalidate below.
                if (duration <= 100) {
                    //click
                    v.performClick();
                    return false;
                }
                //adsorb
                final int side = getAdsorbSide(v);
                adsorbDirection = side;
                adsorb(v, side);
                break;
        }
        invalidate();
        return true;
    }

    public void setOnAdsorbentListener(OnAdsorbentListener listener) {
        this.adsorbentListener = listener;
    }

    public interface OnAdsorbentListener {
        /**
         * called when touch up
         *
         * @param direction 1 : right of parent, -1 : left of parent
         */
        void onAdsorbed(int direction);
    }

}
