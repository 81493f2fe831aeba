/*
 * Relays chat-room callbacks to any number of registered room observers. It implements the same
 * observer interface it forwards. Observers are held by WeakReference in a map keyed by their
 * name(), managed through addObserver, removeObserver and clear. Each callback walks the map's
 * values and passes its arguments unchanged to every observer whose referent is still alive.
 * Several callbacks first write values into the RoomInfoCache singleton (broadcasters, lock ids,
 * online count, heat, top users, rank list, broadcast settings), so observers that read the cache
 * during the forward already see the new values. Delivery order across observers follows HashMap
 * iteration and is not fixed.
 */
package com.zenroro.club.sv.live.ui.live.observer;

import android.text.TextUtils;

import com.zenroro.club.sv.bean.Event;
import com.zenroro.club.sv.bean.RedBagMsg;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomLevelUpTips;
import com.zenroro.club.sv.bean.RoomNotice;
import com.zenroro.club.sv.bean.RoomUserInfo;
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
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.chatroom.ChatRoomHelper;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.room.view.LiveToolWindow;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.beltetix.hila.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件分发
 */
public class ObserverDispatcher implements ChatRoomHelper.RoomObserver {

    /**
     * Registered observers keyed by name(). Registering a second observer with the same name
     * replaces the first. Referents are held weakly, so an observer that is collected without
     * calling removeObserver is skipped by every loop, but its entry stays until removed by name
     * or cleared. The loops iterate this plain HashMap directly, so add and remove calls must not
     * be made from inside a callback while a dispatch is running.
     */
    Map<String, WeakReference<ChatRoomHelper.RoomObserver>> observers = new HashMap<>();

