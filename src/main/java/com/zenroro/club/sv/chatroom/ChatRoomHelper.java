/*
 * Turns incoming NIM chat room messages into typed callbacks for the live room UI.
 * onReceiveMessages sorts a batch by SDK message type: text messages go to onTextMessage,
 * notifications go to onNotification and then handleMemberChanged, and custom messages go to
 * onCustomMessage. Text messages whose type has no branch of its own fall through to
 * handleCustomMessage, which parses the extension's data string with Gson and, for some types,
 * URL-decodes and zlib-inflates it first. Every result fans out through one shared
 * ObserverDispatcher that registerObserver fills, while in floating-window mode many messages are
 * queued in RoomInfoCache instead. The expected order is init, which clears listener and
 * observers, then registerObserver, then enterChatRoom, which re-registers this helper with
 * ChatRoomManager and joins the cached room.
 */
package com.zenroro.club.sv.chatroom;

import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.Game_award;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.Game_award_maqueque;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_Bao;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_Countdown;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_End;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_Error;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_First_blood;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_First_blood_intro;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_Patch;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_RankList;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_Result;
import static com.zenroro.club.sv.chatroom.ChatRoomManager.RoomMessageType.PK_Start;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.Event;
import com.zenroro.club.sv.bean.RedBagMsg;
import com.zenroro.club.sv.bean.RoomAdmins;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomLevelUpTips;
import com.zenroro.club.sv.bean.RoomNotice;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.WeekStar;
import com.zenroro.club.sv.bean.http.LiveUserPkHttpResponse;
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.bean.http.chatroom.EmtoResponse;
import com.zenroro.club.sv.bean.live.LiveSetResponse;
import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;
import com.zenroro.club.sv.bean.livebean.CustomSysRoomMessage;
import com.zenroro.club.sv.bean.pk.BasePkMsg;
import com.zenroro.club.sv.bean.pk.RoomPKBao;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.beannew.KickOutBean;
import com.zenroro.club.sv.beannew.RoomRankBean;
import com.zenroro.club.sv.chatroom.game.ChatRoomController;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.activity.TransparentH5Activity;
import com.zenroro.club.sv.live.pkinvite.PkCallback;
import com.zenroro.club.sv.live.ui.live.observer.ObserverDispatcher;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import com.zenroro.club.sv.util.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

/**
 * Process-wide singleton that ChatRoomManager calls back as a ChatRoomListener. All parsing and
 * dispatch state lives in the fields below, so every room screen shares one instance and one
 * observer set.
 */
public class ChatRoomHelper implements ChatRoomListener {
    /**
     * Set to the application context by init and cleared by reset; forceLogout, onKickOut and the
     * floating-window removal branches read it, so after reset those paths see null.
     */
    private Context context;
    /**
     * Fan-out target for every parsed message. It is null until registerObserver first runs, and
     * releaseObserver drops it, which is why nearly every dispatch is guarded by a null check.
     */
    ObserverDispatcher observer = null;
    /**
     * One Gson instance is reused for every parse and re-serialization in this class; Gson
     * instances can be shared across threads.
     */
    private Gson gson = new Gson();
    /**
     * Lazy holder idiom: the JVM initializes Holder, and so builds INSTANCE, only on the first
     * getInstance call, and class initialization guarantees a single instance without explicit
     * locking.
     */
    static class Holder {
        static final ChatRoomHelper INSTANCE = new ChatRoomHelper();
    }
    /**
     * Pending enter request from enterChatRoom. Each SDK callback clears it, so a non-null value
     * means a join is still in flight and the next enterChatRoom aborts it before starting again.
     */
    private AbortableFuture<EnterChatRoomResultData> enterFuture;

    /**
     * Clears the dispatcher's registered observers and then drops the reference, so a later
     * registerObserver starts with a fresh, empty ObserverDispatcher.
     */
    private void releaseObserver() {
        if (observer != null) {
            observer.clear();
            observer = null;
        }
    }

    /**
     * ISO-8859-1 maps each of the 256 byte values to the char with the same code, so URL-decoding
     * into it and taking bytes back out is lossless for binary data: "%FF" becomes the char U+00FF
     * and then the single byte 0xFF. A '+' in the input becomes a space. The resulting bytes are
     * then zlib-inflated.
     */
    public static String decodeUrl(String encode) throws UnsupportedEncodingException {
        return inflateString(URLDecoder.decode(encode, "ISO-8859-1"), "ISO-8859-1");
    }

