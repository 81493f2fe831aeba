/*
 * Shows each received ErrorMsg's message as a toast; as a singleton, one instance can observe
 * several LiveData sources.
 */
package com.zenroro.club.sv.discover

import androidx.lifecycle.Observer
import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg
import com.zenroro.club.sv.util.UserViewUtils

internal object ErrorToastObserver : Observer<ErrorMsg> {
    override fun onChanged(error: ErrorMsg) {
        UserViewUtils.showToast(error.message)
    }
}
