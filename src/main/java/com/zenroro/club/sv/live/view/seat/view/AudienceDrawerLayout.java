/*
 * Hosts a live room's slide-in audience list inside a MotionLayout and forwards row actions to an
 * outer AudienceActionListener. toggleDrawer opens the plain list, and toggleDrawerForSeat opens
 * it to pick a user for one seat; opening asks the RoomLayerFragment for page 1 of online users.
 * refreshAudienceList rebuilds the list from RoomInfoCache on a background executor and swaps it
 * in on the UI thread. Toggling does nothing beyond resetting the seat mode until
 * setRoomLayerFragment is called. Allowed invite and accept actions, taps and removals end with
 * refreshDrawer, which flips the open state again.
 */
package com.zenroro.club.sv.live.view.seat.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.live.fragment.RoomLayerFragment;
import com.zenroro.club.sv.live.view.seat.adapter.AudienceActionListener;
import com.zenroro.club.sv.live.view.seat.adapter.LiveAudienceAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AudienceDrawerLayout extends FrameLayout implements AudienceActionListener {
    private MotionLayout drawerLayout;
    private TextView audienceNumView;
    private RecyclerView audienceListView;
    private LiveAudienceAdapter audienceAdapter;
    private List<RoomUserInfo> audienceUsers = new ArrayList<>();
    /**
     * Flipped by the two toggle methods. refreshIfOpened does nothing while this is false.
     */
    private boolean drawerOpened = false;
    /**
     * seatMode 1 with a seatIndex means the list is picking a user for that seat. Mode 0 with
     * index -1 is the plain list.
     */
    private int seatMode;
    private int seatIndex;
    private AudienceActionListener eventCallback;
    RoomLayerFragment roomLayerFragment;
    /**
     * The 1-based page of online users last requested from the fragment.
     */
    int page = 1;
    /**
     * Set by updateRoleAndAudience and returned by getRole: 1 for the room master, 2 for an admin,
     * 0 for anyone else.
     */
    int role = 0;
    private RoomLayerFragment.UserSortComparator audienceComparator = new RoomLayerFragment.UserSortComparator();
    /**
     * True while a background rebuild is pending, so overlapping calls to refreshAudienceList are
     * dropped rather than queued.
     */
    boolean refreshing = false;

    public AudienceDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public AudienceDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudienceDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_seat_drawer_layout, this, true);
        drawerLayout = findViewById(R.id.drawer_layout);
        audienceNumView = findViewById(R.id.audience_num);
        audienceListView = findViewById(R.id.rv_audience_list);
        page = 1;
        requestAudiencePage(false);
        audienceListView.setLayoutManager(new LinearLayoutManager(context));
        audienceListView.setHasFixedSize(true);
        // No pooled holders are kept for view type 1365, so such rows are inflated anew instead of
        // reused.
        audienceListView.getRecycledViewPool().setMaxRecycledViews(1365, 0);
        audienceListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            }
        });
        // The adapter is given audienceUsers itself, so in-place changes to that list appear after
        // notifyDataSetChanged.
        audienceAdapter = new LiveAudienceAdapter(0, audienceUsers);

        if (seatMode == 1) {
            audienceAdapter.setMode(1);
            audienceAdapter.setSelectedSeat(seatIndex);
        }else {
            audienceAdapter.setMode(0);
            audienceAdapter.setSelectedSeat(-1);
        }
        audienceAdapter.setListener(this);
        audienceListView.setAdapter(audienceAdapter);
    }

    @Override
    public void inviteUser(RoomUserInfo uid, String name, ResultCallback<HttpBaseResponse> callback) {
        // An invite goes ahead only when the broadcast list exists and holds fewer than 9 users.
        // For example, 8 passes, while 9 or a null list shows the room-full toast.
        if (null != RoomInfoCache.getInstance().getRoomBoradCastUser() && RoomInfoCache.getInstance().getRoomBoradCastUser().size() < 9) {  //防止连麦人数溢出
            if (eventCallback!=null)
            eventCallback.inviteUser(uid, name, callback);
            // The drawer is toggled only after the check passes; the toast branch leaves it as it
            // is.
            refreshDrawer();
        } else {
            Toast.makeText(getContext(), R.string.live_room_full, Toast.LENGTH_SHORT).show();
            Log.d("flag_zan1001","222");
        }


    }

    @Override
    public void acceptApplication(String uid) {
        // Refused once 6 or more users are in the broadcast list; a list not yet set counts as empty.
        if (null != RoomInfoCache.getInstance().getRoomBoradCastUser() && RoomInfoCache.getInstance().getRoomBoradCastUser().size() >= 6) {//防止连麦人数溢出
            Toast.makeText(getContext(), R.string.live_room_full, Toast.LENGTH_SHORT).show();
            Log.d("flag_zan1001","111");
            return;
        }

        if (eventCallback!=null){
            eventCallback.acceptApplication(uid);
        }
        // Runs even when no outer listener is set.
        refreshDrawer();
    }

    @Override
    public void onUidTapped(String uid) {
        if (eventCallback!=null)
        eventCallback.onUidTapped(uid);
        refreshDrawer();
    }

    @Override
    public void removeFromSeat(RoomUserInfo uid) {
        if (eventCallback!=null)
        eventCallback.removeFromSeat(uid);
        refreshDrawer();
    }

    /**
     * Delegates to toggleDrawer, so it drops any seat selection and flips the open state. Called
     * while the drawer is open, it closes it.
     */
    public void refreshDrawer() {
        toggleDrawer();
    }

    /**
     * With loadmore, the page advances before the request (for example 2 becomes 3); otherwise it
     * restarts at 1. While no fragment is set, nothing is requested and the page is unchanged.
     */
    void requestAudiencePage(boolean loadmore) {
        if (roomLayerFragment == null)
            return;
        if (loadmore) {
            ++page;
            roomLayerFragment.requestOnlineUsers(page);
        } else {
            page = 1;
            roomLayerFragment.requestOnlineUsers(page);
        }
    }

    @Override
    public int getRole() {
        return role;
    }

    public boolean isDrawerOpened() {
        return drawerOpened;
    }


    /**
     * 更新观众
     */
    synchronized void refreshAudienceList() {
        if (refreshing) { //后台任务中
            return;
        }
        refreshing = true;
        AppExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {


                // The worker only reads these cache lists. audienceUsers is changed only in the
                // runnable posted to the UI thread.
                List<RoomUserInfo> audienceList = RoomInfoCache.getInstance().getUserInfos();
                List<RoomUserInfo> topingList = RoomInfoCache.getInstance().getTopUserInfos();

                final List<RoomUserInfo> result = new ArrayList<>();
                if (null != audienceList) {
                    result.addAll(audienceList);

                }

                // A top user is appended only if it is non-null, its uid is not "-10001", and no
                // cached audience entry has that uid. For example, audience [A, B] and top [B, C]
                // give [A, B, C], which is then sorted by UserSortComparator.
                if (null != topingList) {
                    List<RoomUserInfo> filterToppingUsers = new ArrayList<>();
                    filterToppingUsers.addAll(topingList);
                    Iterator<RoomUserInfo> iterator = filterToppingUsers.iterator();
                    while (iterator.hasNext()) {
                        RoomUserInfo roomUserInfo = iterator.next();
                        if (roomUserInfo != null && !"-10001".equals(roomUserInfo.getUid())) {
                            if (null == RoomInfoCache.getInstance().getAudieceUserInfoById(roomUserInfo.getUid()))
                                result.add(roomUserInfo);

                            try {
                                // The sort runs once for each top user that passes the null and
                                // uid check. It is skipped when no top user passes, and a
                                // comparator failure is printed while the loop continues.
                                Collections.sort(result, audienceComparator);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }


                // Cleared on the worker before the result is posted, so a new rebuild may start
                // before this UI swap runs.
                refreshing = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and refilling keeps the same list object the adapter was built
                        // with.
                        audienceUsers.clear();
                        audienceUsers.addAll(result);
                        LogUtil.getInstance().debug("updateSeatInfo", "updateAudiences:" + audienceUsers.size());
                        refreshIfOpened();
                    }
                });
            }
        });

    }

    public void toggleDrawer() {
        // The seat selection is reset before the fragment check, so even without a fragment the
        // adapter returns to plain-list mode.
        seatMode = 0;
        seatIndex = -1;
        audienceAdapter.setMode(0);
        audienceAdapter.setSelectedSeat(-1);
        if (roomLayerFragment == null)
            return;
        drawerOpened = !drawerOpened;

        if (drawerOpened) {
            // Opening posts a RedHitEvent with value 2 on the default EventBus. It then requests
            // page 1 and redraws the current list before animating the MotionLayout to its end
            // state.
            EventBusEntity.RedHitEvent redHit = new EventBusEntity.RedHitEvent(2);
            EventBus.getDefault().post(redHit);

            requestAudiencePage(false);
            refreshIfOpened();
            drawerLayout.transitionToEnd();

        } else {
            drawerLayout.transitionToStart();
        }

    }

    /**
     * Follows the same flow as toggleDrawer but sets mode 1 and the given seat so the adapter
     * marks that seat. Calling it while the drawer is open closes it.
     */
    public void toggleDrawerForSeat(int seat) {
        seatMode = 1;
        this.seatIndex = seat;
        audienceAdapter.setMode(1);
        audienceAdapter.setSelectedSeat(seat);
        if (roomLayerFragment == null)
            return;
        drawerOpened = !drawerOpened;

        if (drawerOpened) {
            EventBusEntity.RedHitEvent redHit = new EventBusEntity.RedHitEvent(2);
            EventBus.getDefault().post(redHit);

            requestAudiencePage(false);
            refreshIfOpened();

            drawerLayout.transitionToEnd();
        } else {
            drawerLayout.transitionToStart();
        }
    }

    void refreshIfOpened() {
        // Only an open drawer redraws. The count shown comes from RoomInfoCache's online number,
        // not from the size of audienceUsers.
        if (drawerOpened) {
            getParent().requestLayout();
            audienceAdapter.notifyDataSetChanged();
            getParent().requestLayout();
            updateAudienceCount(RoomInfoCache.getInstance().getOnLineNum());
        }
    }

    public void notifyAudienceChanged() {
        audienceAdapter.notifyDataSetChanged();
    }

    public void updateAudienceCount(int onLineNum) {
        // The text is the audience label, a space, then the number, for example the label followed
        // by " 25".
        audienceNumView.setText(UserViewUtils.getString4(R.string.audience) + " " + onLineNum);
    }

    public void updateRoleAndAudience(List<RoomUserInfo> allUsers) {
        // Master is checked first, so a master who is also an admin still gets 1.
        role = RoomInfoCache.getInstance().isMaster() ?
                1 : RoomInfoCache.getInstance().isAdmin(UserLoginInfo.getInstance().getUid() + "") ? 2 :
                0;
        refreshAudienceList();

    }

    @Override
    public void showUserInfo(RoomUserInfo roomUserInfo) {
        if (eventCallback!=null) {
            eventCallback.showUserInfo(roomUserInfo);
        }

    }

    /**
     * Setting the listener also calls refreshDrawer, which flips the drawer's open state when a
     * fragment is already set.
     */
    public void setEventCallBack(AudienceActionListener eventCallback) {
        this.eventCallback = eventCallback;
        refreshDrawer();

    }

    public void setRoomLayerFragment(RoomLayerFragment roomLayerFragment) {
        this.roomLayerFragment = roomLayerFragment;

    }
}
