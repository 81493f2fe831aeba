/*
 * Handles a tap on the start button of the audio room setup screen: a name with at least one
 * non-whitespace character is sent through the view's current action, which then switches to
 * audio; otherwise a toast asks for a title.
 */
package com.zenroro.club.sv.live.ui.live.view

import android.view.View
import app.ui.binding.LiveAudioPrepareBinding
import app.ui.helper.KeyboardDrawables
import com.zenroro.club.sv.util.UserViewUtils
import com.beltetix.hila.R

class ConfirmClickListener(
    private val binding: LiveAudioPrepareBinding,
    private val liveView: LiveAudioPrepareView,

): View.OnClickListener {
    override fun onClick(v: View?) {
        //点击开始房间
        if (binding.liveAudioPrepareNameEdit.text.toString().isNotEmpty() && !binding.liveAudioPrepareNameEdit.text.toString().matches("^[\\s]*$".toRegex())) {
            liveView.mLveaction?.sendMessage(binding.liveAudioPrepareNameEdit.text.toString())
            liveView.mLveaction?.onSwitchMediaType(LiveMediaType.AUDIO)
        } else {
            UserViewUtils.showToast(KeyboardDrawables.getString(liveView, R.string.part_title_not_null))
        }
    }
}
