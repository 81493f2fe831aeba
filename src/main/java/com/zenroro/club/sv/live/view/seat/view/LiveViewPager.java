/*
 * A ViewPager whose touch dispatch and interception log each result and absorb any
 * IllegalArgumentException thrown by the base class, reporting the event as not handled instead.
 */
package com.zenroro.club.sv.live.view.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.contract.LiveEventTag;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.LiveRoomView;

public class LiveViewPager extends ViewPager {
    public LiveViewPager(Context context) {
        super(context);
    }

    public LiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIViewProxy(LiveEventTag tag){
    }
    /**
     * When the base class throws, returning false tells the parent this event was not consumed,
     * and the pager keeps running.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            boolean ret = super.dispatchTouchEvent(ev);
            LogUtil.getInstance().debug("handtouchevent", "LiveViewPager dispatchTouchEvent:"+ret);
            return ret;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * When interception throws, returning false leaves the event with the child views instead of
     * the pager.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            boolean ret = super.onInterceptTouchEvent(ev);
            LogUtil.getInstance().debug("handtouchevent", "LiveViewPager onInterceptTouchEvent:"+ret);
            return ret;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
    public void setListener(LiveRoomView roomView,LivePkView liveFriendView){
    }
}
