/*
 * Shows a scale-animated dialog with a field for a four-character room password and sends it for
 * the cached room. A text watcher keeps a length counter and the confirm button's color in step
 * with the input. The confirm action submits only at exactly four characters. The request runs in
 * a GlobalScope coroutine, and a success result shows a toast and closes the dialog on the main
 * thread. Show and dismiss act only while the hosting activity, found through the context chain,
 * is alive.
 */
package com.zenroro.club.sv.newhila.ui.room.manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.newhila.widget.BaseDialog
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

class RoomLockDialog(
    private val context: Context,
) : BaseDialog(context) {

    init {
        setContentView(R.layout.dialog_room_lock)
        // A transparent background lets the layout draw its own frame; what lies behind is dimmed
        // by 0.6.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f)
            setWindowAnimations(R.style.sdkr_animScale)
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // 初始化控件和事件
        findViewById<TextView>(ViewIds.dialog_room_lock_bt_cancel).setOnClickListener(ThrottledClickListener {
            dismissSafely()
        })

        findViewById<TextView>(ViewIds.dialog_room_lock_bt_sure).setOnClickListener(ThrottledClickListener {
            val password = findViewById<EditText>(ViewIds.dialog_room_lock_et).text.toString()
            setRoomPassword(password)
        })

        findViewById<EditText>(ViewIds.dialog_room_lock_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Example: typing "12" shows "2/4" and keeps the confirm text gray; at four characters
            // it switches to the default color, and any other length sets gray again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    findViewById<TextView>(ViewIds.dialog_room_lock_tip).text = "${s.length}/4"
                    if (s.length == 4) {
                        findViewById<TextView>(ViewIds.dialog_room_lock_bt_sure).setTextColor(ContextCompat.getColor(context, R.color.text_default))
                    } else {
                        findViewById<TextView>(ViewIds.dialog_room_lock_bt_sure).setTextColor(ContextCompat.getColor(context, R.color.text_gray))
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // This is the listener the confirm button keeps, since it is set after the one above;
        // input shorter or longer than four characters is ignored without a message.
        findViewById<TextView>(ViewIds.dialog_room_lock_bt_sure).setOnClickListener(ThrottledClickListener {
            if(findViewById<EditText>(ViewIds.dialog_room_lock_et).length()==4){
                val password = findViewById<EditText>(ViewIds.dialog_room_lock_et).text.toString()
                setRoomPassword(password)
            }
        })
    }

    /**
     * Walks nested ContextWrapper base contexts until an Activity is found; null input or a chain
     * with no Activity returns null.
     */
    private fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        return if (context is ContextWrapper) {
            findActivity(context.baseContext)
        } else null
    }

    /**
     * Adds the cached room id and the typed password to the user params and sends them as a GET
     * from a GlobalScope coroutine.
     */
    private fun setRoomPassword(password: String) {
        GlobalScope.launch {
            val params = UserViewUtils.buildUserParams()
            params["roomid"] = RoomInfoCache.getInstance().roomid
            params["password"] = password
            HttpApi.sendGet(DomainConfig.withApiHost("/live/party/setPassword"), RequestParams(params), object :
                HttpResponseCallback<Any?>(HttpBaseResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    UserViewUtils.showToast(context.getString(R.string.fail_to_net))
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    // Only a result of 1 moves to the main dispatcher to toast and close; any
                    // other result shows the server's message and keeps the dialog open for
                    // another try.
                    if (response.result == 1) {
                        GlobalScope.launch(Dispatchers.Main) {
                            UserViewUtils.showToast(getContext().getString(R.string.hila_set_successfully))
                            dismissSafely()
                        }
                    } else {
                        UserViewUtils.showToast(response.msg)
                    }
                }
            })
        }
    }

    /**
     * Closes only while showing and while the host activity is alive, so calls arriving after the
     * activity finishes have no effect.
     */
    fun dismissSafely() {
        if (isActivityAlive() && isShowing) {
            dismiss()
        }
    }

    /**
     * True only when the context chain reaches an Activity that is neither finishing nor
     * destroyed.
     */
    fun isActivityAlive(): Boolean {
        return getContext() != null && findActivity(getContext()) != null && !findActivity(getContext())!!.isFinishing && !findActivity(getContext())!!.isDestroyed
    }

    /**
     * Shows the dialog only if it is hidden and the host activity is alive, so repeated calls do
     * not show it twice.
     */
    fun showSafely() {
        if (isActivityAlive() && !isShowing) {
            show()
        }
    }
}
