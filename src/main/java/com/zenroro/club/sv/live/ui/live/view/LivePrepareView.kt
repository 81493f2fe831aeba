/*
 * Shows the setup screen a host sees before going live: it inflates the layout, fills the title
 * field with the login nickname and passes clicks to a LiveAction set through setILiveAction. The
 * host pushes room state through updateLiveStatus, which stores it, fills the title and cover, and
 * styles the start button from pkroom_status.is_lock. The start click reads that stored state:
 * with is_lock equal to 1 and a non-blank title it sends the title and switches to VIDEO_LIVE,
 * otherwise it shows the mall tips dialog or a toast. Detaching clears the binding and the action,
 * so later callbacks do nothing.
 */
package com.zenroro.club.sv.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.zenroro.club.sv.bean.http.LiveStatusResponse
import com.zenroro.club.sv.common.bean.UserLoginInfo
import com.zenroro.club.sv.live.ui.dialogs.PkMallTipsDialog
import com.zenroro.club.sv.util.ImageLoader
import com.zenroro.club.sv.util.UserViewUtils
import com.beltetix.hila.R
import app.ui.helper.KeyboardDrawables
import com.zenroro.club.sv.util.StatusBarHelper
import app.ui.binding.LivePrepareBinding
import java.util.Locale

class LivePrepareView : FrameLayout, LiveStatusView {

    /**
     * Null until initView runs and again after detach, so each use goes through a safe call.
     */
    private var binding: LivePrepareBinding? = null
    /**
     * Last state from updateLiveStatus; StartClickListener reads it on every click, so the start
     * button behaves differently before any state arrives.
     */
    private var liveStatus: LiveStatusResponse.LiveStatus? = null

