package com.zenroro.club.sv.beannew

/**
 * 跳转model
 */
data class JumpUriModel(
        var title: String? = "",
        var uri_param: String? = "",
        var uri_type: String? = ""
)
