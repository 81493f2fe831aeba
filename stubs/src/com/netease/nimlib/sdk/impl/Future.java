// Stands in for the NetEase IM SDK: an already computed request result, handed to the callback on the main looper.
package com.netease.nimlib.sdk.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * The outcome is fixed at creation and no request runs; abort only silences a pending callback and
 * returns true.
 */
final class Future<T> implements AbortableFuture<T> {
    private final int code;
    private final T result;
    private volatile boolean aborted;

    private Future(int code, T result) {
        this.code = code;
        this.result = result;
    }

    static <T> Future<T> ok(T result) {
        return new Future<>(Core.OK, result);
    }

    static <T> Future<T> fail(int code) {
        return new Future<>(code, null);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        Core.post(() -> {
            if (aborted || callback == null) {
                return;
            }
            if (code == Core.OK) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
