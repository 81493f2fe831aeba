/*
 * Groups nullable AdminRoom and MyRoom lists, each defaulting to an empty list.
 */
package com.zenroro.club.sv.beannew

data class MyRoomBeans(
        var admin_rooms: List<AdminRoom>? = emptyList(),
        var my_rooms: List<MyRoom>? = emptyList()
)
