package com.zenroro.club.sv.beannew

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor. uid is an Int
 * here.
 */
data class RoomManagerConfigBean(
    var closed_status: Int? = 0, //状态
    var invite_auth: Int? = 0, //权限
    var password: String? = "", //密码
    var room_revenue: JumpUriModel? = JumpUriModel(),
    var magic_mall: JumpUriModel? = JumpUriModel(), //魔法商城
    var roomid: Int? = 0, //房间id
    var roomname: String? = "", //房间名称
    var state: String? = "", //状态
    var uid: Int? = 0  //uid
)
