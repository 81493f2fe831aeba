/*
 * Lists the role and permission changes that can be applied to a room member; the enum has no
 * behaviour of its own.
 */
package com.zenroro.club.sv.room.state;

/**
 * 角色改变动作
 *
 */

public enum RoleChangeAction {

    TO_AUDIENCE,
    REMOVE_AUDIENCE,
    TO_MANAGER,
    REMOVE_MANAGER,
    TO_BANNED_SPEEK_15,
    UNLOCK_BANNED_SPEEK,
    TO_BANNED_SPEEK_FOREVER,
    REMOVE_BANNED_SPPEK_15,
    REMOVE_BANNED_SPPEK_FROEVER,
    TO_KICK_OUT
}
