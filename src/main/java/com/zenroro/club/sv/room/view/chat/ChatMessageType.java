/*
 * Enumerates the kinds of chat message; each constant is a bare tag with no fields or behavior of
 * its own.
 */
package com.zenroro.club.sv.room.view.chat;

public enum ChatMessageType {
    System,   //系统通知
    SystemNoTitle,  //系统消息，无标题通知
    SystemNoble,
    Normal,
    Gift,
    Danmu,
    Thumbsup,
    Win,
    Follow,
    Master,
    InRoom,
    Share,
    WheelSurfAward,
    RedBagSended,
    WheelSurfBao,
    PKStart,
    PKMsg,
    Sign,// 签到
    INVITE,
    APPLY,
    BUBBLE,
    Emoticon,
    FollowMaster,
    LuckNumGameAward
}
