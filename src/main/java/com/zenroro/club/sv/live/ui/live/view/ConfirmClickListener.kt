package com.zenroro.club.sv.live.ui.live.view

import android.view.View
import app.ui.binding.LiveAudioPrepareBinding
import app.common.ui.ext.getString
import com.zenroro.club.sv.util.UserViewUtils
import com.beltetix.hila.R

class ConfirmClickListener(
    private val binding: LiveAudioPrepareBinding,
    private val liveView: LiveAudioPrepareView,

): View.OnClickListener {
    /**
     * A room starts only when the name has at least one non-whitespace character. Otherwise a
     * toast asks for a title. The name is sent before the media type is switched to audio.
     */
    override fun onClick(v: View?) {
        //点击开始房间
        if (binding.liveAudioPrePareNameEdit.text.toString().isNotEmpty() && !binding.liveAudioPrePareNameEdit.text.toString().matches("^[\\s]*$".toRegex())) {
            liveView.mLveaction?.sendMessage(binding.liveAudioPrePareNameEdit.text.toString())
            liveView.mLveaction?.onSwitchMediaType(LiveMediaType.AUDIO)
        } else {
            UserViewUtils.showToast(liveView.getString(R.string.part_title_not_null))
        }
    }
}
