/*
 * Holds one room's fields as nullable values; strings default empty, static to 0, user_info to a
 * fresh UserInfo().
 */
package com.zenroro.club.sv.beannew

data class MyRoom(
        var cover_uri: String? = "",
        var password: String? = "",
        var roomid: String? = "",
        var roomname: String? = "",
        var static: Int? = 0,
        var user_info: UserInfo? = UserInfo()
)
