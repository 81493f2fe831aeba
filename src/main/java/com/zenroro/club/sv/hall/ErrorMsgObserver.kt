/*
 * Each ErrorMsg it observes is shown as a toast of its message through UserViewUtils.showToast.
 */
package com.zenroro.club.sv.hall

import androidx.lifecycle.Observer
import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg
import com.zenroro.club.sv.util.UserViewUtils

internal object ErrorMsgObserver : Observer<ErrorMsg> {
    override fun onChanged(errorMsg: ErrorMsg) {
        UserViewUtils.showToast(errorMsg.message)
    }
}
