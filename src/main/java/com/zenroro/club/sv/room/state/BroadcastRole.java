/*
 * Three broadcast roles; getState returns the constant at an ordinal and throws for indexes
 * outside 0–2.
 */
package com.zenroro.club.sv.room.state;

/**
 * 包厢角色状态
 *
 */
public enum BroadcastRole {
    USER,
    MASTER,
    BROADCAST;

    public static BroadcastRole getState(int index) {
        return BroadcastRole.values()[index];
    }
}
