/*
 * Shows a bottom-anchored room management panel whose entries either act on the current room
 * through HTTP GET calls or dismiss the panel and hand off to navigation or to the caller's
 * listener. Construction lays out the window, chooses visible entries from mode, wires throttled
 * click handlers, then fetches the room's management config. That config, held in a shared field,
 * drives the free-mic and lock tags and the choice each later click makes. Confirmable actions go
 * through a CommonDialog, launch the request, and post toasts and view updates back to the main
 * dispatcher; showSafely and dismissSafely skip show and dismiss when the owning activity is
 * finishing or destroyed.
 */
package com.zenroro.club.sv.newhila.ui.room.manager

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.res.ViewIds
import com.beltetix.hila.R
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.beannew.RoomManagerConfigBean
import com.zenroro.club.sv.beannew.RoomManagerConfigResponse
import com.zenroro.club.sv.throttle.ThrottledClickListener
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.ui.Navigator
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.newhila.widget.CommonDialog
import com.zenroro.club.sv.util.UserViewUtils
import com.mt.http.bean.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.config.HttpResponseCallback
import java.lang.ref.WeakReference

/**
 * The context is also what findActivity walks to decide whether showing or dismissing is allowed;
 * mode picks the layout variant in init, and listener is called after each entry's own action has
 * been started or the panel dismissed.
 */
