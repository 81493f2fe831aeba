/*
 * Hosts the room's seat grid and theme background, and turns RTC engine callbacks into seat
 * updates. The constructor inflates the layout and installs a SeatViewHost whose bindSeat callback
 * decides what a seat does based on whether it is empty, whether it holds the local user, and
 * whether that user is master or admin. It forwards the outcome to the LiveRoomView given to
 * setOnProxyListener. RTC callbacks fill the seats from RoomInfoCache when the channel is joined,
 * highlight speakers on volume reports, and show a notice when a user joins during PK. The
 * RoomInfoCache singleton and the login uid, compared as a string, are the shared state every
 * decision reads.
 */
package com.zenroro.club.sv.room.view.main;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.live.LiveOnProxyKotlin;
import com.zenroro.club.sv.live.LiveRoomApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LiveEventTag;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.rtc.event.RtcEventListener;
import com.zenroro.club.sv.live.view.seat.adapter.SeatViewHost;
import com.zenroro.club.sv.live.view.seat.view.LiveSeatManagerLayout;
import com.zenroro.club.sv.live.view.seatstate.SeatState;
import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import com.zenroro.club.sv.util.DebugLog;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;

public class RoomPlayerLayout extends RelativeLayout implements RtcEventListener, LiveEventTag {

    private View rootView;
    private LiveSeatManagerLayout seatManagerLayout;
    private SimpleDraweeView themeImageView;                                           //背景
    /**
     * Null until setOnProxyListener is called; until then bindSeat and onUserJoined skip their
     * proxy work.
     */
    private LiveRoomView proxyListener;                                                //代理事件响应

    private Handler handler;
    /**
     * Chosen by updateThemeBackground, then used both as the fallback image and as the placeholder
     * while a remote background loads.
     */
    private int themeResId;
    /**
     * Set once bindSeat toggles the local user's live state from a visible leave overlay; the next
     * bindSeat on an occupied seat skips that check, clears the flag and falls through to normal
     * handling, so two calls in a row toggle at most once.
     */
    boolean leaveHandled = false;

    public RoomPlayerLayout(Context context) {
        this(context, null);
    }

