/*
 * Floating mini-window for a party room the user has left the full screen of. Building it
 * registers LiveFloatRoomListener, switches Agora to the party call type, enters the chat room and
 * shows the cached cover as a circle. A tap on the cover rebuilds room data from RoomInfoCache and
 * reopens the live screen. The close button leaves the Agora channel and logs out the float room.
 * removeFloatView unregisters the listener, so it must be called when the window goes away.
 */
package com.zenroro.club.sv.live.ui.live.floatview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.chatroom.ChatRoomHelper;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class LiveFloatView extends FrameLayout {
    private WindowManager.LayoutParams layoutParams;
    private ImageView closeButton;
    private ImageView backgroundView;
    /**
     * Zero means the height has not been read yet; after a successful lookup it is cached.
     */
    private int statusBarHeight;
    LiveFloatRoomListener roomListener;
    public LiveFloatView(Context context) {
        super(context);
        initFloatView(context);
    }

    public LiveFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFloatView(context);
    }

    public LiveFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFloatView(context);
    }

    /**
     * Removes the floating view, resets the P2P call state to INVALID, then rebuilds
     * HallMasterData from RoomInfoCache. An empty cached room id becomes "0" before the live
     * screen is started.
     */
    private void returnToRoom(WeakReference<Activity> context) {
        RoomInfoCache.getInstance().removeWindowFloatView(context.get());
        Analytics.track("analy_party_float_view_back");
        P2pAvChatManager.getInstance().setCallState(CallState.INVALID);
        HallMasterData data = new HallMasterData();
        data.setPull_stream(RoomInfoCache.getInstance().getPull_stream());
        data.setRoomid(TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid())?"0":RoomInfoCache.getInstance().getRoomid());
        Log.d("测试下线","小窗"+data.getRoomid());
        data.setAppface(RoomInfoCache.getInstance().getAppface());
        data.setRoombg(RoomInfoCache.getInstance().getRoomCover());
        data.setNickname(RoomInfoCache.getInstance().getNickname());
        data.setChatRoomid(RoomInfoCache.getInstance().getChatRoomid());
        data.setLive_type(RoomInfoCache.getInstance().getLiveType().getType());
        Navigator.startLiveOnActivity(new WeakReference<>(context.get()), data, true, "3");
    }

    /**
     * Each constructor runs this, so every instance registers an observer and enters the chat room
     * as soon as it is built.
     */
    private void initFloatView(Context context) {
        Analytics.track("analy_party_float_view_open");
        roomListener = new LiveFloatRoomListener(this);
        AgoraManager.getInstance().changeCallType(AgoraManager.CallType.PARTY);
        ChatRoomHelper.getInstance().registerObserver(roomListener, true);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.live_floating_window, this);
        this.closeButton = (ImageView) findViewById(R.id.room_floating_window_close);
        this.backgroundView = (ImageView) findViewById(R.id.room_floating_bg);
        this.closeButton.setOnClickListener(this.closeListener);
        ChatRoomHelper.getInstance().enterChatRoom();
        this.backgroundView.setOnClickListener((view) -> {
            // The current activity is read when the tap happens, not when the view is built.
            returnToRoom(new WeakReference<>(LoveClubApplication.currentActivity));
        });
        // The cover image loads only when RoomInfoCache already holds a non-empty cover URL.
        if (!TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomCover())) {
            ImageLoader.loadCircleImage(this.backgroundView, RoomInfoCache.getInstance().getRoomCover());
        }
    }

    // Reads the status bar height from the internal android dimen resource and caches it.
    private int getStatusBarHeight() {
        // If the reflective lookup throws, the value stays 0, so the next call tries again.
        if (this.statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                this.statusBarHeight = this.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.statusBarHeight;
    }

    /**
     * Closing leaves the Agora channel first, then lets RoomInfoCache log out the floating room.
     */
    private OnClickListener closeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.track("analy_party_float_view_close");
            AgoraManager.getInstance().leaveChannel2();
            RoomInfoCache.getInstance().logoutFloatRoom();
        }
    };

    /**
     * Unregisters the observer registered in initFloatView and leaves the Agora channel.
     */
    public void removeFloatView() {
        if (roomListener != null) {
            ChatRoomHelper.getInstance().registerObserver(roomListener, false);
            AgoraManager.getInstance().leaveChannel2();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.getInstance().debug("handtouchevent", "flaotview dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This takes WindowManager params, so it overloads rather than overrides View.setLayoutParams.
     * Calls whose argument is typed as WindowManager.LayoutParams only store the value and do not
     * call super.
     */
    public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * Has an empty body, so the broadcaster lists forwarded by LiveFloatRoomListener change
     * nothing on screen.
     */
    public void updateTopUsers(List<RoomUserInfo> broadcaster) {
    }
}
