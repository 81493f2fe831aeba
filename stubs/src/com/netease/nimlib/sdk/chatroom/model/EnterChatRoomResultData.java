// Stands in for the NetEase IM SDK: result of entering a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final ChatRoomMember member;

    public EnterChatRoomResultData(String roomId, ChatRoomMember member) {
        this.roomId = roomId;
        this.member = member;
    }

    @Override
    public String toString() {
        return roomId + ":" + member;
    }
}
