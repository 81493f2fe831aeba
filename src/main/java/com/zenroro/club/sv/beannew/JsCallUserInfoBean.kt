/*
 * Carries token, uid, lang and _app strings; all four are required and non-null.
 */
package com.zenroro.club.sv.beannew

data class JsCallUserInfoBean(
        var token: String,
        var uid: String,
        var lang: String,
        var _app: String
)
