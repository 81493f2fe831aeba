/*
 * Carries a chat room payload of gift fields, string ids and an emoticon image URL.
 */
package com.zenroro.club.sv.bean.http.chatroom

import com.zenroro.club.sv.bean.live.BaseRoomUserInfo

/**
 * Every property has a default, so a no-argument constructor exists alongside inherited
 * BaseRoomUserInfo fields.
 */
data class EmtoResponse(
    var action: String? = "",
    var giftId: Int? = 0,
    var giftLangId: String? = "",
    var giftNum: Int? = 0,
    var supergift: Int? = 0,
    var tuid_arr: List<String>? = arrayListOf(),
    var emoticon_img_url: String? = "",
): BaseRoomUserInfo()
