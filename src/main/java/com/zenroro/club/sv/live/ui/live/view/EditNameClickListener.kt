/*
 * On tap, hands the room name field to the view's current action through setInputField, and does
 * nothing while no action is set.
 */
package com.zenroro.club.sv.live.ui.live.view

import android.view.View
import app.ui.binding.LiveAudioPrepareBinding

class EditNameClickListener(
    private val binding: LiveAudioPrepareBinding,
    private val liveView: LiveAudioPrepareView

) : View.OnClickListener {
    override fun onClick(v: View?) {
        liveView.mLveaction?.setInputField(binding.liveAudioPrepareNameEdit)
    }

}
