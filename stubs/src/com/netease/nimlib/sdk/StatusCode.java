// Stands in for the NetEase IM SDK: online status of the IM account and of chat rooms.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, KICKOUT, FORBIDDEN, PWD_ERROR;

    /** States the SDK leaves only through a new login by the app. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR;
    }
}
