package com.zenroro.club.sv.live.contract;

import com.zenroro.club.sv.bean.DriverRoom;
import com.zenroro.club.sv.bean.RedBagMsg;
import com.zenroro.club.sv.bean.RoomHistoryTextMsg;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.bean.http.chatroom.EmtoResponse;
import com.zenroro.club.sv.bean.http.pay.ChatConfig;
import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;
import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.bean.livebean.CustomSysRoomMessage;
import com.zenroro.club.sv.bean.pk.RoomPKBao;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.beannew.RoomRankBean;
import com.zenroro.club.sv.live.pkinvite.PkStateListener;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.netease.nim.uikit.bean.ActivityGuide;

import java.util.List;

/**
 * Extends PkStateListener, so a bound pk view also gets onPkReset, onPkStart, onPkTeamsUpdate and
 * onPkRecord. Calls that LivePkPresenter posts arrive on its handler's thread. updateScore,
 * showGiftResult and endPkView are called directly on the caller's thread.
 */
public interface LivePkView extends PkStateListener {
    void showHonorInfo(String account, String room_uid, RoomHonor honor, List<ChatRoomUserInfoResponse.TagBanner> tagList, String action, String toast);

    void clearPkData();

    void showWheelSurf(ChatRoomUserInfoResponse.WheelSurfBao bool);


    /**
     * The presenter calls this for an invite, showPkBao for an accepted one, onPkBaoChanged for a
     * received one and onPkBaoUpdate for a removed one.
     */
    void onPkBaoSent(RoomPKBao pkBao);

    void showPkNames(List<String> names);

    void showPkUsers(List<RoomUserInfo> broadcaster, boolean isSender, int pkBaoCount);

    void showOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo onlineInfo);

    void showRankList(List<RoomRankBean> rankData);

    void showMarquee(MarqueeMessage.MarqueeContent marquee);

    void showRoomInfo(String roomNo, ChatRoomUserInfoResponse.ChatBaseRoomInfo info);

    void showPkResult(RoomPKResult result);

    void showChatConfig(ChatConfig chatConfig);

    void showGuides(List<ActivityGuide> activityGuides);


    void showPartNetInfo(ChatRoomUserInfoResponse.PartNetInfo partNetGiftBaoInfo);


    void updatePkTimer(boolean isStart, int timeType, long endTime);

    void showRoomDetail(ChatMessageType chatMessageType, String roomDetailTip, String uid, String desc, int state, int age, int level, int type, String alias, RoomHonor honor, int masterUid, int accid, String master, int onlineCount);

    void showSysMessage(CustomSysRoomMessage data);

    void showPkTip(String pkTip);

    void onPkPrepare();

    void onPkCancel();

    void showPkRecord(SystemTipsAttachment chatRoomMessage);

    /**
     * Reached through LivePkPresenter.dispatchGift without posting to the handler.
     */
    void showGiftResult(ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData sendGiftResponse);

    public void showUserCard(RoomUserInfo roomUserInfo);

    /**
     * The presenter calls onPkStart only from the given listener's onDismiss, so the view must
     * call it for the pk to start.
     */
    void showPkStart(RoomPKStartResponse.RoomPKStartData data, DismissListener listener);

    void showUserJoin(RoomPKStartResponse.RoomUserJoinInfo user);

    void showPkInvite(String roomUid, String account);

    void hidePkPanel();

    void showUserLeave(RoomPKStartResponse.RoomUserJoinInfo info);

    void updateUserStatus(RoomUserInfo user, int video, int audio);

    void showPkCountdown(String roomUid, int type, long pkTime);

    void showHistory(List<RoomHistoryTextMsg> historys);

    void showRoomPreview(ChatMessageType roomPreview, String avatar, String uid, String nick);

    void showPkScore(String roomUid, int score);

    void showPkInfo(RoomPKInfo info);

    void showPkEnd(SystemTipsAttachment chatMsg);

    void showPkStatus(boolean isInPking, String account, String msg, int muteState);

    void onPkFinish();

    void resetPkState();

    void showRedBag(RedBagMsg bean);

    void clearGifts();

    void showGames(List<BaseRoomUserInfo.GameBean> roomGames);

    void showMicState(boolean onList, RoomUserInfo info, int mute, int type);

    void showLoadingTip(String tip, boolean isShow);

    void onPkBaoUpdate(RoomPKBao carts);

    void showUserDetail(BaseRoomUserInfo userInfo, String identify, String master);


    void showEmoji(ChatMessageType emoji, EmtoResponse emo);

    void setSeatLock(int index, boolean lock);


    void showDriverRoom(DriverRoom driverRoom);

    void onCloseSmallGameWindow();

    void onShowSmallGameWindow();

    void showPkTimer();

    void hidePkTimer();

    /**
     * Called first in LivePkPresenter.endPk, before the room state goes back to NORMAL.
     */
    void endPkView();

    void resetPkView();

    void showPkLevel(int pkLevel);

    void showPkRank(int pkLevel);

    void setPkEnabled(boolean enabled);

    void showPkNotice(int uid, String alias);

    void setPkMute(int mute, boolean enable);

    void showPkWait();

    void showSendGift(ChatMessageType sendGiftInfo, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData giftData);

    void updateScore(int a, int b);

    void clearScore();

    void showPkRound(long sender, long sender1, int pk_id, int type, boolean show);


    void onPkBaoChanged(RoomPKBao carts);

    void setPkVisible(boolean visible);

    void showPkSeat(int type);

    void showPkBao(RoomPKBao pkBao);

    void showPkEndTip();

}
