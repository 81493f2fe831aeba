/*
 * Shows a dismissible dialog with the current room's newest notice, which it fetches as soon as it
 * is built. The init block sets the layout, the window styling and the close button, then starts
 * loadNotice in GlobalScope. On result 1 the title and content views are filled on the main
 * dispatcher, with fallback strings for missing fields. Otherwise a toast is shown and the dialog
 * closes. showSafely and dismissSafely first use findActivity to check that the host Activity is
 * still running.
 */
package com.zenroro.club.sv.newhila.ui.room.manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.TextView
import net.config.HttpResponseCallback
import app.ui.res.ViewIds
import com.zenroro.club.sv.beannew.RoomNoticeResponse
import com.zenroro.club.sv.throttle.ThrottledClickListener
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.newhila.widget.BaseDialog
import com.zenroro.club.sv.util.UserViewUtils
import com.loopj.android.http.RequestParams
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 房间公告 Dialog。
 */
class RoomNoticeDialog(private val context: Context) : BaseDialog(context) {

    init {
        setContentView(R.layout.dialog_room_notice)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Dims the content behind the transparent dialog to 60 percent.
            setDimAmount(0.6f)
            setWindowAnimations(R.style.sdkr_animScale)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Close goes through dismissSafely, so a tap while the host Activity is finishing does
        // nothing.
        findViewById<ImageView>(ViewIds.dialog_room_notice_close).setOnClickListener(
            ThrottledClickListener {
                dismissSafely()
            }
        )
        findViewById<TextView>(ViewIds.dialog_room_notice_content).apply {
            // Lets a notice longer than the view scroll inside the TextView.
            movementMethod = ScrollingMovementMethod()
        }

        // Loading starts at construction, before any showSafely call, so the response may arrive
        // before the dialog is visible.
        loadNotice()
    }

    private fun loadNotice() {
        // With no dispatcher given, this coroutine runs on Dispatchers.Default.
        GlobalScope.launch {

            val params = UserViewUtils.buildUserParams()
            params["roomid"] = RoomInfoCache.getInstance().roomid
            HttpApi.sendGet(
                DomainConfig.withApiHost("/live/party/getNewestRoomNotice"),
                RequestParams(params),
                object : HttpResponseCallback<Any>(RoomNoticeResponse::class.java) {
                    override fun onFailure(throwable: Throwable) {
                        UserViewUtils.showToast(context.getString(R.string.fail_to_net))
                        // A failed load closes the dialog instead of leaving it empty.
                        dismissSafely()

                    }

                    override fun onSuccess(response: HttpBaseResponse) {
                        if (response.result == 1) {

                            // View updates are moved to the main dispatcher, because the outer
                            // coroutine was not started there.
                            GlobalScope.launch(Dispatchers.Main) {
                                val noticeResponse = response as RoomNoticeResponse
                                findViewById<TextView>(ViewIds.dialog_room_notice_title).text =
                                    noticeResponse.data?.title ?: this@RoomNoticeDialog.getContext().getString(R.string.hila_notice)
                                findViewById<TextView>(ViewIds.dialog_room_notice_content).text = noticeResponse.data?.content
                                    ?: this@RoomNoticeDialog.getContext().getString(R.string.hila_no_announcement)
                            }


                        } else {
                            UserViewUtils.showToast(response.msg)
                            dismissSafely()
                        }
                    }
                }
            )
        }
    }

    /** 沿 ContextWrapper 链向上查找所属的 Activity */
    private fun findActivity(ctx: Context?): Activity? {
        // A null context ends the search at once, so isActivityAlive returns false.
        var c = ctx ?: return null
        while (true) {
            when (c) {
                is Activity -> return c
                is ContextWrapper -> c = c.baseContext
                else -> return null
            }
        }
    }

    fun isActivityAlive(): Boolean {
        // Checks the dialog's own context as returned by getContext(), not the constructor field
        // directly.
        val activity = findActivity(getContext()) ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    fun showSafely() {
        // The isShowing check keeps a second call from showing the dialog again.
        if (isActivityAlive() && !isShowing) {
            show()
        }
    }

    fun dismissSafely() {
        // Only dismisses while the host Activity is still alive and the dialog is visible, so
        // repeated calls are harmless.
        if (isActivityAlive() && isShowing) {
            dismiss()
        }
    }
}
