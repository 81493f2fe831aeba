/*
 * User profile fields, each nullable with an empty or zero default; here sex is a String, unlike
 * RoomRankBean's Int.
 */
package com.zenroro.club.sv.beannew

data class UserInfo(
    var age: Int? = 0,
    var appface: String? = "",
    var costlevel: Int? = 0,
    var flag: String? = "",
    var location: String? = "",
    var nickname: String? = "",
    var rcostlevel: Int? = 0,
    var sex: String? = ""
)
