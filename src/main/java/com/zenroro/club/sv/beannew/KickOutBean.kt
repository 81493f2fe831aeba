/*
 * Holds uid, roomid and type as nullable strings that default to empty.
 */
package com.zenroro.club.sv.beannew

data class KickOutBean(
        var uid: String? = "",
        var roomid: String? = "",
        var type: String? = ""
)
