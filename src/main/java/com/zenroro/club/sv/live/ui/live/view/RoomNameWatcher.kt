/*
 * Keeps a character counter beside the room name field: onTextChanged stores the current text, and
 * afterTextChanged then writes its length over 20 into roomCreateNum.
 */
package com.zenroro.club.sv.live.ui.live.view

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.LiveAudioPrepareBinding

class RoomNameWatcher(
    private val binding: LiveAudioPrepareBinding
): TextWatcher {
    private var lastText: CharSequence? = null
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        lastText = s
    }

    override fun afterTextChanged(s: Editable?) {
        val selectionStart = binding.liveAudioPrepareNameEdit.selectionStart
        val selectionEnd = binding.liveAudioPrepareNameEdit.selectionEnd
        // Typing "Hello" shows "5/20"; the counter only displays the count and does not limit
        // input.
        binding.roomCreateNum.text = "${lastText.toString().length}/20"
    }
}
