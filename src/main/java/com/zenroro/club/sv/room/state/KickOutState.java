/*
 * Holds one kick-out constant; getState returns the RoomRole at the given ordinal.
 */
package com.zenroro.club.sv.room.state;

public enum KickOutState {

    KICK_OUT;   //踢出房间

    public static RoomRole getState(int index) {
        return RoomRole.values()[index];
    }
}
