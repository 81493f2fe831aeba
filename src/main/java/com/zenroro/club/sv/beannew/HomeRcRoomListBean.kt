/*
 * Wraps a nullable, mutable list of HomeRcRoomBean entries, empty by default.
 */
package com.zenroro.club.sv.beannew

data class HomeRcRoomListBean(
        var list: ArrayList<HomeRcRoomBean>?=ArrayList()
)