    /**
     * 按指定编码取字节后用zlib解压
     */
    public static String inflateString(String data, String charsetName) throws UnsupportedEncodingException {
        // Turns the text back into raw bytes with the given charset; with ISO-8859-1, as decodeUrl
        // passes it, each char yields exactly one byte.
        byte[] input = data.getBytes(charsetName);
        byte[] output = new byte[0];
        // A new Inflater is already in its initial state, so reset here has no further effect
        // before setInput.
        Inflater inflater = new Inflater();
        inflater.reset();
        inflater.setInput(input);
        // The initial capacity is only a size hint; the stream grows as inflated output exceeds
        // the compressed input length.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length);
        try {
            byte[] buffer = new byte[1024];
            // Inflates in 1024-byte chunks until the end of the zlib stream. Each inflate call
            // returns how many bytes it filled, and exactly that many are appended, so a 2500-byte
            // result takes chunks of 1024, 1024 and 452.
            while (!inflater.finished()) {
                stream.write(buffer, 0, inflater.inflate(buffer));
            }
            output = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Releases the Inflater's native zlib memory, which garbage collection alone would hold
        // until finalization.
        inflater.end();
        // charsetName only governs how the input text becomes bytes; the inflated bytes are turned
        // into a String with the platform default charset.
        return new String(output);
    }


    /**
     * Returns the first entry whose uid equals the logged-in user's uid as text, or null when none
     * matches; the type-26 handler uses the result to report the user's own audio state.
     */
    private RoomUserInfo findSelfUser(List<RoomUserInfo> userList) {
        RoomUserInfo info = null;
        for (RoomUserInfo baseRoomUserInfo : userList) {
            // The numeric login uid is turned into a string for comparison, so uid 1024 matches an
            // entry whose getUid() is "1024".
            if (baseRoomUserInfo.getUid().equals("" + UserLoginInfo.getInstance().getUid())) {
                info = baseRoomUserInfo;
                break;
            }
        }
        return info;
    }


    /**
     * 获取单例
     */
    public static ChatRoomHelper getInstance() {
        // Every caller gets the same instance, so observers, the enter request and the context are
        // shared across all screens that use this helper.
        return Holder.INSTANCE;
    }

    /**
     * Applies one member-change notification to the member object built in onNotification and, for
     * the role, blacklist and exit events, forwards it to the observers.
     */
    private void handleMemberChanged(ChatRoomMessage chatRoomMessage, NotificationType notificationType, ChatRoomMember member) {
        LogUtil.getInstance().info("║ " + "handleMemberChanged-->member:" + member);
        // onNotification only ever passes freshly built members, but a null member would make the
        // setters below throw, so it is dropped here.
        if (member == null) {
            return;
        }
        switch (notificationType) {
            case ChatRoomManagerAdd:
                // In floating-window mode the raw message is queued in RoomInfoCache and the
                // method returns before the member is changed or any observer is told.
                if (RoomInfoCache.getInstance().isFloatingWindow()) {
                    RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                    return;
                }
                // The member object starts without a role, so the type is set here to ADMIN before
                // observers see it.
                member.setMemberType(MemberType.ADMIN);
                if (observer != null) {
                    observer.onManagerAdded(member);
                }
                break;
            case ChatRoomManagerRemove:
                if (RoomInfoCache.getInstance().isFloatingWindow()) {
                    RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                    return;
                }
                member.setMemberType(MemberType.NORMAL);
                if (observer != null) {
                    observer.onManagerRemoved(member);
                }
                break;
            case ChatRoomMemberBlackAdd:
                if (RoomInfoCache.getInstance().isFloatingWindow()) {
                    RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                    return;
                }
                member.setInBlackList(true);
                if (observer != null) {
                    observer.onBlackListAdded(member);
                }
                break;
            case ChatRoomMemberBlackRemove:
                if (RoomInfoCache.getInstance().isFloatingWindow()) {
                    RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                    return;
                }
                member.setInBlackList(false);
                if (observer != null) {
                    observer.onBlackListRemoved(member);
                }
                break;
            // The mute and common-member cases only change fields on the local member object; no
            // observer call follows in these branches.
            case ChatRoomMemberMuteAdd:
                member.setMuted(true);
                break;
            case ChatRoomMemberMuteRemove:
                member.setMuted(false);
            case ChatRoomCommonRemove:
                member.setMemberType(MemberType.GUEST);
                break;
            case ChatRoomCommonAdd:
                member.setMemberType(MemberType.NORMAL);
                break;
            // Exit events are queued in floating-window mode like the role changes; otherwise
            // observers get onRoomMemberExit with the member built from the notification target.
            case ChatRoomMemberExit:
                if (RoomInfoCache.getInstance().isFloatingWindow()) {
                    RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                    return;
                }
                if (observer != null) {
                    observer.onRoomMemberExit(member);
                }

            default:
                break;
        }
    }

    /**
     * Dispatches the custom protocol carried in a text message's extension. type picks the payload
     * class, ctype selects a sub-kind for type 16, and data is the extension's "data" value as a
     * string. Some types arrive URL-encoded and zlib-compressed and go through decodeUrl before
     * parsing.
     */
    private void handleCustomMessage(int type, int ctype, String data, ChatRoomMessage chatRoomMessage) {
        // With no observer there is nobody to deliver to, so no payload is parsed and no
        // floating-window queueing happens in this method.
        if (null == observer) {
            return;
        }
        // Floating-window mode drops PK start data entirely rather than queueing it, unlike many
        // of the room-level types further down.
        if (type == PK_Start.getId()) {
            if (RoomInfoCache.getInstance().isFloatingWindow()) return;
            RoomPKStartResponse.RoomPKStartData roomPKStartData = gson.fromJson(data, RoomPKStartResponse.RoomPKStartData.class);
            if (observer != null && null != roomPKStartData) {
                roomPKStartData.localizationMsg();
                observer.onPkStartData(roomPKStartData);
            }

        } else if (type == PK_Countdown.getId()) {
            if (RoomInfoCache.getInstance().isFloatingWindow()) return;
            // A countdown message is parsed as a RoomPKBao and delivered as onPkBaoRemoved after
            // its text is localized.
            RoomPKBao result = gson.fromJson(data, RoomPKBao.class);
            if (observer != null && null != result) {
                result.localizationMsg();
                observer.onPkBaoRemoved(result);
            }

        } else if (type == PK_Error.getId()) {
            if (RoomInfoCache.getInstance().isFloatingWindow()) return;
            // PK errors are parsed into the common PK message class and shown through the generic
            // onRoomMessage callback.
            BasePkMsg basePkMsg = gson.fromJson(data, BasePkMsg.class);
            if (observer != null && null != basePkMsg) {
                basePkMsg.localizationMsg();
                observer.onRoomMessage(basePkMsg);
            }

        } else if (type == PK_End.getId()) {
            try {
                // The floating-window check sits inside the try, so parsing failures for this
                // message are printed and swallowed instead of reaching the caller's catch.
                if (RoomInfoCache.getInstance().isFloatingWindow()) return;
                RoomOnlineListResponse.RoomOnlineInfo roomOnlineInfo = gson.fromJson(data, RoomOnlineListResponse.RoomOnlineInfo.class);
                if (observer != null && null != roomOnlineInfo) {
                    // Results are delivered only when their pk_id equals the PK id held in
                    // RoomInfoCache, so with a cached id of 7 a late message carrying pk_id 6 is
                    // ignored.
                    if (RoomInfoCache.getInstance().getPkId() == roomOnlineInfo.getPk_id()) {
                        observer.onOnlineInfo(roomOnlineInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == PK_Result.getId()) { //接收到pk结果
            if (RoomInfoCache.getInstance().isFloatingWindow()) return;
            // A PK result is localized and delivered only when it belongs to the currently cached
            // PK id.
            RoomPKResult result = gson.fromJson(data, RoomPKResult.class);
            if (observer != null && null != result) {
                if (RoomInfoCache.getInstance().getPkId() == result.getPk_id()) {
                    result.localizationMsg();
                    observer.onPkResult(result);
                }
            }
        } else if (type == PK_Patch.getId()) { //pk对阵消息
            if (RoomInfoCache.getInstance().isFloatingWindow()) return;
            // Match-up data is subject to the same PK id check, so data for another PK never
            // reaches the observers.
            RoomPKInfo roomPKInfo = gson.fromJson(data, RoomPKInfo.class);
            if (observer != null && null != roomPKInfo) {
                if (RoomInfoCache.getInstance().getPkId() == roomPKInfo.getPk_id()) {
                    roomPKInfo.localizationMsg();
                    observer.onPkInfo(roomPKInfo);
                }
            }

        } else if (type == PK_First_blood_intro.getId()) { //收到PK宝箱通知
            if (RoomInfoCache.getInstance().isFloatingWindow()) return;
            // Box notices are delivered as onPkBaoReceived, again only for the cached PK id.
            RoomPKBao result = gson.fromJson(data, RoomPKBao.class);
            if (observer != null && null != result) {
                if (RoomInfoCache.getInstance().getPkId() == result.getPk_id()) {
                    result.localizationMsg();
                    observer.onPkBaoReceived(result);
                }
            }
        } else if (type == PK_Bao.getId()) { //pk宝箱抢抢结果
            if (RoomInfoCache.getInstance().isFloatingWindow()) return;
            // Box grab results are delivered as onPkBaoAccepted, again only for the cached PK id.
            RoomPKBao roomPKBao = gson.fromJson(data, RoomPKBao.class);
            if (observer != null && null != roomPKBao) {
                if (RoomInfoCache.getInstance().getPkId() == roomPKBao.getPk_id()) {
                    roomPKBao.localizationMsg();
                    observer.onPkBaoAccepted(roomPKBao);
                }
            }
        } else if (type == PK_First_blood.getId()) {
            // This branch has no floating-window check, so it dispatches even in that mode, as
            // long as the PK id matches.
            RoomPKBao roomPKBao = gson.fromJson(data, RoomPKBao.class);
            if (observer != null && null != roomPKBao) {
                if (RoomInfoCache.getInstance().getPkId() == roomPKBao.getPk_id()) {
                    roomPKBao.localizationMsg();
                    observer.onPkInvite(roomPKBao);
                }
            }
        } else if (type == PK_RankList.getId()) { //pk双方数据更新
            // Score updates carry both teams and are also delivered in floating-window mode; only
            // the PK id check applies.
            LiveUserPkHttpResponse.LiveUserData roomPKDatas = gson.fromJson(data, LiveUserPkHttpResponse.LiveUserData.class);
            if (observer != null && null != roomPKDatas) {
                if (RoomInfoCache.getInstance().getPkId() == roomPKDatas.getPk_id()) {
                    observer.onPkTeamsUpdate(roomPKDatas.getMy(), roomPKDatas.getTo());
                }
            }
        } else if (type == 14) { // 在线列表更新
            // Here the message is queued in floating-window mode but not returned from, so the
            // observers are refreshed as well.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
            }

            try {
                // The payload is URL-encoded zlib data; decodeUrl restores the JSON, and an empty
                // string comes back if inflation fails, in which case Gson yields null and nothing
                // is sent.
                data = decodeUrl(data);
                RoomOnlineListResponse.RoomOnlineInfo roomOnlineInfo = gson.fromJson(data, RoomOnlineListResponse.RoomOnlineInfo.class);
                if (null != roomOnlineInfo && null != observer) {
                    observer.onOnlineListRefresh(roomOnlineInfo);
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else if (type == 15) { // 房间管理员
            // As with type 14, queueing in floating-window mode does not stop the admin list from
            // being delivered.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
            }
            RoomAdmins admins = gson.fromJson(data, RoomAdmins.class);
            if (observer != null) {
                observer.onAdminsUpdated(admins.getAdmins());
            }
        } else if (type == 16) {
            // This type carries three sub-kinds chosen by ctype: 1 is a system message, 2 a
            // broadcast, anything else a game message.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                return;
            }
            // A system message needs a non-empty msg; when it also names a room, that room must
            // pass RoomInfoCache.isValideRoom, so a message for another room is dropped.
            if (ctype == 1) {
                CustomSysRoomMessage message = gson.fromJson(data, CustomSysRoomMessage.class);
                if (null != message.getMsg() && !message.getMsg().isEmpty()) {
                    if (!TextUtils.isEmpty(message.getRoomid())) {
                        if (!RoomInfoCache.getInstance().isValideRoom(message.getRoomid())) {
                            return;
                        }
                    }
                    message.localizationMsg();
                    observer.onSysMessage(message);
                    DebugLog.print(data);
                }
                return;
            } else if (ctype == 2) {
                // Broadcasts send only the localized msg text to observers, not the parsed object.
                BaseRoomMsg broadMsg = gson.fromJson(data, BaseRoomMsg.class);
                DebugLog.print("sym", "data.toString()-->" + data);
                if (null != observer && null != broadMsg) {
                    broadMsg.localizationMsg();
                    observer.onBroadcastMsg(broadMsg.getMsg());
                }

            } else {
                // Every ctype other than 1 and 2, including 0 when the extension carries no ctype,
                // is treated as a game message.
                BaseRoomMsg gameMsg = gson.fromJson(data, BaseRoomMsg.class);
                DebugLog.print("sym", "data.toString()-->" + data);
                if (null != observer && null != gameMsg) {
                    gameMsg.localizationMsg();
                    observer.onGameMessage(gameMsg.getMsg());
                }
            }
        } else if (type == 19) { // 房间升级
            // Level-up tips are delivered as the parsed object; the floating-window case queues
            // and returns first.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                return;
            }
            RoomLevelUpTips levelUpTips = gson.fromJson(data, RoomLevelUpTips.class);
            if (null != observer) {
                observer.onLevelUp(levelUpTips);
            }
        } else if (type == 21) { // 刷新房间
            // A room refresh carries no payload that is read; observers get a bare onRoomRefresh.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                return;
            }
            if (observer != null) {
                observer.onRoomRefresh();
            }
        } else if (type == 22) {
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                return;
            }
            // The parsed Event object is passed on as is, without localization.
            Event event = gson.fromJson(data, Event.class);
            if (null != observer) {
                observer.onEvent(event);
            }
        } else if (type == 25) { // 用户加入公屏
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                return;
            }
            // The parsed uid is logged, then overwritten with the sender's account, so observers
            // see the account of whoever sent the message.
            ChatRoomUserInfoResponse.ChatBaseRoomInfo info = gson.fromJson(data, ChatRoomUserInfoResponse.ChatBaseRoomInfo.class);
            LogUtil.getInstance().debug("handleCustomMessage", "user joined:" + info.getUid());
            info.setUid(chatRoomMessage.getFromAccount());
            if (null != observer && null != info) {
                info.localizationMsg();
                observer.onUserJoined(info);
            }
        } else if (type == 26) {
            // Queueing in floating-window mode does not return, so the online list is still
            // decoded and delivered afterwards.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
            }
            try {
                String decoded = decodeUrl(data);
                RoomOnlineListResponse.RoomOnlineInfo userlist = gson.fromJson(decoded, RoomOnlineListResponse.RoomOnlineInfo.class);
                DebugLog.print("live_broadcast_change", data);
                if (null != observer) {
                    observer.onOnlineListUpdated(userlist);
                    // After the list update, the logged-in user is looked up among the top
                    // broadcasters; onAudioMuted receives true when that entry's audioMuted value
                    // is 0, and is not called when the user is not listed.
                    RoomUserInfo roomUserInfo = findSelfUser(userlist.getTops_broadcaster());
                    if (roomUserInfo != null) {
                        observer.onAudioMuted(roomUserInfo.getAudioMuted() == 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 28) { // 转盘宝箱播报
            // Wheel box broadcasts are shown as award text tagged WheelSurfAward; parse errors are
            // printed and dropped.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                return;
            }
            try {
                BaseRoomMsg musicMaike = gson.fromJson(data, BaseRoomMsg.class);
                if (null != observer && null != musicMaike) {
                    musicMaike.localizationMsg();
                    observer.onAwardMessage(ChatMessageType.WheelSurfAward, musicMaike.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 29) { // 房间口令红包
            // Password red-bag messages are localized and passed as the parsed object.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                return;
            }
            RedBagMsg redBagMsg = gson.fromJson(data, RedBagMsg.class);
            if (null != observer && null != redBagMsg) {
                redBagMsg.localizationMsg();
                observer.onRedBag(redBagMsg);
            }
        } else if (type == 31) { // 转盘礼物赠送广播
            // Wheel gift broadcasts are localized and handed to onWheelSurf.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
                return;
            }
            ChatRoomUserInfoResponse.WheelSurfBao baseProtocol = gson.fromJson(data, ChatRoomUserInfoResponse.WheelSurfBao.class);
            if (null != observer && null != baseProtocol) {
                baseProtocol.localizationMsg();
                observer.onWheelSurf(baseProtocol);
            }
        } else if (type == Game_award.getId()) { //娱乐游戏抽中公屏消息
            // Game award lines are gated on ChatRoomController being in a room rather than on the
            // floating-window state, and are tagged LuckNumGameAward.
            if (!ChatRoomController.getInstance().isInRoom()) {
                return;
            }
            try {
                BaseRoomMsg baseRoomMsg = gson.fromJson(data, BaseRoomMsg.class);
                if (null != observer && null != baseRoomMsg) {
                    baseRoomMsg.localizationMsg();
                    observer.onAwardMessage(ChatMessageType.LuckNumGameAward, baseRoomMsg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 34) { // 用户进入房间
            // Join notices are queued in floating-window mode and still decoded and delivered; a
            // decoding failure is silently ignored.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
            }
            try {
                data = decodeUrl(data);
                RoomPKStartResponse.RoomUserJoinInfo roomInfo = gson.fromJson(data, RoomPKStartResponse.RoomUserJoinInfo.class);
                if (null != observer && null != roomInfo) {
                    roomInfo.localizationMsg();
                    observer.onUserJoinedRoom(roomInfo);
                }
            } catch (UnsupportedEncodingException e) {

            }
        } else if (type == 38) {
            // Like type 34 this payload is URL-encoded and compressed, and is delivered even after
            // being queued in floating-window mode.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
            }
            try {
                data = decodeUrl(data);
                RoomPKStartResponse.RoomUserJoinInfo roomInfo = gson.fromJson(data, RoomPKStartResponse.RoomUserJoinInfo.class);
                // A room id in the payload must pass isValideRoom; a payload without a room id
                // skips this check.
                if (!TextUtils.isEmpty(roomInfo.getRoomid())) {
                    if (!RoomInfoCache.getInstance().isValideRoom(roomInfo.getRoomid())) {
                        LogUtil.getInstance().debug("handleCustomMessage", "not isValideRoom:" + roomInfo.getRoomid());
                        return;
                    }
                }
                LogUtil.getInstance().debug("handleCustomMessage", "user onDownMemberVideo:" + roomInfo.getAdduid());
                if (null != observer && null != roomInfo) {
                    roomInfo.localizationMsg();
                    observer.onUserVideoDown(roomInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 45) { // 房间更新公告
            // Room notices are delivered in every mode, since this branch has no floating-window
            // check.
            RoomNotice roomNotice = gson.fromJson(data, RoomNotice.class);
            if (null != observer) {
                observer.onNotice(roomNotice);
            }
        } else if (type == 46) { //  广播榜更新
            try {
                // Broadcast ranking changes arrive URL-encoded and compressed and are delivered in
                // every mode.
                data = decodeUrl(data);
                RoomPKStartResponse.RoomBroadcastChange baseRoomUserInfo = gson.fromJson(data, RoomPKStartResponse.RoomBroadcastChange.class);
                if (null != observer && null != baseRoomUserInfo) {
                    observer.onBroadcastChanged(baseRoomUserInfo);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (type == 47) {
            // The rank list is queued in floating-window mode and still delivered, but only when
            // it parses to a non-empty list.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().addChatRoomMessage(chatRoomMessage);
            }
            List<RoomRankBean> list = gson.fromJson(data, new TypeToken<List<RoomRankBean>>() {
            }.getType());
            if (null != list && list.size() > 0 && null != observer) {
                observer.onRankList(list);
            }
        } else if (type == 48) {
            // In floating-window mode the floating view is removed first, using the stored
            // context, before observers are told of the forced logout.
            if (RoomInfoCache.getInstance().isFloatingWindow()) {
                RoomInfoCache.getInstance().removeWindowFloatView(context);
            }
            KickOutBean info = gson.fromJson(data, KickOutBean.class);
            //强退提示
            if (null != observer) {
                // The uid comes from the parsed KickOutBean and is passed on unchanged.
                observer.onForceLogout(info.getUid());
            }
        } else if (type == 49) {
            // A reset notice carries nothing that is read and is delivered in every mode.
            if (null != observer) {
                observer.onRoomReset();
            }
        } else if (type == 52) {
            String TAG = "测试发给h5";
            Log.d(TAG, "收到52消息");
            Log.d(TAG, "开始获取TransparentH5Activity");
            // The raw data string is forwarded to the foreground activity only when it is a
            // TransparentH5Activity; any other activity, or none, just produces a log line.
            Activity activity = LoveClubApplication.currentActivity;
            Log.d(TAG, "已获取TransparentH5Activity");
            Log.d(TAG, "CharHelper已发送");
            try {
                if (activity != null) {
                    String callName = "yes";
                    if (activity instanceof TransparentH5Activity) {
                        TransparentH5Activity transparentH5Activity = (TransparentH5Activity) activity;
                        transparentH5Activity.phoneCallJsDDSProgress(data);
                    } else {
                        callName = "no";
                    }
                    Log.d("flag_zan", callName);
                } else {
                    Log.e("flag_zan", "activity为空");
                }
            } catch (Exception e) {
                Log.e("flag_zan", e.toString());
            }
            Log.d(TAG, "已发送0");
        } else if (type == 223) { // 设置了观看模式
            // Watch-mode settings are parsed and delivered in every mode, without localization.
            LiveSetResponse.LiveSetBean model = gson.fromJson(data, LiveSetResponse.LiveSetBean.class);
            if (null != observer) {
                observer.onLiveSettingChanged(model);
            }
        }

    }

    /**
     * Detaches this helper from ChatRoomManager and drops all observers, so nothing is delivered
     * until a listener and observers are registered again.
     */
    private void reset() {
        context = null;
        ChatRoomManager.getInstance().removeListener(this);
        releaseObserver();
    }

    /**
     * Posts to the main thread because it shows a toast and tears down the floating live view. The
     * context field is read when the task runs, not when it is posted.
     */
    private void forceLogout(final String toast) {
        AppExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(toast)) {
                    UserViewUtils.showToast(toast);
                }
                // The toast only shows for a non-empty message; type 4 passes null, so it leaves
                // the room without a toast.
                RoomInfoCache.getInstance().forceLogoutLive(context);
            }
        });

    }

    @Override
    public String getRoomId() {
        // Reports the room id currently held in RoomInfoCache.
        return RoomInfoCache.getInstance().getChatRoomid();
    }

    @Override
    public void onKickOut(ChatRoomKickOutEvent roomKickOutEvent) {
        // In floating-window mode only a CHAT_ROOM_INVALID kick is acted on, with a toast and a
        // forced logout, and only when init has set a context; every other reason is dropped
        // without reaching the observers.
        if (RoomInfoCache.getInstance().isFloatingWindow()) {
            if (roomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                if (context != null) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.live_end_tips_title));
                    RoomInfoCache.getInstance().forceLogoutLive(context);
                }
            }
            return;
        }
        // Outside floating-window mode every kick event is forwarded unchanged.
        if (null != observer) {
            observer.onKickOut(roomKickOutEvent);
        }
    }

    @Override
    public void onNotification(ChatRoomMessage message) {
        // Messages without an attachment carry no targets or notification type and are ignored.
        if (message.getAttachment() == null) {
            return;
        }
        String sessionId = message.getSessionId();
        // The attachment is cast directly; messages reach this method from onReceiveMessages only
        // when their type is notification.
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
        LogUtil.getInstance().info("║ " + "handleNotification-->NotificationType:" + attachment.getType());
        LogUtil.getInstance().info("║ " + "handleNotification-->ChatRoomNotificationAttachment--extention:" + attachment.getExtension());
        List<String> targets = attachment.getTargets();
        LogUtil.getInstance().info("║ " + "handleNotification-->targets:" + targets);
        // Builds one member per target account and runs handleMemberChanged for each, so a
        // notification listing three accounts yields three observer calls.
        if (targets != null) {
            for (String target : targets) {
                ChatRoomMember member = new ChatRoomMember();
                member.setAccount(target);
                member.setExtension(attachment.getExtension());
                // Every member shares the attachment's extension map; nickname and appface are
                // copied into nick and avatar only when present and non-empty.
                if (attachment.getExtension() != null) {
                    if (!TextUtils.isEmpty((String) attachment.getExtension().get("nickname"))) {
                        member.setNick((String) attachment.getExtension().get("nickname"));
                    }
                    if (!TextUtils.isEmpty((String) attachment.getExtension().get("appface"))) {
                        member.setAvatar((String) attachment.getExtension().get("appface"));
                    }
                }
                handleMemberChanged(message, attachment.getType(), member);
            }
        }
    }

    @Override
    public void onStatusChanged(ChatRoomStatusChangeData roomOnlineStatus) {
        // Status changes for any other room than the cached one are ignored; the status is logged
        // before the floating-window check.
        if (!roomOnlineStatus.roomId.equals(RoomInfoCache.getInstance().getChatRoomid())) {
            return;
        }
        LogUtil.getInstance().info("chat room online status changed to " + roomOnlineStatus.status.name());
        // In floating-window mode status changes are logged but not forwarded.
        if (RoomInfoCache.getInstance().isFloatingWindow()) return;
        if (null != observer) {
            observer.onOnlineStatusChanged(roomOnlineStatus);
        }
    }

    @Override
    public void onOnlineCount(Integer onlineCount) {
        // The online count is logged together with the floating-window flag before any filtering.
        LogUtil.getInstance().debug("autoClosePhoneObserver-->isFloatingWindow:" + RoomInfoCache.getInstance().isFloatingWindow() + ",value:" + onlineCount);
        if (RoomInfoCache.getInstance().isFloatingWindow()) {
            if (onlineCount != 0) {
            }
            return;
        }
        // Outside floating-window mode the count goes to onAutoClosePhone; in that mode it is
        // dropped.
        if (null != observer) {
            observer.onAutoClosePhone(onlineCount);
        }
    }

    @Override
    public void onTextMessage(ChatRoomMessage info) {
        // Handles text messages whose remote extension carries a numeric "type". Several values
        // have dedicated branches below; every other value is handed to handleCustomMessage with
        // the extension's data and ctype.
        Map<String, Object> content = info.getRemoteExtension();
        // The whole extension is serialized up front; the marquee branches parse this full JSON
        // rather than a nested data field.
        String contents=gson.toJson(content);
        if (content != null && content.size() > 0) {
            try {
                // The cast unboxes the stored value, so a missing type or a non-Integer value
                // throws, and the outer catch logs the message and drops it.
                int type = (int) content.get("type");
                if (type == 4) { // 房间被关闭通知
                    // In floating-window mode a forced logout without a toast is posted, and
                    // observers are still told the room ended.
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        forceLogout(null);
                    }
                    if (null != observer) {
                        observer.onRoomEnd();
                    }
                } else if (type == 5) {
                    // Entry notices from the logged-in user are skipped; in floating-window mode
                    // the message is queued and nothing else happens.
                    if (UserLoginInfo.getInstance().isSelf(info.getFromAccount())) return;
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    // sex, level and nickname have no fallback, so a message lacking sex or level
                    // throws and is dropped by the outer catch.
                    int sex = (int) content.get("sex");
                    int grade = (int) content.get("level");
                    String nickname = (String) content.get("nickname");
                    String honorStr = (String) content.get("honor");
                    int tier = 0;
                    // The optional numeric fields each get their own try: a missing key unboxes
                    // null and a non-Integer value fails the cast, and either way the field
                    // becomes 0.
                    try {
                        tier = (int) content.get("costlevel");
                    } catch (Exception e) {
                        tier = 0;
                    }

                    int exprank = 0;
                    try {
                        exprank = (int) content.get("rcostlevel");
                    } catch (Exception e) {
                        exprank = 0;
                    }
                    int mystery = 0;
                    try {
                        mystery = (int) content.get("mystery");
                    } catch (Exception e) {
                        mystery = 0;
                    }
                    int joinOnlineLevel = 0;
                    try {
                        joinOnlineLevel = (int) content.get("super_dan");
                    } catch (Exception e) {
                        joinOnlineLevel = 0;
                    }
                    String joinOnlineIcon = "";
                    try {
                        joinOnlineIcon = (String) content.get("member");
                    } catch (Exception e) {
                        joinOnlineIcon = "";
                    }
                    int localIcon = 0;
                    try {
                        localIcon = (int) content.get("super_dan2");
                    } catch (Exception e) {
                        localIcon = 0;
                    }
                    String joinOnlineLevel1 = "";
                    try {
                        joinOnlineLevel1 = (String) content.get("appface");
                    } catch (Exception e) {
                        joinOnlineLevel1 = "";
                    }
                    // honor arrives as a JSON string and is parsed separately into a RoomHonor; a
                    // null string gives a null honor.
                    RoomHonor honor = gson.fromJson(honorStr, RoomHonor.class);
                    if (null != observer) {
                        // playType 1 marks this entry kind; type 6 sends 0 and type 43 sends 3, so
                        // receivers can tell the three apart.
                        observer.onAudienceEnter(info.getFromAccount(), info.getContent(),joinOnlineLevel1, 1, nickname, sex, grade, honor, tier, exprank, mystery, joinOnlineLevel, joinOnlineIcon, localIcon);
                    }
                } else if (type == 6) {
                    // This entry variant carries fewer fields than type 5, so the super_dan,
                    // member and super_dan2 values go out as 0, null and 0.
                    if (UserLoginInfo.getInstance().isSelf(info.getFromAccount())) return;
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    int sex = (int) content.get("sex");
                    int grade = (int) content.get("level");
                    String nickname = (String) content.get("nickname");
                    int tier = 0;
                    try {
                        tier = (int) content.get("costlevel");
                    } catch (Exception e) {
                        tier = 0;
                    }

                    int exprank = 0;
                    try {
                        exprank = (int) content.get("rcostlevel");
                    } catch (Exception e) {
                        exprank = 0;
                    }
                    String honorStr = (String) content.get("honor");
                    RoomHonor honor = gson.fromJson(honorStr, RoomHonor.class);
                    int mystery = 0;
                    try {
                        mystery = (int) content.get("mystery");
                    } catch (Exception e) {
                        mystery = 0;
                    }
                    String joinOnlineLevel1 = "";
                    try {
                        joinOnlineLevel1 = (String) content.get("appface");
                    } catch (Exception e) {
                        joinOnlineLevel1 = "";
                    }
                    if (null != observer) {
                        observer.onAudienceEnter(info.getFromAccount(), info.getContent(),joinOnlineLevel1, 0, nickname, sex, grade, honor, tier, exprank, mystery,0,null,0);
                    }
                } else if (type == 7) {
                    // 不处理
                } else if (type == 8) {
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    // Type 8 is the only entry notice not filtered for the user's own messages.
                    int sex = (int) content.get("sex");
                    int grade = (int) content.get("level");
                    // String.valueOf keeps whatever type the uid has, so 5 becomes "5" and a
                    // missing uid becomes "null".
                    String uid = String.valueOf(content.get("uid"));
                    String nickname = (String) content.get("nickname");
                    // Sender and target names are joined with a comma, so "A" and "B" produce
                    // "A,B" for onUserEnterNotice.
                    nickname += "," + (String) content.get("to_nickname");
                    int tier = 0;
                    try {
                        tier = (int) content.get("costlevel");
                    } catch (Exception e) {
                        tier = 0;
                    }

                    int exprank = 0;
                    try {
                        exprank = (int) content.get("rcostlevel");
                    } catch (Exception e) {
                        exprank = 0;
                    }
                    String honorStr = (String) content.get("honor");
                    RoomHonor honor = gson.fromJson(honorStr, RoomHonor.class);
                    int mystery = 0;
                    try {
                        mystery = (int) content.get("mystery");
                    } catch (Exception e) {
                        mystery = 0;
                    }
                    if (null != observer) {
                        observer.onUserEnterNotice(uid, nickname, sex, grade, honor, tier, exprank, mystery);
                    }
                } else if (type == 9) {
                    // Gift text is passed as the raw message content, and the user's own messages
                    // are skipped.
                    if (UserLoginInfo.getInstance().isSelf(info.getFromAccount())) return;
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    if (null != observer) {
                        observer.onGiftSent(info.getFromAccount(), info.getContent());
                    }
                } else if (type == 10) {
                    // Special messages follow the same self and floating-window rules as the gift
                    // text above.
                    if (UserLoginInfo.getInstance().isSelf(info.getFromAccount())) return;
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    if (null != observer) {
                        observer.onSpecialMessage(info.getFromAccount(), info.getContent());
                    }
                } else if (type == 11) {
                    // In floating-window mode a notice text forces a logout with the content as
                    // its toast instead of being shown in the room.
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        forceLogout(info.getContent());
                        return;
                    }
                    if (null != observer) {
                        observer.onNoticeText(info.getContent());
                    }
                } else if (type == 27) {
                    // Broadcast text behaves like type 11: in floating-window mode it forces a
                    // logout with the content as toast.
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        forceLogout(info.getContent());
                        return;
                    }
                    if (null != observer) {
                        observer.onBroadcastText(info.getContent());
                    }
                } else if (type == 17) {
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    // The cast is unchecked; the list is passed on as stored in the extension.
                    List<String> list = (List<String>) content.get("data");
                    if (null != observer) {
                        observer.onLuckyList(list);
                    }
                } else if (type == 18) { // 在线列表昵称修改
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    // The uid is stringified like in type 8, so numeric and text uids both work.
                    String uid = String.valueOf(content.get("uid"));
                    String nickname = (String) content.get("nickname");
                    if (null != observer) {
                        observer.onUserNickChanged(uid, nickname);
                    }
                } else if (type == 20) { // 周星
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    // data is a nested map here, so it is turned back into JSON to let Gson build
                    // the WeekStar object.
                    String chatRoomInfo = gson.toJson(content.get("data"));
                    WeekStar weekStar = gson.fromJson(chatRoomInfo, WeekStar.class);
                    if (null != observer && null != weekStar) {
                        weekStar.localizationMsg();
                        observer.onWeekStar(weekStar);
                    }
                } else if (type == 43) {
                    // The user's own messages are skipped here by comparing the sender with the
                    // login uid as text rather than through isSelf.
                    if (info.getFromAccount().equals("" + UserLoginInfo.getInstance().getUid())) {
                        return;
                    }
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    int sex = (int) content.get("sex");
                    int grade = (int) content.get("level");
                    String nickname = (String) content.get("nickname");
                    int tier = 0;
                    try {
                        tier = (int) content.get("costlevel");
                    } catch (Exception e) {
                        tier = 0;
                    }

                    int exprank = 0;
                    try {
                        exprank = (int) content.get("rcostlevel");
                    } catch (Exception e) {
                        exprank = 0;
                    }
                    String honorStr = (String) content.get("honor");
                    RoomHonor honor = gson.fromJson(honorStr, RoomHonor.class);
                    int mystery = 0;
                    try {
                        mystery = (int) content.get("mystery");
                    } catch (Exception e) {
                        mystery = 0;
                    }
                    String joinOnlineLevel1 = "";
                    try {
                        joinOnlineLevel1 = (String) content.get("appface");
                    } catch (Exception e) {
                        joinOnlineLevel1 = "";
                    }
                    if (null != observer) {
                        observer.onAudienceEnter(info.getFromAccount(), info.getContent(), joinOnlineLevel1, 3, nickname, sex, grade, honor, tier, exprank, mystery, 0, null, 0);
                    }
                } else if (type == 23) {
                    // ctype defaults to 0 when absent and is read only for the self-check below.
                    int ctypes = 0;
                    if (null != content.get("ctype")) {
                        ctypes = (int) content.get("ctype");
                    }

                    // Marquees sent by the logged-in user are skipped unless ctype is 53, which
                    // lets that one kind through from the user too.
                    if (UserLoginInfo.getInstance().isSelf(info.getFromAccount()) && ctypes != 53) {
                        return;
                    }
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    // The marquee is built from the whole extension JSON; unlike most branches it
                    // is localized before the observer check.
                    MarqueeMessage m = gson.fromJson(contents, MarqueeMessage.class);
                    m.localizationMsg();
                    if (null == observer) return;
                    observer.onMarquee(m);
                } else if (type == Game_award_maqueque.getId()) { //娱乐游戏抽中横屏跑马灯消息
                    // Game award marquees are gated on ChatRoomController being in a room and are
                    // parsed from the whole extension like type 23.
                    if (!ChatRoomController.getInstance().isInRoom()) {
                        return;
                    }
                    MarqueeMessage m = gson.fromJson(contents, MarqueeMessage.class);
                    m.localizationMsg();
                    if (null == observer) return;
                    observer.onMarquee(m);
                }  else if (type == 54) { // 公屏消息
                    // data holds a JSON list of messages; each one is localized and the second
                    // entry of its text list is sent as a game message.
                    String listData = content.get("data").toString();
                    List<BaseRoomMsg> list = gson.fromJson(listData, new TypeToken<List<BaseRoomMsg>>() {
                    }.getType());
                    if (null == list || list.size() <= 0) return;
                    for (int i = 0; i < list.size(); i++) {
                        BaseRoomMsg baseProtocol = list.get(i);
                        if (null != observer) {
                            baseProtocol.localizationMsg();
                            // The text list must hold at least two entries, otherwise get(1)
                            // throws and the outer catch drops the rest of the batch.
                            observer.onGameMessage(baseProtocol.getText_list().get(1).getMsg());
                        }
                    }
                } else if (type == 44) {

                    // In floating-window mode the floating view is removed first, and observers
                    // are told the room closed in either mode.
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().removeWindowFloatView(context);
                    }
                    if (null != observer) {
                        observer.onRoomClosed();
                    }
                } else {
                    try {
                        // A missing data field makes toString throw, so such messages are logged
                        // here and never reach handleCustomMessage.
                        String contentsTemp = content.get("data").toString();
                        int ctype = 0;
                        Object ctypeTemp = content.get("ctype");
                        if (ctypeTemp != null) {
                            // ctype is optional and stays 0 when the extension does not carry it.
                            ctype = (int) ctypeTemp;
                        }
                        handleCustomMessage(type, ctype, contentsTemp, info);
                    } catch (Exception e) {
                        LogUtil.getInstance().error(e);
                    }

                }
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }
        }
    }

    @Override
    public void onCustomMessage(ChatRoomMessage info) {
        // Handles custom messages; its type values are a separate set from the text-message types,
        // so type 4 here is a gift sent, not the room-end notice.
        Map<String, Object> content = info.getRemoteExtension();
        // Captured before any field is removed, so the logged giftContent still includes honor.
        String contents=gson.toJson(content);
        if (content != null && content.size() > 0) {
            try {
                // A missing or non-Integer type throws here, and the outer catch logs the message.
                int type = (int) content.get("type");
                // Type 0 carries nothing to show and ends processing.
                if (type == 0) {
                    return;
                }

                // Types 2 and 278 share the gift-received path.
                if (type == 2 || type == 278) {
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    // Any failure reading or parsing honor is ignored and leaves honor null, so
                    // the gift is still shown.
                    RoomHonor honor = null;
                    try {
                        String honorStr = (String) content.get("honor");
                        honor = gson.fromJson(honorStr, RoomHonor.class);
                        // honor is removed from the map before it is re-serialized, and the parsed
                        // RoomHonor is attached afterwards with setHonor.
                        content.remove("honor");
                    } catch (Exception e) {

                    }
                    // The remaining extension becomes JSON again so Gson can build the gift object
                    // from it.
                    String giftContents = gson.toJson(content);
                    LogUtil.getInstance().printJson("sym", "giftContent:", contents);
                    ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData chatBaseRoomSendGiftData = gson.fromJson(giftContents,
                            ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData.class);
                    // Unlike type 4, the parsed gift is used without a null check before setHonor.
                    chatBaseRoomSendGiftData.setHonor(honor);
                    chatBaseRoomSendGiftData.localizationMsg();
                    if (null != observer) {
                        observer.onGiftReceived(info.getFromAccount(), chatBaseRoomSendGiftData);
                    }

                } else if (type == 3) { // 点赞
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    // realLike, level and sex have no fallback; if any is missing or not an
                    // Integer the whole message is dropped by the outer catch.
                    int realCount = (int) content.get("realLike");
                    int grade = (int) content.get("level");
                    int sex = (int) content.get("sex");
                    String nickname = (String) content.get("nickname");
                    String honorStr = (String) content.get("honor");
                    int tier = 0;
                    try {
                        tier = (int) content.get("costlevel");
                    } catch (Exception e) {
                        tier = 0;
                    }

                    int exprank = 0;
                    try {
                        exprank = (int) content.get("rcostlevel");
                    } catch (Exception e) {
                        exprank = 0;
                    }
                    RoomHonor honor = gson.fromJson(honorStr, RoomHonor.class);
                    int mystery = 0;
                    // On failure mystery keeps its initial 0; the stack trace is printed instead
                    // of being silently ignored.
                    try {
                        mystery = (int) content.get("mystery");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != observer) {
                        observer.onUserRewards(info.getFromAccount(), nickname, realCount, sex, grade, honor, tier,
                                exprank, mystery);
                    }
                } else if (type == 4) {
                    // Gifts sent follow the gift-received path but go to onGiftSent, and only when
                    // the parsed object is non-null.
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    RoomHonor honor = null;
                    try {
                        String honorStr = (String) content.get("honor");
                        honor = gson.fromJson(honorStr, RoomHonor.class);
                        content.remove("honor");
                    } catch (Exception e) {

                    }
                    String giftContents = gson.toJson(content);
                    LogUtil.getInstance().printJson("sym", "giftContent:", contents);
                    ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData chatBaseRoomSendGiftData = gson.fromJson(giftContents,
                            ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData.class);
                    chatBaseRoomSendGiftData.setHonor(honor);
                    if (null != observer && null != chatBaseRoomSendGiftData) {
                        chatBaseRoomSendGiftData.localizationMsg();
                        observer.onGiftSent(info.getFromAccount(), chatBaseRoomSendGiftData);
                    }

                } else if (type == 279) { // 心情
                    // Mood messages have no floating-window check, and onReceiveMessages lets them
                    // through even when the logged-in user sent them.
                    RoomHonor honor = null;
                    try {
                        String honorStr = (String) content.get("honor");
                        honor = gson.fromJson(honorStr, RoomHonor.class);
                        content.remove("honor");
                    } catch (Exception e) {

                    }
                    String emtoContents = gson.toJson(content);
                    LogUtil.getInstance().printJson("sym", "giftContent:", contents);
                    EmtoResponse emtoResponse = gson.fromJson(emtoContents, EmtoResponse.class);
                    emtoResponse.setHonor(honor);
                    emtoResponse.localizationMsg();
                    if (null != observer) {
                        observer.onEmotoReceived(info.getFromAccount(), emtoResponse);
                    }

                } else if (type == 280) { // 金宝箱扭蛋
                    // Golden box gacha messages carry their chest list URL-encoded and compressed
                    // inside the extension.
                    if (RoomInfoCache.getInstance().isFloatingWindow()) {
                        RoomInfoCache.getInstance().addChatRoomMessage(info);
                        return;
                    }
                    RoomHonor honor = null;
                    try {
                        String honorStr = (String) content.get("honor");
                        honor = gson.fromJson(honorStr, RoomHonor.class);
                        content.remove("honor");
                    } catch (Exception e) {

                    }
                    // fastjson is used here so one field can be swapped in place before Gson
                    // builds the final object.
                    com.alibaba.fastjson.JSONObject listHttpResponseObj = com.alibaba.fastjson.JSON.parseObject(gson.toJson(content));
                    // decodeUrl restores the chest list JSON; a missing field makes decoding throw
                    // and the outer catch drops the message.
                    String result_1 = decodeUrl(listHttpResponseObj.getString("magic_ball_list_chest"));
                    // The encoded string is replaced by a parsed array so the gift object receives
                    // a real list instead of text.
                    listHttpResponseObj.put("magic_ball_list_chest", com.alibaba.fastjson.JSON.parseArray(result_1));
                    String giftContents = listHttpResponseObj.toJSONString();
                    LogUtil.getInstance().printJson("sym", "giftContent:", contents);
                    ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData chatBaseRoomSendGiftData = gson.fromJson(giftContents,
                            ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData.class);
                    chatBaseRoomSendGiftData.setHonor(honor);
                    chatBaseRoomSendGiftData.localizationMsg();
                    if (null != observer) {
                        observer.onGiftReceived(info.getFromAccount(), chatBaseRoomSendGiftData);
                    }

                }

            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }
        }
    }

    /**
     * Joins the room whose id RoomInfoCache holds; the result comes back through onEnterSuccess,
     * onEnterFailed or onEnterException.
     */
    public void enterChatRoom() {
        // A join still in flight is aborted so only the newest request can report back.
        if (enterFuture != null) {
            enterFuture.abort();
            enterFuture = null;
        }
        // The room id is read when the request is built, so the cache must hold the target room
        // before this call.
        EnterChatRoomData data = new EnterChatRoomData(RoomInfoCache.getInstance().getChatRoomid());
        // Re-registers this helper as a listener, which reset removes, so messages flow again
        // after init.
        ChatRoomManager.getInstance().updateListener(this, true);
        Map<String, Object> exts = new HashMap<>();
        data.setNotifyExtension(exts);
        data.setNick(UserLoginInfo.getInstance().getNickname());
        data.setAvatar(UserLoginInfo.getInstance().getAppface());

        // The request is kept in enterFuture so a later call can abort it.
        enterFuture = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 3);
        enterFuture.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                LogUtil.getInstance().debug("enterChatRoom---success");
                // Each callback clears enterFuture first, so a completed request is never aborted
                // by the next enterChatRoom.
                enterFuture = null;
                if (null != observer) {
                    observer.onEnterSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.getInstance().error("enterChatRoom---enter chat room failed, callback code=" + code);
                enterFuture = null;
                if (null != observer) {
                    observer.onEnterFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.getInstance().error("enter chat room exception, e=" + exception.getMessage());
                enterFuture = null;
                if (null != observer) {
                    observer.onEnterException(exception);
                }
            }
        });
    }

    public void onReceiveMessages(List<ChatRoomMessage> messages) {
        // Empty and null batches are ignored. Messages are handled one by one in arrival order on
        // the caller's thread.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        try {
            long time1 = System.currentTimeMillis();
            for (ChatRoomMessage message : messages) {
                long time2 = System.currentTimeMillis();
                // A null entry is logged and skipped without stopping the batch.
                if (message == null) {
                    LogUtil.getInstance().error("receive chat room message null");
                    continue;
                }
                // Only text, notification and custom messages are handled; other SDK message types
                // are passed over.
                if (message.getMsgType() == MsgTypeEnum.text) {
                    onTextMessage(message);
                } else if (message.getMsgType() == MsgTypeEnum.notification) {
                    onNotification(message);
                } else if (message.getMsgType() == MsgTypeEnum.custom) {
                    // Custom messages from the logged-in user are skipped, except type 279, so the
                    // user's own mood messages still show.
                    if (String.valueOf(message.getRemoteExtension().get("type")).equals("279") || !message.getFromAccount().equals("" + UserLoginInfo.getInstance().getUid())) {
                        onCustomMessage(message);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears any earlier listener and observers before starting, so observers must be registered
     * after this call.
     */
    public void init(Context context) {
        reset();
        // The argument is not used; the application context is stored instead.
        this.context = LoveClubApplication.getInstance();
        // Starts ChatRoomManager monitoring; this helper only receives messages again once
        // enterChatRoom re-adds it as a listener.
        ChatRoomManager.getInstance().startMonitor();
    }

    /**
     * Same as reset, but any exception thrown while tearing down is swallowed.
     */
    public void destroy() {
        try {
            reset();
        } catch (Exception e) {

        }
    }

    /**
     * Adds an observer when on is true and removes it when false; a null observer is ignored.
     */
    public void registerObserver(RoomObserver observer, boolean on) {
        LogUtil.getInstance().info("registerRoomHelperObserver：" + observer + ",register:" + on);
        if (observer == null) {
            return;
        }
        // The dispatcher is created on first use, even for a removal.
        if (null == this.observer) {
            this.observer = new ObserverDispatcher();
        }
        if (on) {
            this.observer.addObserver(observer);
        } else {
            this.observer.removeObserver(observer);
        }
    }

    /**
     * Callbacks the helper fires for parsed room events; PK callbacks come from PkCallback.
     */
    public interface RoomObserver extends PkCallback {

        /**
         * Receives the uid from a type-48 kick-out payload.
         */
        void onForceLogout(String uid);

        /**
         * Fired for custom type 3; count is the message's realLike value.
         */
        void onUserRewards(String account, String nickname, int count, int sex, int grade, RoomHonor honor, int tier,
                           int exprank, int mystery);

        /**
         * 进入房间
         */
        void onAudienceEnter(String account, String content, String appface,
                             int playType, String nickname, int sex, int level,
                             RoomHonor honor, int tier, int exprank, int mystery,
                             int superDan, String member, int superDan2);


        /**
         * Receives the localized msg text of a type-16, ctype-2 broadcast.
         */
        void onBroadcastMsg(String msg);


        /**
         * Receives type-16 game messages and the second text entry of each type-54 message.
         */
        void onGameMessage(String msg);

        /**
         * Text variant, fired for text-message type 9 with the raw content.
         */
        void onGiftSent(String account, String otherContent);

        /**
         * Parsed variant, fired for custom type 4.
         */
        void onGiftSent(String account, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData other);

        /**
         * Fired for custom types 2, 278 and 280.
         */
        void onGiftReceived(String account, ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData other);

        void onSpecialMessage(String account, String content);

        void onStatusMessage(int code, String msg);

        void onRoomRefresh();

        void onRoomReset();

        void onWeekStar(WeekStar model);

        void onLevelUp(RoomLevelUpTips message);

        void onUserJoined(ChatRoomUserInfoResponse.ChatBaseRoomInfo member);

        void onEnterException(Throwable exception);

        void onEnterSuccess(EnterChatRoomResultData result);

        void onEnterFailed(int code);

        /**
         * Receives the member built from a member-exit notification.
         */
        void onRoomMemberExit(ChatRoomMember member);

        void onManagerAdded(ChatRoomMember member);

        void onManagerRemoved(ChatRoomMember member);

        void onBlackListAdded(ChatRoomMember member);

        void onBlackListRemoved(ChatRoomMember member);

        /**
         * Receives the admins list from a type-15 payload.
         */
        void onAdminsUpdated(List<String> admins);

        void onOnlineStatusChanged(ChatRoomStatusChangeData onlineStatus);

        void onKickOut(ChatRoomKickOutEvent roomKickOutEvent);

        void onNotice(RoomNotice message);

        void onUserNickChanged(String uid, String nickname);

        void onEvent(Event event);

        String name();

        void onLuckyList(List<String> data);

        void onBroadcastText(String contents);

        /**
         * 房间结束
         */
        void onRoomEnd();

        /**
         * 房间关闭
         */
        void onRoomClosed();

        void onNoticeText(String contents);

        void onRedBag(RedBagMsg msg);

        void onEmotoReceived(String from, EmtoResponse emtoResponse);

        void onMarquee(MarqueeMessage message);

        void onSysMessage(CustomSysRoomMessage message);

        void onAwardMessage(ChatMessageType type, String msg);

        /**
         * Fired for type 26 with the decoded online list.
         */
        void onOnlineListUpdated(RoomOnlineListResponse.RoomOnlineInfo userlist);

        /**
         * Fired for type 14 with the decoded online list.
         */
        void onOnlineListRefresh(RoomOnlineListResponse.RoomOnlineInfo userlist);

        /**
         * true when the user's own entry in the type-26 top broadcaster list has audioMuted 0.
         */
        void onAudioMuted(boolean audioOn);

        /**
         * 设置了观看模式
         */
        void onLiveSettingChanged(LiveSetResponse.LiveSetBean model);

        /**
         * Receives the room online count outside floating-window mode.
         */
        void onAutoClosePhone(Integer onlineCount);

        /**
         * 转盘礼物播报
         */
        void onWheelSurf(ChatRoomUserInfoResponse.WheelSurfBao baseProtocol);

        /**
         * Only called with a non-empty list.
         */
        void onRankList(List<RoomRankBean> list);

        /**
         * Fired for text type 8; nickname holds the sender and target names joined by a comma.
         */
        void onUserEnterNotice(String uid, String nickname, int sex, int level, RoomHonor honor, int tier, int exprank,
                               int mystery);

        /**
         * Fired for type 34 with the decoded join info.
         */
        void onUserJoinedRoom(RoomPKStartResponse.RoomUserJoinInfo roomInfo);

        /**
         * Fired for type 46 with the decoded ranking change.
         */
        void onBroadcastChanged(RoomPKStartResponse.RoomBroadcastChange roomInfo);


        /**
         * Fired for type 38 after the room id check passes.
         */
        void onUserVideoDown(RoomPKStartResponse.RoomUserJoinInfo ownerInfo);

    }
}
