/*
 * Holds the nine seat views of a live room and the seat data drawn on them, both keyed by position
 * 0 to 8. The views are looked up by resource id when the layout is attached to a window, so the
 * view map stays empty until then. Data comes in through updateUserSeatInfo, which rebuilds every
 * position from a user list and the room's lock ids. It goes out through refreshSeatViews, which
 * copies each entry onto the view under the same key. clearSeatsAsync and refreshSeatData2 wrap
 * these steps for callers that need the work posted to the main thread or an event sent first.
 */
package com.zenroro.club.sv.live.view.seat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seat.adapter.SeatViewHost;
import com.zenroro.club.sv.live.view.seatstate.SeatState;
import com.beltetix.hila.R;

import com.zenroro.club.sv.util.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理所有座位View，并持有seatInfos
 */
public class LiveSeatLayout extends LinearLayout {


    /**
     * Only stored and returned through setmSpan and getmSpan; nothing in this class reads it for
     * layout.
     */
    private int spanCount = 4;

    /**
     * Created on the first refreshSeatData2 call and reused afterward, with its seat count
     * overwritten before each post.
     */
    EventBusEntity.RefreshSeatInfos refreshSeatInfos = null;

    /**
     * 座位数据缓存，key 为座位下标 0-8
     */
    private ArrayMap<Integer, SeatState> seatInfos;

    /**
     * 所有座位View，key 为座位下标 0-8
     */
    private ArrayMap<Integer, LiveSeatView> seatViews;

    /**
     * Never returns null: the map is created here if absent, although the constructor already
     * creates it.
     */
    public ArrayMap<Integer, SeatState> getSeatInfos() {
        if (seatInfos == null) {
            seatInfos = new ArrayMap<Integer, SeatState>();
        }
        return seatInfos;
    }

    /**
     * Empty until onAttachedToWindow has bound the nine child views.
     */
    public ArrayMap<Integer, LiveSeatView> getSeatViews() {
        return seatViews;
    }

    public LiveSeatLayout(Context context) {
        this(context, null);
    }

