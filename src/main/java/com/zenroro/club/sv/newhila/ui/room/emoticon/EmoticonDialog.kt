/*
 * Shows a bottom-anchored dialog that loads the emoticons for the current room into a four-column
 * grid and reports the tapped one to the caller. Construction sets up the window, binds an adapter
 * to the shared emoticons list and starts the fetch at once, so the grid stays empty until the
 * response arrives. A successful fetch replaces the list's contents and refreshes the adapter. A
 * non-1 result or a network failure shows a toast and closes the dialog. dismissSafely and
 * showSafely act only while the context's activity is neither finishing nor destroyed.
 */
package com.zenroro.club.sv.newhila.ui.room.emoticon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.beannew.EmoticonBean
import com.zenroro.club.sv.beannew.EmoticonResponse
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.newhila.widget.BaseDialog
import com.zenroro.club.sv.util.UserViewUtils
import com.mt.http.bean.HttpBaseResponse
import app.ui.res.ViewIds
import com.beltetix.hila.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.config.HttpResponseCallback

class EmoticonDialog(private val context0: Context, private val onItemClickListener: OnItemClickListener) : BaseDialog(context0) {
    /**
     * The same list instance is handed to the adapter and is only cleared and refilled, never
     * reassigned, so the adapter sees new items after notifyDataSetChanged.
     */
    private val emoticons: ArrayList<EmoticonBean> = ArrayList()

    private lateinit var adapter: EmoticonAdapter

    init {
        setContentView(R.layout.dialog_emoticon)
        val window = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.6f)
        window?.setWindowAnimations(R.style.sdkr_animBottomWithDecelerate)
        // Full width with wrapped height, together with bottom gravity, makes the dialog a strip
        // along the bottom edge.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        with(findViewById<RecyclerView>(ViewIds.dialog_emot_rv)) {
            layoutManager = GridLayoutManager(context0, 4)
            // Inside with, the bare adapter is the RecyclerView's property; also stores the same
            // instance in the dialog's lateinit field, which must happen before the listener setup
            // and the fetch use it.
            adapter = EmoticonAdapter(emoticons).also {
                this@EmoticonDialog.adapter = it
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_layout -> {
                    // position indexes emoticons directly, which matches the grid only because the
                    // adapter displays that same list.
                    onItemClickListener.onItemClick(emoticons[position], position)
                    dismissSafely()
                }
            }
        }

        fetchEmoticons()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fetchEmoticons() {
        GlobalScope.launch(Dispatchers.IO) {
            val param = UserViewUtils.buildUserParams()
            val room = RoomInfoCache.getInstance()
            // The room id is read from the RoomInfoCache singleton when the dialog is built.
            param["roomid"] = room.roomid

            val endPoint = DomainConfig.withApiHost("/live/emoticon/getList")
            HttpApi.sendGet(
                endPoint, RequestParams(param), object : HttpResponseCallback<Any>(EmoticonResponse::class.java) {
                    override fun onSuccess(response: HttpBaseResponse) {
                        // Work moves to the main thread before touching the list and the adapter,
                        // because RecyclerView adapter updates belong on the UI thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (response.getResult() == 1) {
                                val rsp = response as EmoticonResponse
                                emoticons.clear()
                                emoticons.addAll(rsp.data)
                                adapter.notifyDataSetChanged()
                            } else {
                                UserViewUtils.showToast(response.msg)
                                dismissSafely()
                            }

                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        GlobalScope.launch(Dispatchers.Main) {
                            UserViewUtils.showToast(context0.getString(R.string.fail_to_net))
                            dismissSafely()
                        }
                    }
                })

        }
    }

    interface OnItemClickListener {
        fun onItemClick(emote: EmoticonBean, position: Int)
    }

    private fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        // Unwraps wrapper contexts recursively, e.g. a ContextThemeWrapper around an Activity
        // returns that Activity; a chain that never reaches an Activity ends in null.
        return if (context is ContextWrapper) findActivity(context.baseContext) else null
    }

    fun dismissSafely() {
        // Callbacks that arrive after the activity is finishing or after the user has closed the
        // dialog therefore do nothing.
        if (isActive() && isShowing) dismiss()
    }

    fun isActive(): Boolean {
        // With no activity found, the safe call yields null, null == false is false, and the
        // dialog counts as inactive.
        return context != null && findActivity(context)?.isFinishing == false && findActivity(context)?.isDestroyed == false
    }

    /**
     * 安全地显示Dialog
     */
    fun showSafely() {
        // 检查Context状态和Dialog显示状态
        if (isActive() && !isShowing) {
            show()
        }
    }
}
