/*
 * Holds one recent visitor's profile; only uid is nullable and may be omitted.
 */
package com.zenroro.club.sv.beannew

data class RecentVisitBean(
    var charmLevel: Int,
    var wealthLevel: Int,
    var age: Int,
    var sex: Int,
    var appface: String,
    var nickname: String,
    var uid: String? = "",
    val follow_room: FollowRoom
)
