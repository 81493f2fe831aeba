/*
 * The two callbacks that RoomMemberChangedObservable fires, one when a chat-room member enters and
 * one when a member exits.
 */
package com.netease.nim.uikit.api.model.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

public interface RoomMemberChangedObserver {
    void onRoomMemberIn(ChatRoomMember member);

    void onRoomMemberExit(ChatRoomMember member);
}
