/*
 * Vertical pager that gives up touch interception in three cases: when forbidden, when
 * single-typed, or for any gesture that starts in a bottom-left hot zone. In those cases child
 * views, not the pager, handle the swipe.
 */
package com.zenroro.club.sv.room.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenroro.club.sv.util.CachedSizes;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class RoomVerticalViewPager extends VerticalViewPager {

    // 左下角热区有关
    private boolean inHotZone = false;
    private float hotZoneTop;
    private float hotZoneRight;

    // 禁止滑动有关
    private boolean forbiddenHand = false;
    private boolean singleType;

    public RoomVerticalViewPager(Context context) {
        this(context, null);
    }

    public RoomVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hot zone is x < 245dp and y ≥ cachedHeight − 250dp. For example, with cachedHeight
        // 2000px at density 3, it covers y ≥ 1250 and x < 735.
        hotZoneTop = CachedSizes.cachedHeight - ScreenUtil.dip2px(250);
        hotZoneRight = ScreenUtil.dip2px(245);
    }

    /**
     * 按下点落在左下角热区时不拦截触摸事件，直到抬起或取消
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Either flag returns before the gesture state is touched, so inHotZone is not updated
        // while the pager is disabled.
        if (singleType) {
            return false;
        }
        if (forbiddenHand) {
            return false;
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each down decides the hot zone anew (a child that claimed the last gesture kept
                // its UP from here); it stays active until UP or CANCEL, even if the finger leaves
                // the zone.
                inHotZone = ev.getY() >= hotZoneTop && ev.getX() < hotZoneRight;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                inHotZone = false;
                break;
            default:
                break;
        }
        if (inHotZone) {
            return false;
        }
        // Any exception thrown by the superclass's interception is swallowed and reported as not
        // intercepting.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {

        }
        return false;
    }

    public void setForbiddenHand(boolean forbiddenHand) {
        this.forbiddenHand = forbiddenHand;
    }

    public void setSingleType(boolean single) {
        this.singleType = single;
    }
}
