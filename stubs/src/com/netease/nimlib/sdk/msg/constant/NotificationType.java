// Stands in for the NetEase IM SDK: kind of a chat room notification.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomMemberBlackAdd, ChatRoomMemberBlackRemove,
    ChatRoomMemberMuteAdd, ChatRoomMemberMuteRemove, ChatRoomManagerAdd, ChatRoomManagerRemove,
    ChatRoomCommonAdd, ChatRoomCommonRemove
}
