/*
 * Input filter that returns the whole incoming source with every "\n" removed, so typed or pasted
 * line breaks never reach the field.
 */
package com.zenroro.club.sv.live.ui.live.view

import android.text.InputFilter
import android.text.Spanned

object NewlineFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // 替换换行符为空
        return source.toString().replace("\n", "")
    }
}
