// Stands in for the NetEase IM SDK: login/logout of the IM account and the FCM payload reader.
package com.netease.nimlib.sdk.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientServices implements AuthService, MixPushService {
    private final ChatRoomServiceImpl rooms;

    public ClientServices(ChatRoomServiceImpl rooms) {
        this.rooms = rooms;
    }

    /** Any non-empty account with a non-empty token logs in; otherwise the login fails with 302. */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            Core.setStatus(StatusCode.PWD_ERROR);
            return Future.fail(Core.BAD_LOGIN);
        }
        if (Core.account != null && !Core.account.equals(info.getAccount())) {
            rooms.exitAll();
        }
        Core.account = info.getAccount();
        Core.setStatus(StatusCode.LOGINING);
        // Status goes to LOGINED at once with no server check, so observers get LOGINING and then
        // LOGINED, while the SDK reaches LOGINED only after its server accepts the token.
        Core.setStatus(StatusCode.LOGINED);
        return Future.ok(info);
    }

    @Override
    public void logout() {
        rooms.exitAll();
        Core.account = null;
        Core.setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public boolean isFCMIntent(Intent intent) {
        return intent != null && intent.hasExtra("google.message_id");
    }

    @Override
    public String parseFCMPayload(Intent intent) {
        if (!isFCMIntent(intent)) {
            return null;
        }
        JSONObject payload = new JSONObject();
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("collapse_key")) {
                try {
                    payload.put(key, extras.getString(key));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return payload.toString();
    }
}
