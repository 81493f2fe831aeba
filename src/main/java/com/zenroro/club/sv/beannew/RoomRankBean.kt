/*
 * Holds one ranking entry; each field is nullable but defaults to empty text or zero.
 */
package com.zenroro.club.sv.beannew

data class RoomRankBean(
    var appface: String? = "",
    var nickname: String? = "",
    var score: Int? = 0,
    var score_format: String? = "",
    var sex: Int? = 0,
    var uid: Int? = 0
)
