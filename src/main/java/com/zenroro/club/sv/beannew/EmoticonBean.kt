/*
 * Describes one emoticon by gift id, image URL and title, all nullable.
 */
package com.zenroro.club.sv.beannew

data class EmoticonBean(
    var giftid: Int? = 0,
    var imgurl: String? = "",
    var title: String? = ""
)
