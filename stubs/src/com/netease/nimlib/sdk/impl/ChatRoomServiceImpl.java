// Stands in for the NetEase IM SDK: chat rooms whose members are the accounts that entered them. Entering
// reports the room LOGINED and delivers a ChatRoomMemberIn notification to the room observers; other
// accounts' messages and kick-outs come from the stand-in server (ServerPush).
package com.netease.nimlib.sdk.impl;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatRoomServiceImpl implements ChatRoomService {
    private final Map<String, Map<String, ChatRoomMember>> rooms = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();
    /** "account/room" of the rooms an account was kicked out of. */
    private final Set<String> kickedOut = new HashSet<>();

    @Override
    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String roomId = data.getRoomId();
        String me = Core.account;
        int error = me == null ? Core.NOT_LOGGED_IN : TextUtils.isEmpty(roomId) ? Core.BAD_ARGUMENT
                : kickedOut.contains(me + "/" + roomId) ? Core.KICKED_OUT : 0;
        if (error != 0) {
            enterErrors.put(roomId, error);
            return Future.fail(error);
        }
        enterErrors.remove(roomId);
        ChatRoomMember member = new ChatRoomMember();
        member.setAccount(me);
        member.setNick(data.getNick());
        member.setAvatar(data.getAvatar());
        member.setExtension(data.getNotifyExtension());
        member.setMemberType(MemberType.NORMAL);
        rooms.computeIfAbsent(roomId, k -> new LinkedHashMap<>()).put(me, member);
        Core.fire("ChatRoomServiceObserver.observeOnlineStatus", new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
        MessageImpl note = new MessageImpl(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.notification);
        note.from = me;
        note.status = MsgStatusEnum.success;
        note.attachment = new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberIn,
                Collections.singletonList(me), data.getNotifyExtension());
        Core.fire("ChatRoomServiceObserver.observeReceiveMessage", Collections.singletonList(note));
        return Future.ok(new EnterChatRoomResultData(roomId, member));
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        Map<String, ChatRoomMember> members = rooms.get(roomId);
        if (members != null && Core.account != null) {
            members.remove(Core.account);
        }
    }

    @Override
    public synchronized int getEnterErrorCode(String roomId) {
        return enterErrors.getOrDefault(roomId, 0);
    }

    /** The rooms the account is in, comma-separated. */
    synchronized String entered(String account) {
        List<String> in = new ArrayList<>();
        for (Map.Entry<String, Map<String, ChatRoomMember>> room : rooms.entrySet()) {
            if (room.getValue().containsKey(account)) {
                in.add(room.getKey());
            }
        }
        return TextUtils.join(",", in);
    }

    /** Another account's message in a room the logged-in account is in. */
    void receive(MessageImpl message) {
        message.direct = MsgDirectionEnum.In;
        message.status = MsgStatusEnum.success;
        Core.fire("ChatRoomServiceObserver.observeReceiveMessage", Collections.singletonList(message));
    }

    /** The logged-in account was kicked out of the room: it leaves with a kick-out event, and entering again fails with 13003. */
    synchronized void kicked(String roomId) {
        kickedOut.add(Core.account + "/" + roomId);
        Map<String, ChatRoomMember> members = rooms.get(roomId);
        if (members != null && members.remove(Core.account) != null) {
            Core.fire("ChatRoomServiceObserver.observeKickOutEvent",
                    new ChatRoomKickOutEvent(roomId, ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED));
        }
    }

    /** The logged-in account leaves every room (on logout or account switch). */
    synchronized void exitAll() {
        for (Map<String, ChatRoomMember> members : rooms.values()) {
            members.remove(Core.account);
        }
    }
}