    var mLveaction: LiveAction? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        binding = LivePrepareBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.let {

            // Push the top icons below the status bar.
            val topIconLayoutParam = it.topIconLayout.layoutParams as RelativeLayout.LayoutParams
            // The context is cast to Activity, so this view must be built with an Activity context
            // or the cast throws ClassCastException.
            topIconLayoutParam.topMargin += StatusBarHelper.getStatusBarHeight(context as Activity)
            it.topIconLayout.layoutParams = topIconLayoutParam


            val loginInfo = UserLoginInfo.getInstance()
            it.nameEdit.setText(loginInfo.nickname)

            it.back.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mLveaction?.onSwitchCamera()
                }
            })

            it.cover.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mLveaction?.onOpenInput()
                }
            })

            it.btn.setOnClickListener(StartClickListener(it, this))

            it.random.setOnClickListener(InputConfirmClickListener(it, this))

            val newlineFilter = NewlineFilter
            // Assigning the array replaces any filters set in the layout, leaving only the newline
            // filter.
            it.nameEdit.filters = arrayOf(newlineFilter)
            it.nameEdit.addTextChangedListener(TitleTextWatcher(it, this))

            it.camera.setOnClickListener {
                mLveaction?.onStopLive()
            }

            it.beautyBtn.setOnClickListener {
                mLveaction?.onStartLive()
            }

            // API 24 and later expose a locale list, so its first entry is used; older versions
            // only have the single locale field.
            val locale: Locale = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales.get(0)
            } else {
                resources.configuration.locale
            }
            if(locale.language == "zh") {
                // The textSize setter takes sp, so Chinese cover text is drawn at 10sp.
                it.coverText.textSize = 10F
            }
        }
    }

    private object NewlineFilter : InputFilter {
        override fun filter(
                source: CharSequence,
                start: Int, end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int,
        ): CharSequence {
            // The whole source is stripped, not just start to end, so pasting "a\nb" inserts "ab".
            return source.toString().replace("\n", "")
        }
    }

    /**
     * Caps the title at 20 characters by undoing the keystroke that goes past that length.
     */
    private class TitleTextWatcher(
        private val binding: LivePrepareBinding,
        private val liveView: LivePrepareView
    ) : TextWatcher {

        private var selectionStart: Int = 0
        private var selectionEnd: Int = 0
        private var lastText : CharSequence? = null

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, p3: Int) {
            lastText = s
        }

        override fun afterTextChanged(s: Editable?) {
            selectionStart = binding.nameEdit.selectionStart
            selectionEnd = binding.nameEdit.selectionEnd
            // lastText is the full text saved in onTextChanged. Typing a 21st character with the
            // cursor at 21 deletes range 20..21, bringing the text back to 20.
            if (lastText.toString().length > 20 && selectionStart > 0) {
                UserViewUtils.showToast(liveView.context.resources.getString(R.string.part_title_input_tips))
                s?.delete(selectionStart - 1, selectionEnd)
                // setText runs this watcher again, but the text is now 20 characters or fewer, so
                // that second pass changes nothing; the cursor is then moved to the end.
                binding.nameEdit.setText(s)
                s?.let {
                    val tempSelection = it.length
                    binding.nameEdit.setSelection(tempSelection)
                }
            }
        }
    }

    private class InputConfirmClickListener(
            val binding: LivePrepareBinding,
            val liveView: LivePrepareView
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            liveView.mLveaction?.setInputField(binding.nameEdit)
        }
    }

    private class StartClickListener(
            val binding: LivePrepareBinding,
            val liveView: LivePrepareView
    ) : View.OnClickListener {
        override fun onClick(_view: View?) {
            liveView.apply {
                val status = liveStatus
                if (status != null) {
                    status.pkroom_status?.let { pkStatus ->
                        if (pkStatus.is_lock != 1) {
                            showMallTips(liveStatus)
                        } else {
                            // The regex matches text made only of whitespace, so a title like "
                            // " is rejected like an empty one.
                            if (this@StartClickListener.binding.nameEdit.text.toString().isNotEmpty() && !Regex("^[\\s]*$").matches(this@StartClickListener.binding.nameEdit.text.toString())) {
                                mLveaction?.sendMessage(this@StartClickListener.binding.nameEdit.text.toString())
                                // When mLveaction is null the whole call yields null and the elvis
                                // shows the mall tips instead.
                                mLveaction?.onSwitchMediaType(LiveMediaType.VIDEO_LIVE) ?: showMallTips(liveStatus)
                            } else {
                                UserViewUtils.showToast(KeyboardDrawables.getString(this, R.string.part_title_not_null))
                            }
                        }
                        // Once pkroom_status is present, this return stops the click from also
                        // reaching the fallback below.
                        return

                    }
                }
                // Reached when no state is stored yet or pkroom_status is null; with null state
                // showMallTips shows nothing.
                showMallTips(liveStatus)
            }
        }
    }


    /**
     * The dialog opens only when status, pkroom_status and go_to_my_points_mall are all non-null.
     */
    private fun showMallTips(status: LiveStatusResponse.LiveStatus?) {
        status?.apply {
            pkroom_status?.let { pkStatus ->
                pkStatus.go_to_my_points_mall?.let {
                    PkMallTipsDialog(context, it).show()
                }
            }
        }
    }

    /**
     * Loads the given url into the cover image.
     */
    override fun showToast(url: String) {
        binding?.apply {
            cover?.let {
                ImageLoader.loadDefaultImage(it, url)
            }
        }
    }

    override fun updateLiveStatus(liveDataStatus: LiveStatusResponse.LiveStatus) {
        liveStatus = liveDataStatus
        binding?.apply {
            val title = liveDataStatus.roomname
            // Only an empty roomname falls back to the nickname; a null roomname takes the else
            // branch and is passed as it is.
            if (title != null && title.isEmpty()) {
                nameEdit.setText(UserLoginInfo.getInstance().nickname)
            } else {
                nameEdit.setText(liveDataStatus.roomname)
            }
            val url = liveDataStatus.cover
            if (url.isNullOrEmpty()) {
                ImageLoader.loadDefaultImage(
                    cover,
                    UserLoginInfo.getInstance().appface
                )
            } else {
                ImageLoader.loadDefaultImage(
                    cover, liveDataStatus.cover
                )
            }

            // An is_lock of 1 gets the start background and hides the tips. Any other value gets
            // the lock background and shows lock_explan. A null pkroom_status gets the lock
            // background and leaves the tips as they were.
            liveDataStatus.pkroom_status?.let { pkStatus ->
                if (pkStatus.is_lock == 1) {
                    btn.setBackgroundResource(R.drawable.shape_live_start_live_bg)
                    liveTips.visibility = View.GONE
                } else {
                    btn.setBackgroundResource(R.drawable.shape_live_start_lock_bg)
                    liveTips.visibility = View.VISIBLE
                    liveTips.text = pkStatus.lock_explan
                }
            } ?: btn.setBackgroundResource(R.drawable.shape_live_start_lock_bg)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping these here makes later updateLiveStatus or showToast calls no-ops, and clicks
        // no longer reach the host.
        binding = null
        mLveaction = null
    }

    override fun setILiveAction(liveAction: LiveAction) {
        mLveaction = liveAction
    }
}