    public LiveSeatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the maps always exist once construction finishes.
     */
    public LiveSeatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initCollections();
    }

    // seat 0 is stored with seat index 99
    private int toSeatKey(int seat) {
        // For example, toSeatKey(0) gives 99 and toSeatKey(5) gives 5; only the index stored
        // inside SeatState uses this, while the map keys stay 0 to 8.
        return seat == 0 ? 99 : seat;
    }

    private void initCollections() {
        seatInfos = new ArrayMap<>();
        // Capacity 9 matches the nine views that bindSeatViews puts into the map.
        seatViews = new ArrayMap<>(9);
    }


    /**
     * Requires live_seat_0 to live_seat_8 among the child views, since each lookup result is used
     * at once. Runs on every attach, and later runs replace the entries under the same keys.
     */
    private void bindSeatViews() {
        ArrayMap<Integer, LiveSeatView> seatMap = seatViews;
        seatMap.put(0, (LiveSeatView) findViewById(R.id.live_seat_0));
        seatMap.get(0).setSeatIndex(0);

        seatMap.put(1, (LiveSeatView) findViewById(R.id.live_seat_1));
        seatMap.get(1).setSeatIndex(1);

        seatMap.put(2, (LiveSeatView) findViewById(R.id.live_seat_2));
        seatMap.get(2).setSeatIndex(2);

        seatMap.put(3, (LiveSeatView) findViewById(R.id.live_seat_3));
        seatMap.get(3).setSeatIndex(3);

        seatMap.put(4, (LiveSeatView) findViewById(R.id.live_seat_4));
        seatMap.get(4).setSeatIndex(4);

        seatMap.put(5, (LiveSeatView) findViewById(R.id.live_seat_5));
        seatMap.get(5).setSeatIndex(5);

        seatMap.put(6, (LiveSeatView) findViewById(R.id.live_seat_6));
        seatMap.get(6).setSeatIndex(6);

        seatMap.put(7, (LiveSeatView) findViewById(R.id.live_seat_7));
        seatMap.get(7).setSeatIndex(7);

        seatMap.put(8, (LiveSeatView) findViewById(R.id.live_seat_8));
        seatMap.get(8).setSeatIndex(8);
    }

    /**
     * Linear, case-sensitive scan with equals; returns false for an empty array or a null str.
     */
    public static boolean containsItem(String[] strs, String str) {
        for (String str1 : strs) {
            if (str1.equals(str)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Whether the id is in the comma separated lock id list.
     *
     * @param lockIds
     * @param mid
     * @return
     */
    private boolean isIdInLockList(String lockIds, String mid) {
        // For lockIds "3,99" and mid "99", the split gives ["3","99"] and the result is true. A
        // single id without a comma must equal mid exactly, and null or empty lockIds locks
        // nothing.
        if (!TextUtils.isEmpty(lockIds)) {
            if (lockIds.contains(",")) {
                String[] split = lockIds.split(",");
                return containsItem(split, mid);
            }
            return lockIds.equals(mid);
        }
        return false;
    }

    /**
     * Resets the seat views and clears the seat data on the main thread.
     */
    public void clearSeatsAsync() {

        // Returns without posting anything when there is no data map.
        if (seatInfos == null)
            return;

        // Views may only be touched on the main thread, so the reset and the data clear both run
        // in one posted task and change together.
        AppExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                clearSeatViews();
                seatInfos.clear();
            }
        });
    }

    /**
     * Resets every bound view but leaves its visibility and the data map unchanged.
     */
    void clearSeatViews() {
        for (LiveSeatView seat : seatViews.values()) {
            seat.reset();
        }
    }

    /**
     * Finds the seat view of the user with the given uid.
     *
     * @param uid if empty, the view stored under key 0 is returned
     * @return
     */
    public View findSeatViewByUid(String uid) {
        // An empty uid returns the view under key 0, or null when no views are bound yet.
        if (TextUtils.isEmpty(uid)) {
            if (seatViews != null && seatViews.size() != 0) {
                return seatViews.get(0);
            }
        } else {
            if (seatViews == null || seatViews.size() == 0) return null;

            try {
                Iterator iterator = seatViews.values().iterator();
                while (iterator.hasNext()) {
                    LiveSeatView seat = (LiveSeatView) iterator.next();
                    SeatState info = seat.getmSeatInfo();
                    // Compares against the seat user's name field, which updateUserSeatInfo fills
                    // with the room user's uid; case is ignored.
                    if (info != null && info.getUser() != null && info.getUser().getName().equalsIgnoreCase(uid)) {
                        return seat;
                    }
                }
            } catch (Throwable e) {
                // Any failure during the scan is logged, and the method then returns null.
                e.printStackTrace();
                LogUtil.getInstance().error("erroroottttt");
            }

        }
        return null;

    }


    /**
     * Rebuilds the data of all nine seats from the user list; seat 0 takes the user whose setter is 99.
     *
     * @param userList
     */
    public void updateUserSeatInfo(List<RoomUserInfo> userList) {
        if (seatInfos.size() <= 0)
            LogUtil.getInstance().debug("updateUserSeatInfo", " seatinfo empty");
        if (userList == null)
            userList = new ArrayList<>();

        // With no users, a host whose own info is cached is added so the host's seat is still
        // filled; everyone else gets nine empty seats.
        if (userList.size() <= 0) {
            if (RoomInfoCache.getInstance().isMaster() && RoomInfoCache.getInstance().getMeInfo() != null)
                userList.add(RoomInfoCache.getInstance().getMeInfo());
            else
                LogUtil.getInstance().debug("updateUserSeatInfo", " seatinfo statues " + (RoomInfoCache.getInstance().getMeInfo() != null));
        }


        // Keyed by setter, so when two users share a setter, only the later one in list order is
        // kept.
        ArrayMap<Integer, RoomUserInfo> userMap = new ArrayMap();
        for (RoomUserInfo user : userList) {
            userMap.put(user.getSetter(), user);
        }

        // The old data is dropped first, and the loop below always puts keys 0 to 8, so every call
        // leaves exactly nine entries.
        seatInfos.clear();
        final int MAX_INDEX = 9;

        LogUtil.getInstance().debug("updateUserSeatInfo", " MAX_INDEX " + (RoomInfoCache.getInstance().getMeInfo() != null) + "  MAX_INDEX " + MAX_INDEX);
        String lockIds = RoomInfoCache.getInstance().getLockIds();
        for (int i = 0; i < MAX_INDEX; i++) {

            // Users whose setter is not 99 or 1 to 8 are never placed on a seat.
            RoomUserInfo userInfo = userMap.get(i == 0 ? 99 : i);
            if (userInfo == null) {
                // empty seat
                SeatState state = new SeatState();
                state.setSeatIndex(toSeatKey(i));
                // The check uses the stored seat index, so position 0 is hidden when lockIds
                // contains "99", not "0".
                state.setHidden(isIdInLockList(lockIds, "" + state.getSeatIndex()));
                seatInfos.put(i, state);
                continue;
            }

            SeatState state = new SeatState();
            state.setSeatIndex(toSeatKey(i));
            state.setHidden(isIdInLockList(lockIds, "" + state.getSeatIndex()));
            SeatState.SeatUser seatUser = new SeatState.SeatUser();

            seatUser.setSetter(userInfo.getFlag());
            seatUser.setNickname(userInfo.getAppface());
            seatUser.setLevel(userInfo.getHead_honor_id());
            seatUser.setUid(userInfo.getNickname());

            seatUser.setSeat(userInfo.getSex());


            // The uid is stored as the seat user's name; findSeatViewByUid and the manager
            // layout's speaker highlighting both read it back from here.
            seatUser.setName("" + userInfo.getUid());
            seatUser.setAppface(userInfo.getScore_format());
            // false for the logged-in user's own seat
            if(userInfo.getUid().equalsIgnoreCase(UserLoginInfo.getInstance().getUid()+ "")){
                seatUser.setOwner(false);
            }else{
                seatUser.setOwner(true);
            }


            state.setLocked(RoomInfoCache.getInstance().isMaster(userInfo.getUid()));

            // AudioMuted: 0 未Mute, >0 Mute
            seatUser.setSelected(userInfo.getAudioMuted() > 0);
            // VideoMuted
            seatUser.setMuted(userInfo.getVideoMuted() > 0);
            seatUser.setStatus(userInfo.getLivestate());
            seatUser.setStatus(userInfo.getLivestate());


            state.setUser(seatUser);
            seatInfos.put(i, state);
        }

    }

    /**
     * Walks the view map, so only bound views are updated. Each view gets the entry under its own
     * key plus the total entry count. Views without an entry become INVISIBLE, not GONE, so they
     * keep their space. An exception is logged and stops the remaining updates.
     */
    public void refreshSeatViews() {
        if (seatViews == null || seatViews.size() <= 0) {
            return;
        }
        try {
            Set<Integer> keySet = seatViews.keySet();
            for (Integer key : keySet) {
                if(seatViews.get(key)==null){
                    continue;
                }
                LiveSeatView liveSeatView = seatViews.get(key);
                if (seatInfos.get(key) != null) {

                    liveSeatView.setVisibility(View.VISIBLE);
                    SeatState info = seatInfos.get(key);
                    liveSeatView.setSeatInfo(info, seatInfos.size());
                } else {
                    liveSeatView.setVisibility(View.INVISIBLE);
                    liveSeatView.reset();
                }

            }
        } catch (Exception e) {
            DebugLog.error(e.fillInStackTrace());
        }


    }

    /**
     * Refresh座位
     */
    public void refreshSeatData2(SeatViewHost.DisplayMode mode) {

        if (refreshSeatInfos == null) {
            refreshSeatInfos = new EventBusEntity.RefreshSeatInfos(seatInfos.size());
        }
        // The same event instance is posted on every call, with its seat count set to the current
        // number of entries.
        refreshSeatInfos.setSeatNum(seatInfos.size());
        EventBus.getDefault().post(refreshSeatInfos);
        DebugLog.debug("updateView","refreshSeatData()");
        refreshSeatViews();

    }


    public void setmSpan(int num) {
        spanCount = num;
    }

    public int getmSpan() {
        return spanCount;

    }

    /**
     * Only keys present in both the view map and beckoningInfos are updated; other views keep
     * their previous beckoning text.
     */
    public void updateBeckoningInfos(Map<Integer, String> beckoningInfos) {
        if (seatViews == null || seatViews.size() <= 0) {
            return;
        }
        try {
            Set<Integer> keySet = seatViews.keySet();
            for (Integer key : keySet) {
                if (beckoningInfos.get(key) != null) {
                    LiveSeatView liveSeatView = seatViews.get(key);
                    liveSeatView.setBeckoningInfo(beckoningInfos.get(key));
                }

            }
        } catch (Exception e) {
            DebugLog.error(e.fillInStackTrace());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Child views declared in XML are added after the constructor runs, so they can only be
        // found from here.
        bindSeatViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setEventCallBack(SeatViewHost host) {


    }

    /**
     * Skipped entirely in live-house rooms. Visible seats receive the given flag, while seats that
     * are not visible are always given false.
     */
    public void setViewPagerSlideEnabled(boolean enable) {
        if (seatViews == null || seatViews.size() < 1) {
            return;
        }
        if (RoomInfoCache.getInstance().isLiveHouse()) {
            return;
        }
        try {
            Iterator iterator = seatViews.values().iterator();
            while (iterator.hasNext()) {
                LiveSeatView info = (LiveSeatView) iterator.next();
                if (info.getVisibility() == View.VISIBLE) {
                    info.onSlideChanged(enable);
                    info.setViewPagerSlidHideViews(enable);
                } else {
                    info.onSlideChanged(false);
                    info.setViewPagerSlidHideViews(false);
                }


            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.getInstance().error("erroroottttt");
        }

    }
}
