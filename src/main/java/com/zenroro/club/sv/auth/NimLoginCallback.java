/*
 * Handles the result of one NetEase IM login attempt started by LoginManager.loginIm, carrying the
 * server login data, openid, mode and IM credentials so the attempt can be repeated. On success it
 * stores the IM account, saves the session through the manager and routes to profile completion
 * for mode 1 or to the home screen otherwise. On an exception or failure code it reports to the
 * server and, while the manager's shared retryCount is below maxRetries, schedules a retry after
 * retryDelay; otherwise it hides loading and shows an error.
 */
package com.zenroro.club.sv.auth;

import android.content.Intent;

import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.http.login.LoginResponse;
import com.zenroro.club.sv.chat.limit.storage.AccountStore;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.login.activity.PerfectDataActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class NimLoginCallback implements RequestCallback<LoginInfo> {
    final LoginResponse.LoginData loginData;
    final String openid;
    final int mode;
    final LoginInfo loginInfo;
    final LoginManager manager;

    NimLoginCallback(final LoginManager manager, final LoginResponse.LoginData data, final String openid, final int mode, final LoginInfo loginInfo) {
        this.manager = manager;
        this.loginData = data;
        this.openid = openid;
        this.mode = mode;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        AccountStore.setAccount(loginData.getUid() + "");
        AccountStore.setToken(loginData.getNetease_token());
        // The uid string becomes the openid that LoginManager.init reads at the next start.
        manager.setOpenid(loginData.getUid() + "");
        manager.saveLoginState(loginData, openid);
        AppContext.setUserId(loginData.getUid()+"");
        NimUIKit.setAccount(loginData.getUid() + "");
        UserSession.getInstance().reloadUserSettings();
        Intent intent;
        if (mode == 1) {
            UserSession.getInstance().saveRegisterTime();
            //上报注册统计
            Analytics.onRegister(manager.loginType, loginData.getUid() + "");
            // The session is already saved and analytics sent before this check, so a missing view
            // only skips navigation.
            if (manager.loginView == null) {
                return;
            }
            manager.loginView.onHideLoading();
            intent = new Intent(manager.context, PerfectDataActivity.class);
            intent.putExtra("intent_type", mode);

            /**
             * 注册模式为1时带上用户的头像和昵称
             */
            if(loginData.getReg_model()==1){
                intent.putExtra("appface",loginData.getAppface());
                intent.putExtra("nickname", loginData.getNickname());
            }

            manager.loginView.openPage(intent, false);
        } else {
            //上报登入统计
            Analytics.onLogin(manager.loginType, loginData.getUid() + "", loginData.getSex());
            intent = new Intent(manager.context, HomeActivity.class);
            if (manager.loginView == null) {
                return;
            }
            manager.loginView.onHideLoading();
            manager.loginView.openPage(intent, true);
        }
        // Reached only when a view was present, since both branches return early without one.
        manager.loginView.closePage();
    }

    @Override
    public void onException(Throwable throwable) {
        manager.traceNeteaseLoginFail(loginData.getUid() + "", loginData.getToken(), loginData.getNetease_token(), "onException:" + throwable.toString());
        // retryCount starts at 1 from requestLogin. Failures at 1 and 2 schedule retries that
        // raise it to 2 and 3, and a failure at 3 gives up, so there are three attempts in all.
        if (manager.retryCount < manager.maxRetries) {
            RetryLoginException retryLoginException = new RetryLoginException(this);
            AppExecutor.postDelayed(retryLoginException, manager.retryDelay);
        } else {
            if (manager.loginView != null) {
                manager.loginView.onHideLoading();
            }
            UserViewUtils.showToastRes(R.string.im_login_exception);
            LogUtil.getInstance().error(throwable.toString());
        }
    }

    @Override
    public void onFailed(int code) {
        // Same retry rule as onException, but the final toast includes the numeric failure code.
        manager.traceNeteaseLoginFail(loginData.getUid() + "", loginData.getToken(), loginData.getNetease_token(), "onFailed:" + code);
        if (manager.retryCount < manager.maxRetries) {
            RetryLoginFailed retryLoginFailed = new RetryLoginFailed(this);
            AppExecutor.postDelayed(retryLoginFailed, manager.retryDelay);
        } else {
            if (manager.loginView != null) {
                manager.loginView.onHideLoading();
            }
            UserViewUtils.showToast(String.format(AppContext.getContext().getString(R.string.im_login_fail), code));
        }
    }
}
