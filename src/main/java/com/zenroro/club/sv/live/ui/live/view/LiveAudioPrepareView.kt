/*
 * Builds the audio room setup screen by inflating its layout, filling the name field with the
 * logged-in user's nickname and wiring the back, cover, start and random-name taps to a
 * LiveAction. That LiveAction is supplied later through setILiveAction. Each tap reaches the
 * action through a safe call, so a tap before that setter or after detaching does nothing.
 * updateLiveStatus refills the name and cover from server status and enables the start button only
 * when the audio status has is_lock equal to 1.
 */
package com.zenroro.club.sv.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.zenroro.club.sv.bean.http.LiveStatusResponse
import com.zenroro.club.sv.common.bean.UserLoginInfo
import com.zenroro.club.sv.util.ImageLoader
import com.beltetix.hila.R
import app.ui.binding.LiveAudioPrepareBinding
import app.ui.helper.KeyboardDrawables
import com.zenroro.club.sv.util.StatusBarHelper

class LiveAudioPrepareView : FrameLayout, LiveStatusView {

    /**
     * Nullable so that onDetachedFromWindow can release it; every later use goes through ?. and
     * does nothing after detach.
     */
    private var binding: LiveAudioPrepareBinding? = null

    /**
     * Read by both listener classes at tap time, so it can be set after construction; null before
     * setILiveAction and after detach.
     */
    var mLveaction: LiveAction? = null


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        binding =
            LiveAudioPrepareBinding.inflate(LayoutInflater.from(context), this, true)

        // The view must be created with an Activity context, and toliveTopIconLayout must sit in a
        // RelativeLayout, or these casts throw; the params are reassigned so the new margin takes
        // effect.
        val layoutParams = binding?.toliveTopIconLayout?.layoutParams as RelativeLayout.LayoutParams

        // Push the top icons below the status bar
        layoutParams.topMargin += StatusBarHelper.getStatusBarHeight(context as Activity)
        binding?.toliveTopIconLayout?.layoutParams = layoutParams

        val userLoginInfo = UserLoginInfo.getInstance()
        binding?.liveAudioPrepareNameEdit?.setText(userLoginInfo.nickname)
        binding?.topTitle?.setText(KeyboardDrawables.getString(this@LiveAudioPrepareView, R.string.hila_create_room))
        binding?.apply {
            topBack.setOnClickListener {
                mLveaction?.onSwitchCamera()
            }
            toliveCover.setOnClickListener {
                mLveaction?.onOpenInput()
            }
            toliveBtn.setOnClickListener(ConfirmClickListener(this, this@LiveAudioPrepareView))
            liveAudioPrepareRandom.setOnClickListener(EditNameClickListener(this, this@LiveAudioPrepareView))
            // Assigning a new array replaces any filters set on the field with NewlineFilter
            // alone.
            liveAudioPrepareNameEdit.filters = arrayOf<InputFilter>(NewlineFilter)
            // Counts later changes, including the setText in updateLiveStatus.
            liveAudioPrepareNameEdit.addTextChangedListener(RoomNameWatcher(this))
        }
        // API 24 (N) added the locale list, and older versions read the single locale field.
        val locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales.get(0)
            } else {
                resources.configuration.locale
            }
        val language = locale.language
        // Only Chinese-language locales shrink the cover caption to 10sp.
        if (language == "zh") {
            binding?.liveAudioPrepareCoverText?.textSize = 10f
        }
    }


    override fun showToast(url: String) {
        binding?.toliveCover?.let {
            ImageLoader.loadDefaultImage(
                it, url
            )
        }
    }

    /**
     * A null or empty roomname falls back to the user's nickname, and a null or empty cover falls
     * back to the user's appface in toliveCover.
     */
    override fun updateLiveStatus(liveDataStatus: LiveStatusResponse.LiveStatus) {
        binding?.apply {
            liveAudioPrepareNameEdit.setText(
                if (liveDataStatus.roomname.isNullOrEmpty()) {
                    UserLoginInfo.getInstance().nickname
                } else {
                    liveDataStatus.roomname
                }
            )

            ImageLoader.loadDefaultImage(
                if (liveDataStatus.cover.isNullOrEmpty()) {
                    toliveCover
                } else {
                    toliveCover
                },
                if (liveDataStatus.cover.isNullOrEmpty()) {
                    UserLoginInfo.getInstance().appface
                } else {
                    liveDataStatus.cover
                }
            )


            // An is_lock of 1 gives the start background and an enabled button; 0, any other value
            // or a missing audio_status gives the lock background and a disabled button.
            val audioStatus = liveDataStatus.audio_status
            if (audioStatus != null) {
                if (audioStatus.is_lock == 1) {
                    toliveBtn.setBackgroundResource(R.drawable.shape_live_start_live_bg)
                    toliveBtn.isEnabled = true
                } else {
                    toliveBtn.setBackgroundResource(R.drawable.shape_live_start_lock_bg)
                    toliveBtn.isEnabled = false
                }

            } else {
                toliveBtn.setBackgroundResource(R.drawable.shape_live_start_lock_bg)
                toliveBtn.isEnabled = false
            }
        }


    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The listeners keep their own binding but then find mLveaction null, so their taps do
        // nothing.
        binding = null
        mLveaction = null
    }

    override fun setILiveAction(liveAction: LiveAction) {
        this.mLveaction = liveAction
    }
}
