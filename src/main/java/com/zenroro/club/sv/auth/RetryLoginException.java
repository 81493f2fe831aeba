/*
 * Runnable scheduled after an IM login exception; it raises the manager's retry counter and calls
 * loginIm again with the callback's saved arguments.
 */
package com.zenroro.club.sv.auth;

class RetryLoginException implements Runnable {
    final NimLoginCallback callback;

    RetryLoginException(NimLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.retryCount++;
        callback.manager.loginIm(callback.mode,callback.loginInfo, callback.loginData, callback.openid);
    }
}
