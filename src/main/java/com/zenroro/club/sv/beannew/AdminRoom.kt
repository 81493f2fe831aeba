/*
 * Holds a room's id, name, cover URI, static value, password and nested UserInfo.
 */
package com.zenroro.club.sv.beannew

data class AdminRoom(
    var cover_uri: String? = "",
    var password: Any? = Any(),
    var roomid: String? = "",
    var roomname: String? = "",
    var static: Int? = 0,
    var user_info: UserInfo? = UserInfo()
)
