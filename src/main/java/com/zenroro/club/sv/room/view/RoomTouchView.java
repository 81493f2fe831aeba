/*
 * Turns raw touches on a full-size view into room gestures. A tap under 5 px can add a heart or
 * end a pk session, depending on the controller. A leftward swipe beyond 60 dp that is mostly
 * horizontal reports onRoomReady. It also manages the parent's intercept flag: interception is
 * blocked on press and handed back to the parent, when canMove is set, on a rightward or vertical
 * move or on release. Every event is consumed.
 */
package com.zenroro.club.sv.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class RoomTouchView extends View implements View.OnTouchListener {

    /**
     * These are view-local coordinates. current* is updated on each move, so on release the click
     * and swipe tests compare the press point with the last move position.
     */
    private float downX;
    private float downY;
    private float currentX;
    private float currentY;
    private LiveRoomView dragController;
    private LivePkView touchListener;
    private boolean canMove;
    private boolean touching=false;

    public RoomTouchView(Context context) {
        this(context, null);
    }

    public RoomTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    /**
     * Movement under 5 px on both axes counts as a tap. For example, a press at (100, 100) with a
     * last move at (103, 98) is a tap.
     */
    private boolean isClick() {
        return Math.abs(downX-currentX)<5 && Math.abs(downY-currentY)<5;
    }

    /**
     * All three conditions must hold. For example, a press at x 500 with a last move at x 300 and
     * a vertical drift of 50 qualifies when dip2px(60) is below 200.
     */
    private boolean isSwipeLeft() {
        return currentX < downX && (downX - currentX) > ScreenUtil.dip2px(60) &&
                (Math.abs(downX - currentX) > Math.abs(downY - currentY));
    }

    private boolean isSwipeRight() {
        // Any rightward movement counts here, with no minimum distance.
        return currentX > downX;
    }

    private boolean isVerticalSwipe() {
        return Math.abs(downX - currentX) < Math.abs(downY - currentY);
    }

    /**
     * This mirrors the last value sent to the parent, so repeated identical requests are skipped.
     */
    private boolean parentInterceptDisabled = false;

    private void setParentDisallowIntercept(boolean disallowIntercept) {
        // No request is sent outside a touch sequence.
        if(!touching)return;
        if (parentInterceptDisabled == disallowIntercept) {
            return;
        }
        parentInterceptDisabled = disallowIntercept;
        getParent().requestDisallowInterceptTouchEvent(parentInterceptDisabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatch= super.dispatchTouchEvent(event);
        LogUtil.getInstance().debug("handtouchevent","RoomTouchView dispatchTouchEvent:"+dispatch);
        return dispatch;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.getInstance().debug("==================ACTION_DOWN=============================");
                touching=true;
                // The flag is reset first so that the following request to block the parent is
                // always sent on a new press.
                parentInterceptDisabled = false;
                setParentDisallowIntercept(true);
                downX = event.getX();
                downY = event.getY();
                currentX = downX;
                currentY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // This test runs before current* is updated, so it uses the position from the
                // previous move event.
                if(canMove && (isSwipeRight()||isVerticalSwipe()))
                    setParentDisallowIntercept(false);
                currentX = event.getX();
                currentY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Within a tap, a missing controller adds a heart only when canMove is set. With a
                // controller, a tap outside its touch area with canMove set, or any tap while its
                // mic is on, adds a heart and calls onPkEnd.
                if (isClick()) {
                    currentX = event.getX();
                    currentY = event.getY();
                    //click
                    if (dragController == null) {
                        if (touchListener != null && canMove) {
                            touchListener.addHeart();
                        }
                    } else if ((!dragController.isTouchInside(event.getRawX(), event.getRawY()) && canMove)|| dragController.isMicOn()) {
                        if (touchListener != null) {
                            touchListener.addHeart();
                        }
                        if (dragController != null) {
                            dragController.onPkEnd();
                        }
                    }
                } else if (isSwipeLeft()) {
                    //left swipe
                    if (canMove && touchListener != null) {
                        // A left swipe has no effect unless canMove is set and a listener exists.
                        touchListener.onRoomReady();
                    }
                }
                if (canMove)
                    setParentDisallowIntercept(false);
                break;
        }
        // Returning true for every action keeps this view receiving the rest of each gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touch=super.onTouchEvent(event);
        LogUtil.getInstance().debug("handtouchevent","RoomTouchView onTouchEvent:"+touch);
        return touch;
    }
    /**
     * This gates hearts from taps, left swipes, and handing interception back to the parent.
     */
    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setListener(LiveRoomView dragController, LivePkView touchListener) {
        this.dragController = dragController;
        this.touchListener = touchListener;
    }
}
