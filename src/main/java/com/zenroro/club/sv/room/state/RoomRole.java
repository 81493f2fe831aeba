/*
 * Three room roles; getState maps an ordinal 0–2 to its constant and throws otherwise.
 */
package com.zenroro.club.sv.room.state;

/**
 * 房间角色的状态
 *
 */

public enum RoomRole {

    USER,   //普通用户
    ADMIN,   //管理员
    MANAGER;  //群主

    public static RoomRole getState(int index) {
        return RoomRole.values()[index];
    }
}
