/*
 * Sources a chat can come from, as read by CallLauncher.parseChatType.
 */
package com.zenroro.club.sv.avchat.call;

public enum ChatType {

    IM,
    Fast,
    Mission,
    Feed,
}
