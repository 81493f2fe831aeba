/*
 * Holds a room's image, name, points and id; live_type and tag_id default 0.
 */
package com.zenroro.club.sv.beannew

data class HomeRcRoomBean(
    var image: String? = "",
    var name: String? ="",
    var points: Int?=0,
    var room_id: String? = "",
    var live_type:Int = 0,
    var tag_id:Int = 0
)