class ManagerDialog(
    private val context: Context,
    private val mode: Int,
    private val listener: OnRoomManagerClickListener
) : Dialog(context, R.style.BaseDialogStyle) {


    /**
     * Callbacks fired from the click handlers; the Boolean arguments are passed as the constant
     * true by the handlers shown.
     */
    interface OnRoomManagerClickListener {
        fun onFreeMikeClick(isFreemike: Boolean)
        fun onBeckoningClick()
        fun onCleanClick()
        fun onRevenueClick()
        fun onMagicMallClick()
        fun onCloseClick()
        fun onLockClick(isLocked: Boolean)
        fun onNoticeClick()
        fun onManagerClick()
    }

    /**
     * Latest result of getConfig, null until that request succeeds. Clicks before then see null
     * fields: free-mic sends status 1, lock opens RoomLockDialog, and revenue and magic mall
     * navigate with null titles and uris.
     */
    private var config: RoomManagerConfigBean? = null

    init{
        setContentView(R.layout.dialog_roommanager)
        // Transparent background with a 0.3 dim, full width and wrapped height, pinned to the
        // bottom; skipped entirely if the dialog has no window.
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            w.setDimAmount(0.3f)
            w.setWindowAnimations(R.style.sdkr_animBottom)
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            w.setGravity(Gravity.BOTTOM)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Mode 0 hides the third row, magic mall and close entries and shrinks the panel; mode 1 shows them.
        when (mode) {
            0 -> {
                findViewById<LinearLayout>(ViewIds.manager_manager_line3_layout).visibility = View.INVISIBLE
                findViewById<LinearLayout>(ViewIds.manager_bg).visibility = View.INVISIBLE
                findViewById<LinearLayout>(ViewIds.manager_close).visibility = View.INVISIBLE
                // The layout params are read, changed and reassigned so the view requests a new
                // layout at 220dp. Mode values other than 0 or 1 match neither branch and keep the
                // layout's defaults.
                val p = findViewById<LinearLayout>(ViewIds.dialog_layout).layoutParams
                p.height = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(220f)
                findViewById<LinearLayout>(ViewIds.dialog_layout).layoutParams = p
            }
            1 -> {
                findViewById<LinearLayout>(ViewIds.manager_manager_line3_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.manager_bg).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.manager_close).visibility = View.VISIBLE
            }
        }
        // invite_auth 0 sends 1 and any other value, including a missing config, sends 0. The
        // listener is notified at once, before the request returns, and the panel stays open so
        // the tag can update.
        findViewById<LinearLayout>(ViewIds.manager_freemike).setOnClickListener(ThrottledClickListener {
            setFreeMike(if (config?.invite_auth == 0) 1 else 0)
            listener?.onFreeMikeClick(true)
        })
        findViewById<LinearLayout>(ViewIds.manager_beckoning).setOnClickListener(ThrottledClickListener {
            dismissSafely()
            listener?.onBeckoningClick()
        })
        // The panel is not dismissed here; it stays under the confirmation and is dismissed only
        // when clearing succeeds.
        findViewById<LinearLayout>(ViewIds.manager_clean).setOnClickListener(ThrottledClickListener {
            cleanMes()
            listener?.onCleanClick()
        })
        findViewById<LinearLayout>(ViewIds.manager_profit).setOnClickListener(ThrottledClickListener {
            dismissSafely()
            // Title and uri come from config, so they are null if the config has not loaded yet.
            Navigator.openWebView(context, config?.room_revenue?.title, config?.room_revenue?.uri_param)

            listener?.onRevenueClick()
        })
        findViewById<LinearLayout>(ViewIds.manager_bg).setOnClickListener(ThrottledClickListener {
            dismissSafely()
            Navigator.dispatchJump(WeakReference(context), config?.magic_mall?.uri_type, config?.magic_mall?.uri_param)
            listener?.onMagicMallClick()
        })
        // The panel is dismissed before the confirmation appears; the close request is only sent
        // if the user confirms.
        findViewById<LinearLayout>(ViewIds.manager_close).setOnClickListener(ThrottledClickListener {
            dismissSafely()
            closeRoom()
            listener?.onCloseClick()
        })
        findViewById<LinearLayout>(ViewIds.manager_lock).setOnClickListener(ThrottledClickListener {
            dismissSafely()
            // An empty or null password counts as unlocked, so a lock dialog is opened to set one;
            // otherwise the unlock confirmation is shown and sends an empty password.
            if (TextUtils.isEmpty(config?.password)) {
                RoomLockDialog(context).showSafely()
            } else {
                unlockRoom("")
            }
            listener?.onLockClick(true)
        })
        findViewById<LinearLayout>(ViewIds.manager_notice).setOnClickListener(ThrottledClickListener {
            dismissSafely()
            listener?.onNoticeClick()
        })
        findViewById<LinearLayout>(ViewIds.manager_manager).setOnClickListener(ThrottledClickListener {
            dismissSafely()
            listener?.onManagerClick()
        })
        // Started last so every view the response touches has already been set up.
        getConfig()
    }

    /**
     * Asks for confirmation, then sends the cached room id to clearPublicScreen. Result 1 toasts
     * success and dismisses the panel; any other result toasts the server message, and a network
     * failure toasts the generic error.
     */
    private fun cleanMes() {
        val title = getContext().getString(R.string.hila_sure_to_clear_the_public_screen)
        val cancel = getContext().getString(R.string.hila_cancel)
        val ok = getContext().getString(R.string.hila_determine)
        CommonDialog.create(context, title, "", cancel, ok, object : CommonDialog.OnDialogClickListener {
            override fun onCancel(inputStr: String) {}
            override fun onSure(inputStr: String) {
                // The request is built off the main thread; both callbacks hop to Dispatchers.Main
                // before touching toasts or the dialog.
                GlobalScope.launch {
                    val params = UserViewUtils.buildUserParams().apply { put("roomid", RoomInfoCache.getInstance().roomid) }
                    HttpApi.sendGet(DomainConfig.withApiHost("/live/party/clearPublicScreen"), RequestParams(params), object : HttpResponseCallback<Any>(HttpBaseResponse::class.java) {
                        override fun onFailure(throwable: Throwable) {
                            GlobalScope.launch(Dispatchers.Main) { UserViewUtils.showToast(context?.getString(R.string.fail_to_net)) }
                        }
                        override fun onSuccess(response: HttpBaseResponse) {
                            GlobalScope.launch(Dispatchers.Main) {
                                if (response.result == 1) {
                                    UserViewUtils.showToast(getContext().getString(R.string.hila_cleared))
                                    dismissSafely()
                                } else UserViewUtils.showToast(response.msg)
                            }
                        }
                    })
                }
            }
        }).showSafely()
    }

    /**
     * Same confirm-then-request flow as cleanMes, adding status "1" for setRoomClosed. The click
     * handler has already dismissed the panel, so dismissSafely on success finds it not showing
     * and does nothing.
     */
    private fun closeRoom() {
        val title = getContext().getString(R.string.hila_sure_to_close_the_room)
        val cancel = getContext().getString(R.string.hila_cancel)
        val ok = getContext().getString(R.string.hila_determine)
        CommonDialog.create(context, title, "", cancel, ok, object : CommonDialog.OnDialogClickListener {
            override fun onCancel(inputStr: String) {}
            override fun onSure(inputStr: String) {
                GlobalScope.launch {
                    val params = UserViewUtils.buildUserParams().apply { put("roomid", RoomInfoCache.getInstance().roomid); put("status", "1") }
                    HttpApi.sendGet(DomainConfig.withApiHost("/live/room/setRoomClosed"), RequestParams(params), object : HttpResponseCallback<Any>(HttpBaseResponse::class.java) {
                        override fun onFailure(throwable: Throwable) {
                            GlobalScope.launch(Dispatchers.Main) { UserViewUtils.showToast(context?.getString(R.string.fail_to_net)) }
                        }
                        override fun onSuccess(response: HttpBaseResponse) {
                            GlobalScope.launch(Dispatchers.Main) {
                                if (response.result == 1) {
                                    UserViewUtils.showToast(getContext().getString(R.string.hila_the_room_is_closed))
                                    dismissSafely()
                                } else UserViewUtils.showToast(response.msg)
                            }
                        }
                    })
                }
            }
        }).showSafely()
    }

    /**
     * Loads management info for the cached room id. On result 1 the config is stored and the tags
     * are set: the free-mic tag is visible when invite_auth is 0, and the lock tag is visible when
     * the password is non-empty.
     */
    private fun getConfig() {
        GlobalScope.launch {
            val params = UserViewUtils.buildUserParams().apply { put("roomid", RoomInfoCache.getInstance().roomid) }
            HttpApi.sendGet(DomainConfig.withApiHost("/live/party/getManageInfos"), RequestParams(params), object : HttpResponseCallback<Any>(RoomManagerConfigResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    UserViewUtils.showToast(context?.getString(R.string.fail_to_net))
                }
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        GlobalScope.launch(Dispatchers.Main) {
                            // The cast holds because the callback was constructed with
                            // RoomManagerConfigResponse as the class to parse into.
                            val rr = response as RoomManagerConfigResponse
                            config = rr.data
                            if (config?.invite_auth == 0) {
                                findViewById<TextView>(ViewIds.manager_freemike_tagon).visibility = View.VISIBLE
                            } else {
                                findViewById<TextView>(ViewIds.manager_freemike_tagon).visibility = View.INVISIBLE
                            }
                            if (TextUtils.isEmpty(config?.password)) {
                                findViewById<TextView>(ViewIds.manager_lock_tagon).visibility = View.INVISIBLE
                            } else {
                                findViewById<TextView>(ViewIds.manager_lock_tagon).visibility = View.VISIBLE
                            }
                        }
                    } else UserViewUtils.showToast(response.msg)
                }
            })
        }
    }

    /**
     * Follows baseContext through any chain of ContextWrappers until it reaches an Activity. It
     * returns null for a null context or for a context that is neither, so a panel built on such a
     * context is never shown or dismissed through the safe methods.
     */
    private fun findActivity(c: Context?): Activity? = when (c) {
        null -> null
        is Activity -> c
        is ContextWrapper -> findActivity(c.baseContext)
        else -> null
    }

    /**
     * mike is sent as status. On success config is updated so the next click toggles back: 0 shows
     * the tag and toasts enabled, any other value hides it and toasts closed. On failure config is
     * unchanged, so the next click sends the same value again.
     */
    private fun setFreeMike(mike: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            val params = UserViewUtils.buildUserParams().apply {
                put("roomid", RoomInfoCache.getInstance().roomid)
                put("status", mike.toString())
            }
            HttpApi.sendGet(DomainConfig.withApiHost("/live/party/setInviteAuth"), RequestParams(params), object : HttpResponseCallback<Any>(HttpBaseResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    GlobalScope.launch(Dispatchers.Main) { UserViewUtils.showToast(context?.getString(R.string.fail_to_net)) }
                }
                override fun onSuccess(response: HttpBaseResponse) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val msg = if (response.result == 1) {
                            config?.invite_auth = mike
                            if (mike == 0) {
                                findViewById<TextView>(ViewIds.manager_freemike_tagon).visibility = View.VISIBLE
                                getContext().getString(R.string.hila_enabled)
                            } else {
                                findViewById<TextView>(ViewIds.manager_freemike_tagon).visibility = View.INVISIBLE
                                getContext().getString(R.string.hila_closed)
                            }
                        } else response.msg
                        UserViewUtils.showToast(msg)
                    }
                }
            })
        }
    }

    /**
     * Sends password as given to setPassword after confirmation. On success the lock tag follows
     * whether password is empty; the only call here passes "", which hides the tag.
     */
    private fun unlockRoom(password: String) {
        val title = getContext().getString(R.string.hila_confirm_to_unlock_the_room)
        val cancel = getContext().getString(R.string.hila_cancel)
        val ok = getContext().getString(R.string.hila_determine)
        CommonDialog.create(context, title, "", cancel, ok, object : CommonDialog.OnDialogClickListener {
            override fun onCancel(inputStr: String) {}
            override fun onSure(inputStr: String) {
                GlobalScope.launch {
                    val params = UserViewUtils.buildUserParams().apply {
                        put("roomid", RoomInfoCache.getInstance().roomid)
                        put("password", password)
                    }
                    HttpApi.sendGet(DomainConfig.withApiHost("/live/party/setPassword"), RequestParams(params), object : HttpResponseCallback<Any>(HttpBaseResponse::class.java) {
                        override fun onFailure(throwable: Throwable) {
                            GlobalScope.launch(Dispatchers.Main) { UserViewUtils.showToast(context?.getString(R.string.fail_to_net)) }
                        }
                        override fun onSuccess(response: HttpBaseResponse) {
                            GlobalScope.launch(Dispatchers.Main) {
                                if (response.result == 1) {
                                    config?.password = ""
                                    UserViewUtils.showToast(getContext().getString(R.string.hila_room_unlocked))
                                    dismissSafely()
                                    config?.password = password
                                    if (TextUtils.isEmpty(password)) findViewById<TextView>(ViewIds.manager_lock_tagon).visibility = View.INVISIBLE
                                    else findViewById<TextView>(ViewIds.manager_lock_tagon).visibility = View.VISIBLE
                                } else UserViewUtils.showToast(response.msg)
                            }
                        }
                    })
                }
            }
        }).showSafely()
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing, so repeated calls from
     * click handlers and callbacks are harmless no-ops.
     */
    fun dismissSafely() {
        if (isActivityAlive()) {
            if (isShowing()) dismiss()
        }
    }

    /**
     * Reports false when no Activity can be reached from the context, or when the one found is
     * finishing or destroyed.
     */
    fun isActivityAlive(): Boolean {
        val a = findActivity(getContext())
        return !(a == null || a.isFinishing || findActivity(getContext())?.isDestroyed == true)
    }

    /**
     * Mirror of dismissSafely: shows only when the activity is alive and the dialog is not already
     * showing, so a second call does not show it twice.
     */
    fun showSafely() {
        if (isActivityAlive()) {
            if (!isShowing()) show()
        }
    }
}
