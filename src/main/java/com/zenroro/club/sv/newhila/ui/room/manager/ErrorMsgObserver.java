package com.zenroro.club.sv.newhila.ui.room.manager;

import androidx.lifecycle.Observer;

import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg;

/**
 * description ：错误消息观察者
 */
final class ErrorMsgObserver<T> implements Observer<ErrorMsg> {
    /**
     * A single stateless instance is shared by every screen that observes with it.
     */
    public static final ErrorMsgObserver INSTANCE = new ErrorMsgObserver();

    @Override
    public final void onChanged(ErrorMsg errorMsg) {
        // errors are ignored on this screen
    }
}
