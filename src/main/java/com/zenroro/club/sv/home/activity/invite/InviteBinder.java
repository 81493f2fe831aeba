/*
 * Binds the user to an inviter once. The inviter code comes from saved settings or from
 * InviteUtils and is sent to bind_relation; success sets a persistent flag that stops further
 * attempts. A missing code or a failed request posts message 100 to a Handler on the creating
 * thread's looper. Each retry fires after 5 s and uses one of five attempts.
 */
package com.zenroro.club.sv.home.activity.invite;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.util.InviteUtils;
import com.zenroro.club.sv.util.PrefHelper;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.SpUtils;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class InviteBinder {

    PrefHelper settings = null;
    Handler handler = null;

    /**
     * Must run on a thread that has a Looper, since the handler binds to Looper.myLooper().
     */
    public InviteBinder(HomeActivity activity) {
        new WeakReference<>(activity);
        handler = new InviteHandler(Looper.myLooper());
        settings = UserSession.getInstance().getSettings();
    }

    public void bindInviteCode() {
        // Once the flag is set, no request is sent and no retry is scheduled.
        if (settings.getBooleanWithDefault("pref_k_is_bind_inveite", false)) {
            return;
        }
        SpUtils spUtils = SpUtils.getInstance(LoveClubApplication.getInstance(), "file_settings");
        // A saved code is used before InviteUtils, and a code found through InviteUtils is saved
        // so later retries reuse it.
        String code = String.valueOf(spUtils.getValue("msg_invite_code", ""));
        if (TextUtils.isEmpty(code)) {
            code = InviteUtils.getInviteCode(LoveClubApplication.getInstance());
        }
        if (TextUtils.isEmpty(code)) {
            scheduleRetry();
            return;
        }

        spUtils.setValue("msg_invite_code", code);

        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("fromuid", code);

        HttpApi.sendGet(DomainConfig.withApiHost("/invite/bind_relation"),
                new RequestParams(params),
                new HttpResponseCallback(com.mt.http.bean.HttpBaseResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse res) {
                        super.onSuccess(res);
                        // Removes any pending retry, so a success ends the loop.
                        handler.removeMessages(100);
                        settings.putBoolean("pref_k_is_bind_inveite", true);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        scheduleRetry();
                    }
                });

    }

    /**
     * Removes any pending retry before scheduling a fresh one, so resuming never stacks two; it
     * does not restore retryCount.
     */
    public void resumeBindCheck() {
        handler.removeMessages(100);
        if (settings.getBooleanWithDefault("pref_k_is_bind_inveite", false)) {
            return;
        }
        scheduleRetry();
    }

    /**
     * Example: starting at 5, each fired message lowers retryCount and calls bindInviteCode again.
     * Once the fifth has fired, the count is 0 and a further failure schedules nothing.
     */
    void scheduleRetry() {
        if (retryCount > 0) {
            handler.sendEmptyMessageDelayed(100, 1000 * 5);
        }
    }

    int retryCount = 5;

    class InviteHandler extends Handler {

        public InviteHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                retryCount--;
                bindInviteCode();
            }
        }

    }
}
