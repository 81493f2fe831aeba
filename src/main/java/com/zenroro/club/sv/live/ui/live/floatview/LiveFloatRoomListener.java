/*
 * Reacts to chat-room events while the room is shown as a floating window; LiveFloatView creates
 * it with itself as the target and registers it with ChatRoomHelper. Six callbacks act:
 * online-list refresh, broadcaster change, user join, user video down and room end each push
 * broadcaster data to the view or update RoomInfoCache, and onUserJoined adds to the cache's top
 * users. Every other callback has an empty body, so those events are dropped while the floating
 * window is the observer.
 */
package com.zenroro.club.sv.live.ui.live.floatview;

import com.zenroro.club.sv.bean.Event;
import com.zenroro.club.sv.bean.RedBagMsg;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomLevelUpTips;
import com.zenroro.club.sv.bean.RoomNotice;
import com.zenroro.club.sv.bean.WeekStar;
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.bean.http.chatroom.EmtoResponse;
import com.zenroro.club.sv.bean.live.LiveSetResponse;
import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;
import com.zenroro.club.sv.bean.livebean.CustomSysRoomMessage;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.bean.pk.RoomPKBao;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.beannew.RoomRankBean;
import com.zenroro.club.sv.chatroom.ChatRoomHelper;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.List;

public class LiveFloatRoomListener implements ChatRoomHelper.RoomObserver {
    /**
     * The view that receives the broadcaster lists, and whose context is used for the forced
     * logout when the room ends.
     */
    LiveFloatView floatView;

    public LiveFloatRoomListener(LiveFloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onOnlineListUpdated(RoomOnlineListResponse.RoomOnlineInfo info) {

    }

    @Override
    public void onOnlineListRefresh(RoomOnlineListResponse.RoomOnlineInfo info) {
        // Passes the refreshed broadcaster tops to the view. info is used without a null check.
        floatView.updateTopUsers(info.getTops_broadcaster());
    }

    @Override
    public void onRedBag(RedBagMsg msg) {

    }

    @Override
    public void onForceLogout(String msg) {

    }

    @Override
    public String name() {
        return "party_smail";
    }

    @Override
    public void onRoomRefresh() {

    }

    @Override
    public void onNoticeText(String text) {

    }

    @Override
    public void onBroadcastText(String text) {

    }

    @Override
    public void onGiftSent(String account, String text) {

    }

    @Override
    public void onGiftReceived(String account, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData sendGiftData) {

    }

    @Override
    public void onGiftSent(String account, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData sendGiftData) {

    }

    @Override
    public void onMarquee(MarqueeMessage message) {

    }

    @Override
    public void onNotice(RoomNotice notice) {

    }

    @Override
    public void onBroadcastMsg(String text) {

    }

    @Override
    public void onAwardMessage(ChatMessageType type, String data) {

    }

    @Override
    public void onBroadcastChanged(RoomPKStartResponse.RoomBroadcastChange changeData) {
        // A missing change payload or broadcaster list is ignored, so the view never receives a
        // null list from this path.
        if (changeData == null || changeData.getBroadcaster() == null) {
            return;
        }
        floatView.updateTopUsers(changeData.getBroadcaster());
    }

    @Override
    public void onOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo info) {

    }

    @Override
    public void onBlackListAdded(ChatRoomMember member) {

    }

    @Override
    public void onBlackListRemoved(ChatRoomMember member) {

    }

    @Override
    public void onRoomMemberExit(ChatRoomMember member) {

    }

    @Override
    public void onSpecialMessage(String account, String msg) {

    }

    @Override
    public void onRoomMessage(BaseRoomMsg msg) {

    }

    @Override
    public void onPkInfo(RoomPKInfo pkInfo) {

    }

    @Override
    public void onPkStartData(RoomPKStartResponse.RoomPKStartData pkStartData) {

    }

    @Override
    public void onPkResult(RoomPKResult result) {

    }

    @Override
    public void onAudioMuted(boolean muted) {

    }

    @Override
    public void onLuckyList(List<String> data) {

    }

    @Override
    public void onLiveSettingChanged(LiveSetResponse.LiveSetBean setting) {

    }

    @Override
    public void onStatusMessage(int code, String msg) {

    }

    @Override
    public void onSysMessage(CustomSysRoomMessage message) {

    }

    @Override
    public void onAdminsUpdated(List<String> admins) {

    }

    @Override
    public void onUserJoinedRoom(RoomPKStartResponse.RoomUserJoinInfo info) {
        floatView.updateTopUsers(info.getBroadcaster());
    }

    @Override
    public void onGameMessage(String msg) {

    }

    @Override
    public void onEnterSuccess(EnterChatRoomResultData resultData) {

    }

    @Override
    public void onEnterFailed(int code) {

    }

    @Override
    public void onEnterException(Throwable exception) {

    }

    @Override
    public void onUserJoined(ChatRoomUserInfoResponse.ChatBaseRoomInfo roomInfo) {
        RoomInfoCache.getInstance().addTopUser(roomInfo);
    }

    @Override
    public void onWheelSurf(ChatRoomUserInfoResponse.WheelSurfBao info) {

    }

    @Override
    public void onUserVideoDown(RoomPKStartResponse.RoomUserJoinInfo info) {
        floatView.updateTopUsers(info.getBroadcaster());
    }

    @Override
    public void onRoomEnd() {
        RoomInfoCache.getInstance().forceLogoutLive(floatView.getContext());
    }

    @Override
    public void onRoomClosed() {
    }

    @Override
    public void onRoomReset() {

    }

    @Override
    public void onAutoClosePhone(Integer time) {

    }

    @Override
    public void onEmotoReceived(String account, EmtoResponse response) {

    }

    @Override
    public void onLevelUp(RoomLevelUpTips levelUpTips) {

    }

    @Override
    public void onManagerAdded(ChatRoomMember member) {

    }

    @Override
    public void onManagerRemoved(ChatRoomMember member) {

    }

    @Override
    public void onUserNickChanged(String account, String nick) {

    }

    @Override
    public void onRankList(List<RoomRankBean> ranks) {

    }

    @Override
    public void onPkBaoReceived(RoomPKBao info) {

    }

    @Override
    public void onPkBaoAccepted(RoomPKBao info) {

    }

    @Override
    public void onPkTeamsUpdate(List<LiveUserPkBean> pkTeamData1, List<LiveUserPkBean> pkTeamData2) {

    }

    @Override
    public void onPkBaoRemoved(RoomPKBao info) {

    }

    @Override
    public void onPkInvite(RoomPKBao status) {

    }

    @Override
    public void onKickOut(ChatRoomKickOutEvent event) {

    }

    @Override
    public void onAudienceEnter(String receiverUserid, String receiverNickname, String receiverAppface, int sex, String title_url, int identity, int anchor_viplevel, RoomHonor roomHonorVo, int roominfo_viplevel, int invisible, int broadcaster, int noDisturbing, String extra, int dataLong) {

    }

    @Override
    public void onUserEnterNotice(String nickname, String title, int titleId, int vip, RoomHonor honor, int disturbmode, int invisibleStatus, int fromIdentity) {

    }

    @Override
    public void onUserRewards(String avatar, String extra, int face, int des, int no_disturbing, RoomHonor roomHonorVo, int vip, int level, int sender_viplevel) {

    }

    @Override
    public void onWeekStar(WeekStar star) {

    }

    @Override
    public void onOnlineStatusChanged(ChatRoomStatusChangeData statusChangeData) {

    }

    @Override
    public void onEvent(Event event) {

    }
}
