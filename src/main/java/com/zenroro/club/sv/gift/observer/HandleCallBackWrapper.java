/*
 * Routes all three callback paths into one onResult call: success sends code 200 with the data,
 * failure sends its own code, and an exception sends code 1000 with the error.
 */
package com.zenroro.club.sv.gift.observer;

public abstract class HandleCallBackWrapper<T> implements HandleCallBack<T> {

    @Override
    public void onException(Throwable error) {
        onResult(EXCEPTION_CODE, null, error);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onSuccess(T data) {
        onResult(SUCCESS_CODE, data, null);
    }

    public abstract void onResult(int code, T data, Throwable error);

}