    public RoomPlayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 初始化视图
    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.room_player_layout, this);
        seatManagerLayout = rootView.findViewById(R.id.live_seat_video_layout);
        seatManagerLayout.setSeatEventCallBack(new SeatViewHost() {
            @Override
            public DisplayMode getDisplayMode() {
                return DisplayMode.Normal;
            }

            @Override
            public void bindSeat(View view, SeatState seat) {
                // A null seat is ignored entirely.
                if (seat == null) return;
                // Empty seat: master or admin passes the seat's hidden flag to setMuteState;
                // anyone else gets a locked toast when the seat is hidden, or the countdown for
                // that seat index otherwise.
                if (seat.getUser() == null) {
                    if (proxyListener != null) {
                        // The uid is turned into a String by concatenation because the cache
                        // checks take string ids.
                        if (RoomInfoCache.getInstance().isMaster() || RoomInfoCache.getInstance().isAdmin("" + UserLoginInfo.getInstance().getUid())) {
                            proxyListener.setMuteState(seat.getSeatIndex(), seat.isHidden());
                        } else {
                            if (seat.isHidden()) {  //锁定
                                UserViewUtils.showToast(UserViewUtils.getString4(R.string.hila_the_wheat_is_locked));
                            } else { //上麦
                                // The join-apply click is tracked only when the user is not
                                // already a broadcaster.
                                if (!RoomInfoCache.getInstance().isBroadCast("" + UserLoginInfo.getInstance().getUid())) {
                                    Analytics.track("Party_room_join_apply", "click", "3");
                                }
                                proxyListener.showCountdown(seat.getSeatIndex());
                            }
                        }
                    }
                } else {
                    // The seat user's name holds a uid string, so comparing it to the login uid
                    // tells whether the seat is the local user's own.
                    if (!leaveHandled && seat.getUser().getName().equalsIgnoreCase("" + UserLoginInfo.getInstance().getUid())) {
                        View viewLeave = view.findViewById(R.id.layout_leave);
                        if (viewLeave != null && viewLeave.getVisibility() == View.VISIBLE) {
                            LiveOnProxyKotlin.Companion.toggleUserLiveState(0);
                            leaveHandled = true;
                            return;
                        }
                    }
                    leaveHandled = false;
                    if (proxyListener != null) {
                        // Own seat reports only its index; another user's seat is copied into a
                        // RoomUserInfo (nickname into appface, name as uid, checked) and sent with
                        // status 1.
                        if (seat.getUser().getName().equals("" + UserLoginInfo.getInstance().getUid())) {
                            proxyListener.setSeatCount(seat.getSeatIndex());
                        } else {
                            RoomUserInfo roomUserInfo = new RoomUserInfo();
                            roomUserInfo.setAppface(seat.getUser().getNickname());
                            roomUserInfo.setUid(seat.getUser().getName());
                            roomUserInfo.setChecked(true);
                            proxyListener.updateUserStatus(roomUserInfo, 1, seat.getSeatIndex());
                        }
                    }
                }
            }
        });
        themeImageView = (SimpleDraweeView) rootView.findViewById(R.id.room_video_theme_img); //背景
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed, int uid) {
        LogUtil.getInstance().debug("RoomPlayerLayout  : onRtcRemoteVideoStateChanged", width);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Only during PK does a joining user produce a notice, carrying that user's uid as a
        // string.
        if (RoomInfoCache.getInstance().getRoomState() == RoomState.PK) {
            if (proxyListener != null) {
                proxyListener.showNotice("" + uid);
                DebugLog.print("onUserOffline——pk", "用户离开频道" + uid + " / " + elapsed);
            }
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        LogUtil.getInstance().debug("RoomPlayerLayout  : onUserJoined", uid);
    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        //初始化麦位
        setSeatUsers(RoomInfoCache.getInstance().getRoomBoradCastUser());
        LogUtil.getInstance().debug("RoomPlayerLayout  : onRtcJoinChannelSuccess", uid);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        LogUtil.getInstance().debug("RoomPlayerLayout  : onRemoteAudioStateChanged", uid);
    }

    public int getLiveSeatSize() {
        return seatManagerLayout.getLiveSeatSize();
    }

    public LiveSeatManagerLayout getSeatManagerLayout() {
        return this.seatManagerLayout;
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // Passes the engine's speaker array and total volume straight to the seat manager for
        // highlighting.
        seatManagerLayout.highlightSpeakers(speakers, totalVolume);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onConnectionLost(int elapsed) {

    }

    public void resetBackground() {
        if (themeImageView != null) {
            // The current image is cleared through ImageLoader before the default party background
            // resource is set.
            ImageLoader.clearImage(themeImageView);
            themeImageView.setImageResource(R.drawable.party_backroud_image);
        }
    }

    /**
     * 销毁渲染
     */
    public void destroyPlayerView() {
        LogUtil.getInstance().debug("RoomPlayerLayout  : RoomPlayerLayout", "destroyPlayerView");

        // Drops every pending callback and message before releasing the handler; with no handler
        // this method only logs.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void resetSeats() {
        seatManagerLayout.clearSeats();
    }

    public void stopBroadcast() {
        resetBackground();
        // Only a current broadcaster goes down the mic: the server call comes first, then the
        // local cache entry for this uid is removed.
        if (RoomInfoCache.getInstance().isBroadCast("" + UserLoginInfo.getInstance().getUid())) {
            LiveRoomApi.downMic(); // 用户上下麦下麦
            RoomInfoCache.getInstance().removeBroadCaster("" + UserLoginInfo.getInstance().getUid()); //更新当前房间用户麦位状态
        }
    }

    public View findSeatView(String uid) {
        return seatManagerLayout.findSeatViewByUid(uid);
    }

    public void initPlayerView(boolean isBroadcaster) {
        LogUtil.getInstance().info("RoomPlayerLayout  : -->initPlayerView");
    }

    /**
     * 判断本人是否是主播，上麦后可获取
     */
    public boolean isBroadcasting() {
        // Reads the cache, so it becomes true only after the local uid is listed among
        // broadcasters.
        return RoomInfoCache.getInstance().isBroadCast("" + UserLoginInfo.getInstance().getUid());
    }

    public void setOnProxyListener(LiveRoomView proxyListener) {
        this.proxyListener = proxyListener;
    }

    public boolean isTouchInSeat(float x, float y) {
        // Returns false while there is no seat manager; otherwise the seat manager decides whether
        // the point hits a seat.
        return seatManagerLayout != null ? seatManagerLayout.handleSeatTouch(x, y) : false;
    }

    public void createRoom(String channel_room) {
        LogUtil.getInstance().info("RoomPlayerLayout  : -->createRoom");
    }

    /* 暂停或者恢复麦位滑动 */
    public void setSeatsEnabled(boolean enabled) {
        seatManagerLayout.setSeatSlideEnabled(enabled);
    }

    public void refresh() {

    }

    public void updateThemeBackground(RoomHonor honor) {
        //pk或者普通类型的房间背景
        if (RoomInfoCache.getInstance().isPking()) {
            themeResId = R.drawable.pk_backroud_image;
        } else {
            themeResId = RoomInfoCache.getInstance().isAudioParty() ? R.drawable.test3 : R.drawable.test3;
        }

        // Without an honor or its theme background, the chosen resource is shown directly. For
        // example, a PK room whose honor has no background shows the PK image. Otherwise the view
        // is reset and the webp URL loads with the resource as placeholder.
        if (honor == null || honor.getParty_theme_background() == null) {
            themeImageView.setImageResource(themeResId);
        } else {
            resetBackground();
            ImageLoader.loadPlaceholderImage(themeImageView, honor.getParty_theme_background().getWebp(), themeResId);
        }
    }

    public void setSeatUsers(List<RoomUserInfo> mBroadCastList) {
        seatManagerLayout.updateUserSeatInfo(mBroadCastList);
    }
}
