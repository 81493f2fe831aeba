/*
 * Five mic-seat states, with a lookup that turns an ordinal back into a state.
 */
package com.zenroro.club.sv.room.state;

/**
 * 麦上状态
 *
 */

public enum SeatState {
    NORMAL,      //正常
    INVITED,     //已邀请
    APPLYED,     //已申请
    BROADCASTER, //主播
    BLOCK;       //封麦

    /**
     * Out-of-range indexes fall back to BLOCK instead of throwing; for example, -1 and 5 both
     * return BLOCK.
     */
    public static SeatState getState(int index) {
        if (index < 0 || values().length <= index) {
            return BLOCK;
        }
        return SeatState.values()[index];
    }

}
