/*
 * Contract that a live-room screen implements so other code can drive its UI, with RTC callbacks
 * inherited from RtcCallback. Its methods cover seats and seat views, video, audio mute and
 * recording state, PK start, end, messages and the PK layer view, room name, notice, banner and
 * closed state, gifts and their animation, toasts, dialogs and countdowns, and room lifecycle such
 * as minimizing, closing, clearing and resetting. Only declarations are present here. Each
 * implementation fixes the meaning of integer codes such as sort, status, mute and index.
 */
package com.zenroro.club.sv.live.contract;

import android.view.View;

import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.chatroom.game.GameConfigManager;
import com.zenroro.club.sv.live.rtc.RtcCallback;
import com.zenroro.club.sv.room.view.LiveToolWindow;

public interface LiveRoomView extends RtcCallback {

    void setSeatCount(int count);

    void showUserTips(UserTipsResponse.UserTipsInfo message);

    void setVideoEnabled(boolean enabled);

    void showCountdown(int count);


    int getOnlineCount();


    void showEntry(GameConfigManager.LuckGameKind gameKind);


    boolean onSeatAction(int masterIndex);

    void clearView();

    void minimizeRoom();

    void requestOnlineUsers(int sort);

    boolean isTouchInside(float x, float y);

    View findSeatView(String roomUid);


    void setRecording(boolean recording);

    void showNotice(String notice);

    int getRoomType();

    boolean isImConnected();

    void closeLiveRoom();

    void showBanner(String banner);

    void showRoomName(String roomName);

    void onPkStart();

    void setMuteState(int mute, boolean enable);


    void joinSeat(String roomUid, String account, boolean muteVideo, boolean muteAudio);

    void onGiftPanelClosed(boolean loading);

    void showRoomClosed();


    boolean isMicOn();

    void showDialog(LiveToolWindow.LiveToolType type, int index);

    void setLayerView(LivePkView pkView);

    void resetState();

    void updateUserStatus(RoomUserInfo user, int index, int status);

    void showToast(String msg, int index);

    void showGiftAnimation(String account, String to, Gift gift, int count, boolean isPacket);

    void onViewRefresh();

    void onPkEnd();

    void showPkMessage(int type, String tip);
}
