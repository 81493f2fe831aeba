/*
 * Runs the screen shown before a video live broadcast starts: it inflates its layout, fills the
 * room-name field and cover, and passes button taps to the attached LiveAction. The host wires
 * callbacks with setILiveAction and sends server state through updateLiveStatus. The stored status
 * styles the start button and decides whether a tap starts the broadcast or opens the points-mall
 * tips dialog. The name field drops newlines and is trimmed once it passes 20 characters.
 * Detaching clears the binding and the action.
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
import app.ui.binding.LiveVideoPrepareBinding
import app.ui.helper.KeyboardDrawables
import com.zenroro.club.sv.util.StatusBarHelper

/**
 * 视频直播前等待
 */
class LiveVideoPrepareView : FrameLayout, LiveStatusView {
    /**
     * Set once in initView and cleared on detach. Later uses go through ?., so view work is
     * skipped after detach.
     */
    private var binding: LiveVideoPrepareBinding? = null
    /**
     * Listeners read this at click time, so assigning it after initView still takes effect without
     * re-registering.
     */
    var mLveaction: LiveAction? = null

    /**
     * Every constructor runs initView, so the layout exists however the view is created.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Passing true attaches the inflated layout straight to this FrameLayout.
        binding = LiveVideoPrepareBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.let { b ->
            // 顶部图标栏下移一个状态栏高度
            val constraintLayout = b.topIconLayout
            // The cast needs topIconLayout's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            var params = constraintLayout.layoutParams as RelativeLayout.LayoutParams
            val topMargin = params.topMargin
            // The context must be an Activity or the cast throws. With an 8px margin and a 24px
            // status bar, the margin becomes 32px.
            params.topMargin = topMargin + StatusBarHelper.getStatusBarHeight((context as Activity))
            constraintLayout.layoutParams = params
            val loginInfo = UserLoginInfo.getInstance()
            // The nickname is a placeholder until updateLiveStatus supplies a room name.
            b.nameEdit.setText(loginInfo.nickname)
            b.back.setOnClickListener { mLveaction?.onSwitchCamera() }
            b.cover.setOnClickListener { mLveaction?.onOpenInput() }
            b.btn.setOnClickListener(StartLiveClickListener(b, this))
            b.random.setOnClickListener(NameEditClickListener(b, this))
            // Assigning the array replaces any filters declared in the layout.
            b.nameEdit.filters = arrayOf(NewlineFilter.instance)
            b.nameEdit.addTextChangedListener(NameLengthWatcher(b, this))
            b.camera.setOnClickListener { mLveaction?.onStopLive() }
            b.beautyBtn.setOnClickListener { mLveaction?.onStartLive() }

            // 判断为中文环境并缩减字体
            if (Build.VERSION.SDK_INT >= 24) {
                resources.configuration.locales.get(0)
            } else {
                resources.configuration.locale
            }.apply {
                if (language == "zh") {
                    // 减小字体尺寸
                    b.coverText.textSize = 10f
                }
            }
        }
    }

    private class NewlineFilter : InputFilter {
        companion object {
            /**
             * One shared instance is enough because the filter keeps no state.
             */
            val instance: NewlineFilter = NewlineFilter()
        }

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
            // Removes every newline from the inserted text, so pasting "a\nb" inserts "ab".
            return source.toString().replace("\n", "")
        }
    }

    private class NameLengthWatcher(private val binding: LiveVideoPrepareBinding, private val prepareView: LiveVideoPrepareView) : TextWatcher {
        private var lastText: CharSequence? = null
        private var selectionStart = 0
        private var selectionEnd = 0
        override fun afterTextChanged(editable: Editable?) {
            selectionStart = binding.nameEdit.selectionStart
            selectionEnd = binding.nameEdit.selectionEnd

            // lastText holds the text from the latest onTextChanged. When it is longer than 20 and
            // the cursor is not at the start, the overflow branch runs.
            if (lastText?.toString().orEmpty().length > 20 && selectionStart > 0) {
                // 输入超限，删除超限后字符, 弹出提示
                UserViewUtils.showToast(prepareView.context.resources.getString(R.string.part_title_input_tips))
                // Removes the character before the cursor. After a 21st character is typed at the
                // end, selectionStart is 21, so range 20–21 is deleted.
                editable?.delete(selectionStart - 1, selectionEnd)
                // setText runs this watcher again, and setSelection then moves the cursor to the
                // end.
                binding.nameEdit.setText(editable)
               editable?.let {
                   binding.nameEdit.setSelection(it.length)
               }

            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Stored so afterTextChanged can measure it.
            lastText = s
        }
    }

    private class NameEditClickListener(private val binding: LiveVideoPrepareBinding, private val prepareView: LiveVideoPrepareView) : OnClickListener {
        override fun onClick(v: View) {
            // Gives the name field to the action's setInputField.
            prepareView.mLveaction?.setInputField(binding.nameEdit)
        }
    }

    private class StartLiveClickListener(private val binding: LiveVideoPrepareBinding, private val prepareView: LiveVideoPrepareView) : OnClickListener {
        override fun onClick(v: View) {
            // Only a status whose video_status has is_lock == 1 gets past here. A missing status,
            // a missing video_status or any other is_lock value shows the mall tips and returns.
            prepareView.liveStatus?.let { liveStatus ->
                liveStatus.video_status?.let {
                    if (it.is_lock != 1) {
                        prepareView.showMallTips(prepareView.liveStatus)
                        return
                    }
                } ?: run { prepareView.showMallTips(prepareView.liveStatus); return }
            } ?: run { prepareView.showMallTips(prepareView.liveStatus); return }

            // The name needs at least one non-whitespace character; a name of only spaces shows
            // the not-null toast.
            if (binding.nameEdit.text.toString().isNotEmpty() && !binding.nameEdit.text.toString().matches(Regex("^[\\s]*$"))) {
                // 发送消息
                prepareView.mLveaction?.sendMessage(binding.nameEdit.text.toString())
                // If mLveaction is null, or the call yields null, the elvis shows the mall tips
                // instead.
                prepareView.mLveaction?.onSwitchMediaType(LiveMediaType.VIDEO) ?: prepareView.showMallTips(prepareView.liveStatus)
            } else {
                UserViewUtils.showToast(KeyboardDrawables.getString(prepareView, R.string.part_title_not_null))
            }
        }
    }

    /**
     * The dialog opens only when status, video_status and go_to_my_points_mall are all non-null;
     * otherwise the tap has no visible effect.
     */
    private fun showMallTips(liveStatus: LiveStatusResponse.LiveStatus?) {
        liveStatus?.let {
            it.video_status?.let { status ->
                status.go_to_my_points_mall?.let { data ->
                    PkMallTipsDialog(context, data).apply { show() }

                }
            }
        }
    }

    // -------------------------------LiveStatusView Begin-----------------------------------------------
    override fun showToast(url: String) {
        // Loads the url into the cover image; after detach nothing is loaded.
        binding?.cover?.let {
            ImageLoader.loadDefaultImage(it, url)
        }
    }

    override fun updateLiveStatus(liveDataStatus: LiveStatusResponse.LiveStatus) {
        // Stored before the binding check, so start-button gating uses it even when the views are
        // gone.
        this.liveStatus = liveDataStatus
        binding?.let { b ->
            b.nameEdit.setText(if (liveDataStatus.roomname?.isEmpty() == true) UserLoginInfo.getInstance().nickname else liveDataStatus.roomname)
            // A null or empty cover falls back to the user's appface.
            ImageLoader.loadDefaultImage(b.cover, liveDataStatus.cover?.let {
                if (it.isEmpty()) UserLoginInfo.getInstance().appface else liveDataStatus.cover.toString()
            }
                    ?: UserLoginInfo.getInstance().appface)
            liveDataStatus.video_status?.let { status ->
                if (status.is_lock == 1) {
                    b.btn.setBackgroundResource(R.drawable.shape_live_start_live_bg)
                    b.liveTips.visibility = View.GONE
                    if (status.expire_date_desc?.isNotEmpty() == true) {
                        b.bubbleText.visibility = View.VISIBLE
                        b.bubbleText.text = status.expire_date_desc
                    }

                } else {
                    // Any other is_lock value shows the locked style and lock_explan.
                    b.btn.setBackgroundResource(R.drawable.shape_live_start_lock_bg)
                    b.liveTips.visibility = View.VISIBLE
                    b.liveTips.text = status.lock_explan
                }
            } ?: run { b.btn.setBackgroundResource(R.drawable.shape_live_start_lock_bg); }
        }
    }

    /**
     * Null until the first updateLiveStatus, so earlier start taps reach showMallTips, which then
     * shows nothing.
     */
    private var liveStatus: LiveStatusResponse.LiveStatus? = null
    // -------------------------------LiveStatusView End-----------------------------------------------

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping these releases the references; reattaching does not re-inflate, so view updates
        // stay skipped.
        this.binding = null
        mLveaction = null
    }

    override fun setILiveAction(liveAction: LiveAction) {
        // Same effect as assigning mLveaction directly.
        this.mLveaction = liveAction
    }
}
