/*
 * Runnable scheduled after an IM login failure code; it raises the shared retry counter, then
 * calls loginIm again with the same mode, credentials and data.
 */
package com.zenroro.club.sv.auth;

class RetryLoginFailed implements Runnable {
    final NimLoginCallback callback;

    RetryLoginFailed(NimLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.retryCount++;
        NimLoginCallback callback = this.callback;
        callback.manager.loginIm(callback.mode, callback.loginInfo, callback.loginData, callback.openid);
    }
}
