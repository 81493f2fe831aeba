/*
 * Three speech states; getState maps ordinal 0–2 to a constant and throws
 * ArrayIndexOutOfBoundsException otherwise.
 */
package com.zenroro.club.sv.room.state;

/**
 * 房间发言状态
 *
 */

public enum SpeechBanState {

    NOMARL,   //普通状态
    ABNNED_15,   //禁言15分钟
    BANNED_FOREVER;  //永久禁言

    public static SpeechBanState getState(int index) {
        return SpeechBanState.values()[index];
    }
}
