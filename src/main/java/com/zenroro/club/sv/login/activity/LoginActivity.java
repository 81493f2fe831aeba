/*
 * Offers third-party sign-in through Google, Facebook, Line and Twitter, plus a route to phone
 * login and links to the agreement and privacy pages. A platform button shows loading, tells
 * LoginManager the platform, registers this activity as its LoginView, then builds a LoginHandler
 * through LoginFactory and starts it. The handler reports to authListener, which passes the token
 * to LoginManager.loginWithCode on success. LoginManager then reaches the screen through the
 * LoginView methods, such as openPage, closePage and the loading hooks. Activity results are
 * forwarded to the stored handler, and onDestroy unregisters the view. A mark next to the platform
 * saved under last_login_type shows the previous choice.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.storage.KvStore;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import com.zenroro.club.sv.util.StatusBarHelper;

import app.ui.res.LoginFactory;
import app.ui.res.LoginFactory.LoginType;
import app.ui.res.auth.LoginCallback;
import app.ui.res.auth.LoginHandler;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginActivity extends BaseActivity implements OnClickListener, LoginManager.LoginView {

    private TextView lastLoginGoogleView;
    private TextView lastLoginTwitterView;
    private TextView lastLoginFbView;
    private TextView lastLoginLineView;
    private TextView lastLoginPhoneView;
    private ImageView moreIcon;
    private int domainChangeClicks;
    private boolean finishOnStop;

    /**
     * Set on each platform tap and kept so onActivityResult can hand the platform's result back to
     * it. Each new tap replaces it.
     */
    LoginHandler loginAuthorizer;
    //回调
    LoginCallback<String> authListener = new LoginCallback<String>() {

        @Override
        public void onError(Throwable t, String from) {
            // Error and cancel end the same way: loading is hidden and the same
            // authorization-failed toast is shown.
            onHideLoading();
            UserViewUtils.showToastRes(R.string.authorized_fail);
        }

        @Override
        public void onSuccess(boolean success, String accessToken) {
            // The success flag is not checked. Any token delivered here goes to LoginManager, and
            // the loading dialog is not dismissed at this point.
            LoginManager.getInstance().loginWithCode(accessToken);
        }

        @Override
        public void onCancel() {
            onHideLoading();
            UserViewUtils.showToastRes(R.string.authorized_fail);
        }
    };


    private void init() {
        findViewById(R.id.login_google_btn).setOnClickListener(this);
        findViewById(R.id.login_fb_btn).setOnClickListener(this);
        findViewById(R.id.login_phone_btn).setOnClickListener(this);
        findViewById(R.id.login_line_btn).setOnClickListener(this);
        findViewById(R.id.login_twitter_btn).setOnClickListener(this);
        TextView user_agreement = (TextView) findViewById(R.id.user_agreement);
        TextView privacy_policy = (TextView) findViewById(R.id.privacy_policy);
        // setFlags replaces all of the paint's existing flags, so anti-aliasing has to be turned
        // back on in the next call.
        user_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        user_agreement.getPaint().setAntiAlias(true);
        privacy_policy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacy_policy.getPaint().setAntiAlias(true);
        user_agreement.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
        initView();
    }

    private void initView() {
        lastLoginGoogleView = findViewById(R.id.last_login_google);
        lastLoginFbView = findViewById(R.id.last_login_fb);
        lastLoginLineView = findViewById(R.id.last_login_line);
        lastLoginTwitterView = findViewById(R.id.last_login_tt);
        lastLoginPhoneView = findViewById(R.id.last_login_phone);
        moreIcon = findViewById(R.id.iv_more);

        ViewGroup loginMore = findViewById(R.id.login_more);
        View loginMoreLayout = findViewById(R.id.login_more_layout);
        // This reveal only goes one way. beginDelayedTransition animates the visibility changes
        // inside loginMore, the icon hides and the extra options appear, and nothing hides them
        // again.
        moreIcon.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(loginMore);
            v.setVisibility(View.GONE);
            loginMoreLayout.setVisibility(View.VISIBLE);
        });


        TextView target;
        //最后一次登录
        int lastLoginType = KvStore.getInstance().getMmkv().decodeInt("last_login_type");
        switch (lastLoginType) {
            case 3:
                target = lastLoginTwitterView;
                break;
            case 4:
                // WeChat (4) has no button on this screen, so it gets no mark.
                return;
            case 5:
                target = lastLoginFbView;
                break;
            case 6:
                target = lastLoginGoogleView;
                break;
            case 7:
                target = lastLoginLineView;
                break;
            default:
                return;
        }
        target.setVisibility(View.VISIBLE);
    }

    private void bindChangeDomainClick() {
        findViewById(R.id.login_change_domain).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                domainChangeClicks++;
            }
        });
    }


    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void openPage(Intent intent, boolean finish) {
        startActivity(intent);
        ActivityTransitions.fadeIn(this);

    }

    @Override
    public WeakReference<Context> getContextRef() {
        // Returns a fresh weak reference on each call. Code holding it does not keep the activity
        // from being collected.
        return new WeakReference<>(this);
    }

    @Override
    public void onShowLoading() {
        loadingDark();
    }

    @Override
    public void onHideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void loading(boolean autoFinish) {
        // The autoFinish argument is not used. The base is always called with true.
        super.loading(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null until a platform button has been tapped, and until then there is no handler
        // to forward to.
        if (loginAuthorizer != null) {
            loginAuthorizer.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this screen directly. What happens next is
        // left to forceLogout.
        LoginManager.getInstance().forceLogout();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.login_google_btn:
                // Order matters, here and in the other platform cases: the platform and this view
                // are registered with LoginManager before the handler starts, because a successful
                // callback calls loginWithCode. A null handler from the factory means the platform
                // cannot start, so loading is hidden and nothing else happens.
                loading(false);
                LoginManager.getInstance().setLoginTypeFromPlatform(LoginType.GOOGLE);
                LoginManager.getInstance().setLoginView(this);
                loginAuthorizer = LoginFactory.create(this, LoginType.GOOGLE, authListener);
                if (null == loginAuthorizer) {
                    onHideLoading();
                    return;
                }
                loginAuthorizer.start();
                break;
            case R.id.login_fb_btn:
                loading(false);
                LoginManager.getInstance().setLoginTypeFromPlatform(LoginType.FACEBOOK);
                LoginManager.getInstance().setLoginView(this);
                loginAuthorizer = LoginFactory.create(this, LoginType.FACEBOOK, authListener);
                if (null == loginAuthorizer) {
                    onHideLoading();
                    return;
                }
                loginAuthorizer.start();
                break;
            case R.id.login_phone_btn:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                // Unlike the platform buttons, phone login records last_login_type here, at tap
                // time, before that login has succeeded.
                KvStore.getInstance().getMmkv().encode("last_login_type", LoginType.PHONE_LOGIN.getType());
                break;
            case R.id.login_line_btn:
                loading(false);
                LoginManager.getInstance().setLoginTypeFromPlatform(LoginType.LINE);
                LoginManager.getInstance().setLoginView(this);
                loginAuthorizer = LoginFactory.create(this, LoginType.LINE, authListener);
                if (null == loginAuthorizer) {
                    onHideLoading();
                    return;
                }
                loginAuthorizer.start();
                break;
            case R.id.login_twitter_btn:
                loading(false);
                LoginManager.getInstance().setLoginTypeFromPlatform(LoginType.TWITTER);
                LoginManager.getInstance().setLoginView(this);
                loginAuthorizer = LoginFactory.create(this, LoginType.TWITTER, authListener);
                if (null == loginAuthorizer) {
                    onHideLoading();
                    return;
                }
                loginAuthorizer.start();
                break;
            case R.id.user_agreement:
                // Both pages open in the app's web view, at paths on the configured API host.
                Navigator.openWebView(this, UserViewUtils.getString4(R.string.user_agreement), DomainConfig.withApiHost("/h5/guide/license"));
                break;
            case R.id.privacy_policy:
                Navigator.openWebView(this, UserViewUtils.getString4(R.string.privacy_policy), DomainConfig.withApiHost("/h5/guide/privacy"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        try {
            // Logs the Base64 of each signing certificate's SHA digest under "KeyHash:". Lookup or
            // digest failures are skipped silently and do not block the screen, and a package
            // whose info carries no signatures logs nothing.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures != null ? info.signatures : new Signature[0];
            for (Signature sinature : signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(sinature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.hideStatusBar();
        statusBar.init();
        // The SDKs are set up before init wires the buttons, so every platform tap comes after
        // initSdks.
        LoginManager.getInstance().initSdks(this);
        init();
        String msg = getIntent().getStringExtra("msg_tips");
        // A caller can pass a message under msg_tips. A null or empty value shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            UserViewUtils.showToast(msg);
        }
        bindChangeDomainClick();
    }

    @Override
    protected void onDestroy() {
        // Clears the registration so LoginManager stops calling back into this destroyed activity.
        LoginManager.getInstance().setLoginView(null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When finishOnStop is true, the screen closes each time it leaves the foreground.
        if (finishOnStop) {
            finish();
        }
    }
}
