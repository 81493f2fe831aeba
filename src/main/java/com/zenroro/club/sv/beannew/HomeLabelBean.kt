/*
 * Holds a label's style type, title and value, plus non-null isChecked defaulting false.
 */
package com.zenroro.club.sv.beannew

data class HomeLabelBean(
    var style_type: Int?=0,
    var title: String?="",
    var value: Int?=0,
    var isChecked: Boolean = false
)
