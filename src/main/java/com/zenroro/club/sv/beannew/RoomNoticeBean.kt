/*
 * Holds a room notice's title and content, both nullable and empty by default.
 */
package com.zenroro.club.sv.beannew

data class RoomNoticeBean(
    var content: String? = "", var title: String? = ""
)
