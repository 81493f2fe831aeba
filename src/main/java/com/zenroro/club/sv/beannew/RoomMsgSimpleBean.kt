/*
 * Holds brief room settings; each field is nullable, defaulting to zero or an empty string.
 */
package com.zenroro.club.sv.beannew

data class RoomMsgSimpleBean(
    var chatRoomid: String? = "",
    var invite_auth: Int? = 0,
    var jzid: Int? = 0,
    var live_type: String? = "",
    var lock_wheat: String? = "",
    var password: String? = "",
    var roomid: Int? = 0,
    var roomname: String? = ""
)
