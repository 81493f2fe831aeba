/*
 * Wraps a LiveSeatLayout inflated from its own layout resource and routes room events to it. User
 * lists become seat data, followed by a redraw on the main thread. Screen touches are hit-tested
 * against each seat and reported to the SeatViewHost callback. Voice volume reports switch on
 * speaking indicators on the matching seats. The callback's display mode also decides touch
 * handling, since in FloatView mode this layout passes on every touch event.
 */
package com.zenroro.club.sv.live.view.seat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seat.adapter.SeatViewHost;
import com.zenroro.club.sv.live.view.seatstate.SeatState;
import com.beltetix.hila.R;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class LiveSeatManagerLayout extends FrameLayout {

    /**
     * Optional; while it is null, seat hits are reported to no one and the display mode passed on
     * is null.
     */
    private SeatViewHost seatEventCallBack;
    private LiveSeatLayout seatLayout;

    public LiveSeatManagerLayout(Context context) {
        this(context, null);
    }

    public LiveSeatManagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSeatManagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.live_host_seat_manager_layout, this, true);
        // Must find live_seat_layout in the inflated resource, because several methods below call
        // seatLayout without a null check.
        seatLayout = findViewById(R.id.live_seat_layout);
    }


    /**
     * Whether the screen point lies within the view's bounds.
     *
     * @param view
     * @param x
     * @param y
     * @return true: inside the view, false: outside
     */
    private boolean isPointInView(View view, float x, float y) {
        // Uses screen coordinates and the measured size, with edges counting as inside. For a view
        // at screen (100, 200) that measures 50 by 60, the point (150, 260) is inside and (151,
        // 260) is not.
        if (view == null) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;

    }


    public View findSeatViewByUid(String uid) {
        return seatLayout.findSeatViewByUid(uid);
    }


    /**
     * Passes a touch at the screen point to the callback of the seat under it.
     *
     * @param x
     * @param y
     * @return true if a seat was hit
     */
    public boolean handleSeatTouch(float x, float y) {
        if (seatLayout == null)
            return false;

        ArrayMap<Integer, LiveSeatView> seatMap = seatLayout.getSeatViews();
        if (seatMap == null || seatMap.size() == 0)
            return false;

        boolean result = false;
        try {
            for (LiveSeatView seat : seatMap.values()) {
                View seatView = seat.getRootView();
                boolean isPointIn = isPointInView(seatView, x, y);
                // Stops at the first hit in map iteration order, and a hit still returns true when
                // no callback is set.
                if (isPointIn) {
                    SeatState info = seat.getmSeatInfo();
                    if (this.seatEventCallBack != null)
                        this.seatEventCallBack.bindSeat(seatView, info);
                    result = true;
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.getInstance().error("erroroottttt");
        }

        return result;
    }

    public void clearSeats() {
        seatLayout.clearSeatsAsync();
    }

    /**
     * Updates the seat data and refreshes the seats on the main thread.
     *
     * @param userList
     */
    public void updateUserSeatInfo(final List<RoomUserInfo> userList) {
        if (seatLayout == null)
            return;

        // The data is rebuilt on the calling thread; only the redraw is posted to the main thread.
        seatLayout.updateUserSeatInfo(userList);
        AppExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {

                if (seatLayout != null) {
                    notifySeatDataChanged();
                }
            }
        });
    }

    public void updateBeckoningInfos(Map<Integer, String> beckoningInfos){
        seatLayout.updateBeckoningInfos(beckoningInfos);
    }

    /**
     * Passes the callback's display mode, or null when no callback is set.
     */
    void notifySeatDataChanged() {
        SeatViewHost.DisplayMode mode = null;
        if (seatEventCallBack != null) {
            mode = seatEventCallBack.getDisplayMode();
        }
        seatLayout.refreshSeatData2(mode);
    }

    public void setSeatSlideEnabled(boolean enable) {
        seatLayout.setViewPagerSlideEnabled(enable);
    }

    /**
     * Shared across volume reports; it is cleared and refilled inside each main-thread task.
     */
    Vector<Integer> speakingUids = new Vector<>();

    /**
     * Shows the speaking indicators on the seats whose users appear in the volume report.
     *
     * @param highlight
     * @param value
     */
    public void highlightSpeakers(final IRtcEngineEventHandler.AudioVolumeInfo[] highlight, int value) {
        // A non-positive value skips the whole report, and live-house rooms never show these
        // indicators.
        if (value <= 0) {
            return;
        }

        if (RoomInfoCache.getInstance().isLiveHouse()) {
            return;
        }

        AppExecutor.runOnMain(() -> {
            if (seatLayout == null)
                return;
            ArrayMap<Integer, LiveSeatView> seatMap = seatLayout.getSeatViews();
            if (seatMap == null || seatMap.size() == 0)
                return;


            // With exactly one broadcast user, the mic animation and mic icon of the seat under
            // key 1 are hidden before matching starts.
            if (RoomInfoCache.getInstance().getRoomBoradCastUser() != null && RoomInfoCache.getInstance().getRoomBoradCastUser().size() == 1) {
                final LiveSeatView seat = seatMap.get(1);
                if (seat == null) return;
                seat.getMicLot().setVisibility(View.GONE);
                seat.getIvMc().setVisibility(View.GONE);
            }
            speakingUids.clear();
            for (IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo : highlight) {
                int uid = audioVolumeInfo.uid;
                // uid 0 is the local user
                if (uid == 0) {
                    uid = UserLoginInfo.getInstance().getUid();
                }
                speakingUids.add(uid);
            }


            for (LiveSeatView seat : seatMap.values()) {
                // A seat matches when its user's name, which holds the uid as text, parses to a
                // uid in the report; the name must be numeric for Integer.parseInt.
                if (seat.getmSeatInfo() != null && seat.getmSeatInfo().getUser() != null
                        && !TextUtils.isEmpty(seat.getmSeatInfo().getUser().getName())
                        && speakingUids.contains(Integer.parseInt(seat.getmSeatInfo().getUser().getName()))) {


                    if (RoomInfoCache.getInstance().getRoomBoradCastUser() != null && RoomInfoCache.getInstance().getRoomBoradCastUser().size() > 1) {
                        // With more than one broadcast user, a selected user gets the active mic
                        // icon with a HideMicIconTask posted one second later, while others get
                        // the disabled icon.
                        if (seat.getmSeatInfo().getUser().isSelected()) {
                            seat.getIvMc().setBackgroundResource(R.drawable.icon_party_mic);
                            seat.getIvMc().setVisibility(View.VISIBLE);
                            seat.getIvMc().postDelayed(new HideMicIconTask(this, seat), 1000);
                        } else {
                            seat.getIvMc().setBackgroundResource(R.drawable.icon_party_mic_dis);
                            seat.getIvMc().setVisibility(View.VISIBLE);
                        }
                    }
                    // For a selected, unmuted user, a single broadcaster plays the audio animation
                    // and otherwise the mic animation plays; an animation that is already running
                    // is not restarted.
                    if (!seat.getmSeatInfo().getUser().isMuted() && seat.getmSeatInfo().getUser().isSelected()) {

                        if (RoomInfoCache.getInstance().getRoomBoradCastUser() != null && RoomInfoCache.getInstance().getRoomBoradCastUser().size() == 1) {
                            seat.getAudioMicLot().setVisibility(View.VISIBLE);
                            if (!seat.getAudioMicLot().isAnimating())
                                seat.getAudioMicLot().playAnimation();
                        } else {
                            seat.getMicLot().setVisibility(View.VISIBLE);
                            if (!seat.getMicLot().isAnimating())
                                seat.getMicLot().playAnimation();
                        }
                    } else {
                        // Otherwise the mic animation view is hidden, and the audio animation is
                        // stopped and hidden.
                        seat.getMicLot().setVisibility(View.GONE);
                        seat.getAudioMicLot().cancelAnimation();
                        seat.getAudioMicLot().setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.getInstance().debug("handtouchevent", "seatmanager onInterceptTouchEvent");
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.getInstance().debug("handtouchevent", "seatmanager dispatchTouchEvent");
        // In FloatView mode the event is neither handled here nor passed to the children.
        if (seatEventCallBack != null && seatEventCallBack.getDisplayMode() == SeatViewHost.DisplayMode.FloatView)
            return false;

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.getInstance().debug("handtouchevent", "seatmanager onTouchEvent");
        return super.onTouchEvent(event);
    }

    public void setSeatEventCallBack(SeatViewHost seatEventCallBack) {
        this.seatEventCallBack = seatEventCallBack;
        // Forwards the callback to the inner layout only when it exists.
        if (seatLayout != null) {
            seatLayout.setEventCallBack(seatEventCallBack);
        }
    }

    public SeatViewHost getSeatEventCallBack() {
        return seatEventCallBack;
    }

    public ArrayMap<Integer, SeatState> getSeatInfos() {
        return seatLayout.getSeatInfos();
    }

    public ArrayMap<Integer, LiveSeatView> getLiveSeatViews() {
        return seatLayout.getSeatViews();
    }

    /**
     * Counts data entries, not views: nine after any updateUserSeatInfo, and zero once a
     * clearSeats task has run.
     */
    public int getLiveSeatSize() {
        return seatLayout.getSeatInfos().size();
    }
}
