/*
 * Callback contract for one chat room's events: getRoomId names the room a listener serves, and
 * the other methods receive kick-outs, notifications, status changes, online counts, and text and
 * custom messages.
 */
package com.zenroro.club.sv.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

public interface ChatRoomListener {

    String getRoomId();

    void onKickOut(ChatRoomKickOutEvent error);

    void onNotification(ChatRoomMessage message);

    void onStatusChanged(ChatRoomStatusChangeData status);

    void onOnlineCount(Integer count);

    void onTextMessage(ChatRoomMessage message);

    void onCustomMessage(ChatRoomMessage message);

}
