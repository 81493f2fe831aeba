/*
 * Holds a room id, password and state, all required and non-null.
 */
package com.zenroro.club.sv.beannew

data class FollowRoom(
    val password: String,
    val roomid: Int,
    val state: Int
)
