/*
 * Turns each error message pushed to an observed LiveData into a toast; the stateless shared
 * instance can be attached to any number of error streams.
 */
package com.zenroro.club.sv.hall;

import androidx.lifecycle.Observer;

import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg;
import com.zenroro.club.sv.util.UserViewUtils;

// Shows each reported error message as a toast.
final class ErrorMsgObserver<T> implements Observer<ErrorMsg> {

    public static final ErrorMsgObserver INSTANCE = new ErrorMsgObserver();

    @Override
    public final void onChanged(ErrorMsg it) {
        UserViewUtils.showToast(it.getMessage());
    }

}
