/*
 * Shows a bottom-anchored dialog with a five-column grid of seats, lets the user pick seats, and
 * sends the chosen ones to a server request that clears them. Selection lives in each SeatState's
 * isSelectable flag. The master switch, seat taps and submit button all read or write that flag,
 * and every change is followed by an adapter refresh. Submit joins the chosen seat indexes into a
 * comma-separated string and sends it with the cached room id; a success result closes the dialog.
 * Show and dismiss act only while the hosting activity, found through the context chain, is
 * neither finishing nor destroyed.
 */
package com.zenroro.club.sv.newhila.ui.room.manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.live.view.seatstate.SeatState
import com.zenroro.club.sv.newhila.ui.room.manager.adapter.BeckoningAdapter
import com.zenroro.club.sv.newhila.widget.BaseDialog
import com.zenroro.club.sv.newhila.widget.SwitchButton
import com.zenroro.club.sv.throttle.ThrottledClickListener
import com.zenroro.club.sv.util.UserViewUtils
import com.loopj.android.http.RequestParams
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import net.config.HttpResponseCallback
import app.ui.res.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BeckoningDialog(
    private val context: Context,
    private val items: List<SeatState>,
    onBackMenuClickListener: OnBackMenuClickListener,
) : BaseDialog(context) {
    /**
     * Assigned once the grid is built below; the switch and seat listeners use it to refresh, and
     * they can only fire after construction ends.
     */
    private lateinit var adapter: BeckoningAdapter

    init {
        setContentView(R.layout.dialog_beckoning)
        // The window is full width, content height, pinned to the bottom with a 0.3 dim; below API
        // 19 it goes fullscreen, otherwise the status and navigation bars turn translucent.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.3f)
            setWindowAnimations(R.style.sdkr_animBottom)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            if (Build.VERSION.SDK_INT < 19) {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Turning the switch on marks every seat selected and turning it off clears every seat;
        // the same SeatState objects the caller passed in are changed.
        findViewById<SwitchButton>(ViewIds.switchbt).setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                if (isChecked) {
                    for (item in items) {
                        item.isSelectable = true
                    }

                } else {
                    for (item in items) {
                        item.isSelectable = false
                    }
                }
                adapter.notifyDataSetChanged()
            }
        })

        // Inside apply, adapter resolves to the RecyclerView's property, so this sets the grid's
        // adapter; the also block then stores that same instance in the dialog's field.
        findViewById<RecyclerView>(ViewIds.dialog_beck_rv).apply {
            layoutManager = GridLayoutManager(this@BeckoningDialog.context, 5)
            adapter = BeckoningAdapter(items)
        }.also {
            adapter = it.adapter as BeckoningAdapter
        }

        // A tap flips only that seat's flag, redraws the grid, then re-syncs the master switch
        // with the new selection count.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_layout -> {
                    items[position].isSelectable = !items[position].isSelectable
                    adapter.notifyDataSetChanged()
                    updateSwitchState()
                }
            }
        }

        findViewById<ImageView>(ViewIds.dialog_close).setOnClickListener(ThrottledClickListener {
            dismissSafely()
        })
        findViewById<Button>(ViewIds.dialog_beck_bt).setOnClickListener(ThrottledClickListener {
            // With no seat selected nothing is sent and a toast asks the user to choose.
            if (items.any { it.isSelectable }) {
                // Example: selected seats with seatIndex 1, 3 and 4 fold to "1,3,4,", and the
                // trailing comma is cut, giving "1,3,4".
                val seats = items.filter {
                    it.isSelectable
                }.foldIndexed("") { index, acc, s ->
                    "$acc${s.seatIndex},"
                }.let {
                    if (it.endsWith(",")) {
                        it.substring(0, it.length - 1)
                    } else {
                        it
                    }
                }
                cleanBeckoning(seats)
            } else {
                UserViewUtils.showToast(getContext().getString(R.string.hila_please_select_wheat_level_to_cleared))
            }
        })
    }

    /**
     * Runs in a GlobalScope coroutine; the user params gain the cached room id, type "1" and the
     * seat string, and are sent as a GET.
     */
    private fun cleanBeckoning(seats: String) {
        GlobalScope.launch {
            val params = UserViewUtils.buildUserParams()
            params["roomid"] = RoomInfoCache.getInstance().roomid
            params["type"] = "1"
            params["seats"] = seats
            HttpApi.sendGet(DomainConfig.withApiHost("/live/party/delCardiacValue"), RequestParams(params), object :
                HttpResponseCallback<Any?>(HttpBaseResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    UserViewUtils.showToast(context.getString(R.string.fail_to_net))
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    // Result handling moves to the main dispatcher for the toast and dismiss; any
                    // result other than 1 shows the server's message and leaves the dialog open.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (response.result == 1) {
                            UserViewUtils.showToast(getContext().getString(R.string.hila_cleared))
                            dismissSafely()
                        } else {
                            UserViewUtils.showToast(response.msg)
                        }
                    }
                }
            })


        }
    }

    /**
     * The switch shows on only when exactly nine seats are selected; eight, or more than nine,
     * turn it off.
     */
    private fun updateSwitchState() {
        val switchButton = findViewById<SwitchButton>(ViewIds.switchbt)
        switchButton.isChecked = items.filter { it.isSelectable }.size == 9
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears; a null context or a
     * chain without one yields null.
     */
    private fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        return if (context is ContextWrapper) {
            findActivity(context.baseContext)
        } else null
    }

    /**
     * Closes only while showing and while the host activity is alive, so a late call after the
     * activity finishes does nothing.
     */
    fun dismissSafely() {
        if (isActivityAlive() && isShowing) {
            dismiss()
        }
    }

    fun isActivityAlive(): Boolean {
        return getContext() != null && findActivity(getContext()) != null && !findActivity(getContext())!!.isFinishing && !findActivity(getContext())!!.isDestroyed
    }

    fun showSafely() {
        if (isActivityAlive() && !isShowing) {
            show()
        }
    }

    interface OnBackMenuClickListener {
    }
}
