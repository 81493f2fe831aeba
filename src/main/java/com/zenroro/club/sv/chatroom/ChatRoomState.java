/*
 * Process-wide holder of one current room id; clear resets it to an empty string rather than null.
 */
package com.zenroro.club.sv.chatroom;

public class ChatRoomState {

    private static final ChatRoomState INSTANCE = new ChatRoomState();

    public static ChatRoomState getInstance() {
        return INSTANCE;
    }

    private ChatRoomState() {
    }

    private String roomId;

    public void clear() {
        setRoomId("");
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