    /**
     * Plain relay: no cache write. Null map slots and collected observers are skipped, and the
     * argument reaches each live observer as given, null included.
     */
    @Override
    public void onMarquee(MarqueeMessage tips) {
        // Only the values are walked; the name keys matter only to addObserver and removeObserver.
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            // Skips slots whose observer has already been garbage-collected, so a screen that was
            // never removed does not receive the call.
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onMarquee(tips);
            }
        }
    }

    /**
     * Plain relay of the sender id and the parsed EmtoResponse; the name onEmotoReceived is kept
     * as the interface declares it.
     */
    @Override
    public void onEmotoReceived(String fromUserId, EmtoResponse emtoResponse) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onEmotoReceived(fromUserId, emtoResponse);
            }
        }
    }

    @Override
    public void onRedBag(RedBagMsg msg) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onRedBag(msg);
            }
        }
    }

    /**
     * Plain relay; like the other single-argument relays it neither reads nor writes
     * RoomInfoCache.
     */
    @Override
    public void onWeekStar(WeekStar star) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onWeekStar(star);
            }
        }
    }

    /**
     * All eight values are forwarded positionally. Any change to the parameter order in the
     * interface must be mirrored in the call below, because several are ints that the compiler
     * cannot tell apart.
     */
    @Override
    public void onUserEnterNotice(String fromUserId, String fromNick, int level, int vipLevel, RoomHonor honor, int mountId, int role, int carId) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onUserEnterNotice(fromUserId, fromNick, level, vipLevel, honor, mountId, role, carId);
            }
        }
    }

    /**
     * Plain relay of a system room message.
     */
    @Override
    public void onSysMessage(CustomSysRoomMessage tips) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onSysMessage(tips);
            }
        }
    }

    /**
     * Plain relay of a generic room message.
     */
    @Override
    public void onRoomMessage(BaseRoomMsg msg) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onRoomMessage(msg);
            }
        }
    }

    /**
     * One of two onGiftSent overloads. This one carries the sender id and a text body, while the
     * later one carries structured gift data. Each forwards to the matching overload on the
     * observers.
     */
    @Override
    public void onGiftSent(String fromUserId, String text) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onGiftSent(fromUserId, text);
            }
        }
    }

    /**
     * Plain relay of a received gift with its structured data.
     */
    @Override
    public void onGiftReceived(String fromUserId, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData sendGift) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onGiftReceived(fromUserId, sendGift);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onEvent(event);
            }
        }
    }

    /**
     * Structured-data overload of onGiftSent. Overload resolution picks this one when the second
     * argument is ChatBaseRoomSendGiftData rather than String.
     */
    @Override
    public void onGiftSent(String id, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData giftData) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onGiftSent(id, giftData);
            }
        }
    }

    /**
     * Stores the broadcaster list in RoomInfoCache. A null list leaves the cached list unchanged,
     * while an empty non-null list replaces it with an empty one.
     */
    void updateBroadcastUsers(List<RoomUserInfo> list) {
        if (list != null) {
            RoomInfoCache.getInstance().setRoomBoradCastUser(list);
        }
    }


    /**
     * Updates the cache before forwarding, so observers reading RoomInfoCache in their handler see
     * the new broadcasters and lock ids. onlineInfo must be non-null, since its getters are called
     * before the loop.
     */
    @Override
    public void onOnlineListUpdated(RoomOnlineListResponse.RoomOnlineInfo onlineInfo) {
        updateBroadcastUsers(onlineInfo.getTops_broadcaster());
        // Unlike the broadcaster list, the lock ids are written without a null check, so a null
        // value from the response is stored as is.
        RoomInfoCache.getInstance().setLockIds(onlineInfo.getLock_wheat());
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onOnlineListUpdated(onlineInfo);
            }
        }
    }

    /**
     * Refreshes three cached values and then forwards. It differs from onOnlineListUpdated in
     * touching online count, heat and tops rather than broadcasters and lock ids.
     */
    @Override
    public void onOnlineListRefresh(RoomOnlineListResponse.RoomOnlineInfo onlineInfo) {
        RoomInfoCache.getInstance().setOnLineNum(onlineInfo.getOnline());
        // The heat value is turned into a string by concatenating it with an empty string; for
        // example, a heat value of 1520 is cached as "1520".
        RoomInfoCache.getInstance().setHot_num(onlineInfo.getHeat_value() + "");
        RoomInfoCache.getInstance().setTopUserInfos(onlineInfo.getTops());
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onOnlineListRefresh(onlineInfo);
            }
        }
    }

    /**
     * Forwards the same response type as the two methods above but writes nothing to the cache.
     */
    @Override
    public void onOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo onlineInfo) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onOnlineInfo(onlineInfo);
            }
        }
    }

    /**
     * Fourteen values are forwarded in declaration order; the positional call must stay aligned
     * with the interface signature.
     */
    @Override
    public void onAudienceEnter(String id, String nick, String avatar, int gender, String console, int level, int vipLevel, RoomHonor honor, int mountId, int role, int carId,int richLv, String source, int charm) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onAudienceEnter(id, nick, avatar, gender, console, level, vipLevel, honor,mountId, role, carId,richLv, source, charm);
            }
        }
    }

    /**
     * Caches the broadcaster list from the join info, then forwards. A null broadcaster list keeps
     * the previously cached one.
     */
    @Override
    public void onUserJoinedRoom(RoomPKStartResponse.RoomUserJoinInfo roomUserJoinInfo) {
        updateBroadcastUsers(roomUserJoinInfo.getBroadcaster());
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onUserJoinedRoom(roomUserJoinInfo);
            }
        }
    }

    /**
     * Same cache step as onUserJoinedRoom, so the cached broadcaster list reflects the state
     * reported with this event.
     */
    @Override
    public void onUserVideoDown(RoomPKStartResponse.RoomUserJoinInfo roomUserJoinInfo) {
        updateBroadcastUsers(roomUserJoinInfo.getBroadcaster());
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onUserVideoDown(roomUserJoinInfo);
            }
        }
    }

    /**
     * Third path that refreshes the cached broadcaster list. broadcastChange must be non-null.
     */
    @Override
    public void onBroadcastChanged(RoomPKStartResponse.RoomBroadcastChange broadcastChange) {
        updateBroadcastUsers(broadcastChange.getBroadcaster());
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onBroadcastChanged(broadcastChange);
            }
        }
    }

    /**
     * Plain relay of a sender id and text.
     */
    @Override
    public void onSpecialMessage(String fromUserId, String text) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onSpecialMessage(fromUserId, text);
            }
        }
    }

    /**
     * Plain relay of a text broadcast.
     */
    @Override
    public void onBroadcastMsg(String text) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onBroadcastMsg(text);
            }
        }
    }

    /**
     * onRoomEnd and onRoomClosed are separate callbacks. Both forward without touching the cache,
     * so any cleanup is left to the observers.
     */
    @Override
    public void onRoomEnd() {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onRoomEnd();
            }
        }
    }

    /**
     * Plain relay; RoomInfoCache is not reset here.
     */
    @Override
    public void onRoomClosed() {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onRoomClosed();
            }
        }
    }

    /**
     * Nine values forwarded positionally; note the order differs from onUserEnterNotice, with
     * gender, role and mountId before honor and levels.
     */
    @Override
    public void onUserRewards(String id, String nick, int gender, int role, int mountId, RoomHonor honor, int level, int vipLevel, int carId) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onUserRewards(id, nick, gender, role, mountId, honor, level, vipLevel, carId);
            }
        }
    }

    /**
     * Plain relay of notice text.
     */
    @Override
    public void onNoticeText(String text) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onNoticeText(text);
            }
        }
    }

    /**
     * Plain relay of broadcast text.
     */
    @Override
    public void onBroadcastText(String text) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onBroadcastText(text);
            }
        }
    }

    /**
     * Plain relay of joined-user info.
     */
    @Override
    public void onUserJoined(ChatRoomUserInfoResponse.ChatBaseRoomInfo info) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onUserJoined(info);
            }
        }
    }

    /**
     * Manager additions are forwarded per member; the cached room state is not changed here.
     */
    @Override
    public void onManagerAdded(ChatRoomMember member) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onManagerAdded(member);
            }
        }
    }

    /**
     * Plain relay of a removed manager.
     */
    @Override
    public void onManagerRemoved(ChatRoomMember member) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onManagerRemoved(member);
            }
        }
    }

    /**
     * Plain relay of the full admin id list as received.
     */
    @Override
    public void onAdminsUpdated(List<String> admins) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onAdminsUpdated(admins);
            }
        }
    }

    /**
     * Stores the rank list in RoomInfoCache before forwarding. There is no null check, so a null
     * list replaces the cached one.
     */
    @Override
    public void onRankList(List<RoomRankBean> rankList) {
        RoomInfoCache.getInstance().setRoomRankList(rankList);
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onRankList(rankList);
            }
        }
    }

    /**
     * Plain relay of a nickname change.
     */
    @Override
    public void onUserNickChanged(String userId, String nickname) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onUserNickChanged(userId, nickname);
            }
        }
    }

    /**
     * Plain relay of a member leaving the blacklist.
     */
    @Override
    public void onBlackListRemoved(ChatRoomMember member) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onBlackListRemoved(member);
            }
        }
    }

    /**
     * Plain relay of a member entering the blacklist.
     */
    @Override
    public void onBlackListAdded(ChatRoomMember member) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onBlackListAdded(member);
            }
        }
    }

    /**
     * Plain relay of a level-up tip.
     */
    @Override
    public void onLevelUp(RoomLevelUpTips tips) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onLevelUp(tips);
            }
        }
    }

    /**
     * Forwards the SDK kick-out event. This path is distinct from the KICKOUT branch of
     * onOnlineStatusChanged, which sends a text status message instead.
     */
    @Override
    public void onKickOut(ChatRoomKickOutEvent reason) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onKickOut(reason);
            }
        }
    }

    /**
     * The numeric enter-failure code is forwarded unchanged.
     */
    @Override
    public void onEnterFailed(int code) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onEnterFailed(code);
            }
        }
    }

    /**
     * Plain relay of the enter result.
     */
    @Override
    public void onEnterSuccess(EnterChatRoomResultData result) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onEnterSuccess(result);
            }
        }
    }

    /**
     * Plain relay of an exception thrown while entering.
     */
    @Override
    public void onEnterException(Throwable exception) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onEnterException(exception);
            }
        }
    }

    /**
     * Plain relay; the dispatcher keeps its observers across a reset.
     */
    @Override
    public void onRoomReset() {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onRoomReset();
            }
        }
    }

    /**
     * Plain relay of a room refresh.
     */
    @Override
    public void onRoomRefresh() {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onRoomRefresh();
            }
        }
    }

    /**
     * Plain relay of an exiting member.
     */
    @Override
    public void onRoomMemberExit(ChatRoomMember exitMember) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onRoomMemberExit(exitMember);
            }
        }
    }

    /**
     * Reacts to a few connection states before forwarding the raw status change to all observers.
     * The forward happens for every status, including null.
     */
    @Override
    public void onOnlineStatusChanged(ChatRoomStatusChangeData statusChangeData) {
        // A null status skips the switch entirely but still reaches the forwarding loop below.
        if (statusChangeData.status != null) {
            switch (statusChangeData.status) {
                // The connecting, logging-in and logged-in states need no action here; they fall
                // through to a shared break.
                case CONNECTING:
                case LOGINING:
                case LOGINED:

                    break;
                case UNLOGIN:
                    // On UNLOGIN, asks the NIM SDK's ChatRoomService for the enter error code of
                    // the room id held in RoomInfoCache and only logs it. Observers still learn of
                    // the state through the forward below.
                    int code = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(RoomInfoCache.getInstance().getChatRoomid());
                    LogUtil.getInstance().debug("chat room enter error code:" + code);
                    break;
                case NET_BROKEN:
                    break;
                case KICKOUT:
                    // On KICKOUT, the kick-out text is sent first as a status message with event
                    // type -1. Observers therefore receive onStatusMessage before
                    // onOnlineStatusChanged for the same event.
                    onStatusMessage(-1, UserViewUtils.getString4(R.string.live_kick_out_tip));
                    break;
                default:
            }
        }

        // Runs after the switch for every status, so observers always see the raw state after any
        // status message produced above.
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onOnlineStatusChanged(statusChangeData);
            }
        }
    }

    /**
     * Plain relay of a typed award message.
     */
    @Override
    public void onAwardMessage(ChatMessageType type, String text) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onAwardMessage(type, text);
            }
        }
    }

    /**
     * Plain relay of game text.
     */
    @Override
    public void onGameMessage(String text) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onGameMessage(text);
            }
        }
    }

    /**
     * Plain relay of the mute flag.
     */
    @Override
    public void onAudioMuted(boolean isMute) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onAudioMuted(isMute);
            }
        }
    }

    /**
     * PK callbacks from here to onPkInfo are plain relays; none of them write PK state into
     * RoomInfoCache.
     */
    @Override
    public void onPkInvite(RoomPKBao roomPKData) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onPkInvite(roomPKData);
            }
        }
    }

    @Override
    public void onPkBaoReceived(RoomPKBao roomPKBao) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onPkBaoReceived(roomPKBao);
            }
        }
    }

    @Override
    public void onPkBaoAccepted(RoomPKBao roomPKBao) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onPkBaoAccepted(roomPKBao);
            }
        }
    }

    @Override
    public void onPkBaoRemoved(RoomPKBao roomPKBao) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onPkBaoRemoved(roomPKBao);
            }
        }
    }

    @Override
    public void onLuckyList(List<String> messages) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onLuckyList(messages);
            }
        }
    }

    @Override
    public void onPkResult(RoomPKResult roomPKResult) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onPkResult(roomPKResult);
            }
        }
    }

    @Override
    public void onPkStartData(RoomPKStartResponse.RoomPKStartData roomPKStartData) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onPkStartData(roomPKStartData);
            }
        }
    }


    /**
     * Both team lists are forwarded together in red, blue order.
     */
    @Override
    public void onPkTeamsUpdate(List<LiveUserPkBean> redTeam, List<LiveUserPkBean> blueTeam) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onPkTeamsUpdate(redTeam, blueTeam);
            }
        }
    }

    /**
     * The online count arrives boxed as an Integer and is passed on as is, so null can reach
     * observers.
     */
    @Override
    public void onAutoClosePhone(Integer onlineNum) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onAutoClosePhone(onlineNum);
            }
        }
    }

    @Override
    public void onPkInfo(RoomPKInfo pkInfo) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onPkInfo(pkInfo);
            }
        }
    }

    /**
     * Still relayed to every observer even though it is marked deprecated.
     */
    @Override
    @Deprecated
    public void onForceLogout(String msg) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onForceLogout(msg);
            }
        }
    }

    /**
     * Plain relay of the wheel data.
     */
    @Override
    public void onWheelSurf(ChatRoomUserInfoResponse.WheelSurfBao wheelSurfBao) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onWheelSurf(wheelSurfBao);
            }
        }
    }

    /**
     * Plain relay of a room notice.
     */
    @Override
    public void onNotice(RoomNotice notice) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onNotice(notice);
            }
        }
    }

    /**
     * 直播设置变动通知
     *
     * @param setBean
     */
    @Override
    public void onLiveSettingChanged(LiveSetResponse.LiveSetBean setBean) {
        // Stays null for any type string other than the three recognised ones. In that case the
        // cache is not updated, but the change is still forwarded.
        LiveToolWindow.LiveToolType type = null;

        // Matching ignores case, so "Audio" or "AUDIO" both map to TYPE_AUDIO. getType() must be
        // non-null, as equalsIgnoreCase is called on it.
        if (setBean.getType().equalsIgnoreCase("audio")) {
            type = LiveToolWindow.LiveToolType.TYPE_AUDIO;
        } else if (setBean.getType().equalsIgnoreCase("video")) {
            type = LiveToolWindow.LiveToolType.TYPE_VIDEO;
        } else if (setBean.getType().equalsIgnoreCase("realtime")) {
            // The string "realtime" maps to the TYPE_ACCEPT_INVITE tool type.
            type = LiveToolWindow.LiveToolType.TYPE_ACCEPT_INVITE;
        }

        if (type != null) {
            // Records the new status for this uid and tool type in the cache before observers are
            // told, so their handlers can read the updated setting.
            RoomInfoCache.getInstance().updateBroadcastSet(setBean.getUid(), type, setBean.getStatus());
        }

        // Observers receive the original bean, not the derived tool type.
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onLiveSettingChanged(setBean);
            }
        }
    }

    /**
     * Besides external callers, this is invoked internally from onOnlineStatusChanged with event
     * type -1 on a kick-out.
     */
    @Override
    public void onStatusMessage(int eventType, String body) {
        for (WeakReference<ChatRoomHelper.RoomObserver> weakReference : observers.values()) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onStatusMessage(eventType, body);
            }
        }
    }

    /**
     * Registers an observer under its name(). A null observer or an empty or null name is ignored
     * silently, and a repeated name overwrites the earlier registration.
     */
    public void addObserver(ChatRoomHelper.RoomObserver observer) {
        if (observer != null) {
            if (!TextUtils.isEmpty(observer.name())) {
                // Only a weak reference is stored, so registration does not keep the observer
                // alive; the caller must hold its own strong reference.
                observers.put(observer.name(), new WeakReference<ChatRoomHelper.RoomObserver>(observer));
            }
        }
    }

    /**
     * Removes whatever is registered under this observer's name, even a different instance sharing
     * that name. An unknown or empty name is a no-op.
     */
    public void removeObserver(ChatRoomHelper.RoomObserver observer) {
        if (observer != null) {
            if (!TextUtils.isEmpty(observer.name())) {
                observers.remove(observer.name());
            }
        }
    }

    /**
     * Drops every registration at once, including slots whose referents were already collected.
     */
    public void clear() {
        observers.clear();
    }

    /**
     * Fixed name that identifies the dispatcher when it is treated as an observer itself.
     */
    @Override
    public String name() {
        return "observerAll";
    }

}
