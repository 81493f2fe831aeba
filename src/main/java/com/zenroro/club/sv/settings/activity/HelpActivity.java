/*
 * Shows a web page from the logged-in user's cancer_url, loaded by POST with the login trace
 * parameters as the body, and can offer an account-logout button. onCreate runs initView, which
 * finds the views and starts a 15-second countdown when the account_logout extra is true. It then
 * runs setupWebView, which configures and loads the page. The logout button gets its click
 * listener only when the countdown finishes. A click then asks the server whether the account may
 * be cancelled and opens AccountLogoutActivity on result 1. Back navigation steps through web
 * history before closing the screen.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.ProgressWebView;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.NetworkUtils;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

public class HelpActivity extends BaseActivity implements OnClickListener{
    private ProgressWebView webView;
    private TextView titleView;
    private RelativeLayout backView;
    private TextView logoutButton;
    private CountDownTimer logoutTimer;

    private void setupWebView() {
        backView.setOnClickListener(this);
        // Both values are read once and captured by the client below, so every same-host
        // navigation posts the same trace body.
        final String traceParams = LoginManager.getInstance().getTraceParams();
        final String startUrl = UserLoginInfo.getInstance().getCancer_url();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Cached content is preferred when offline; on SDK 19 and above this choice is replaced by
        // LOAD_NO_CACHE further down.
        int cacheMode = NetworkUtils.isNetworkConnected(this) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK;
        webView.getSettings().setCacheMode(cacheMode);
        // JavaScript alerts become toasts. confirm() lets the page script continue, and returning
        // true tells the WebView to show no dialog of its own.
        webView.setWebChromeClientListener(new ProgressWebView.JsAlertListener(){
            @Override
            public boolean onJsAlert2(WebView view, String url,
                    String message, JsResult result) {
                UserViewUtils.showToast(message);
                result.confirm();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Links to other hosts return false, so the WebView loads them itself as ordinary
                // requests.
                if (!isSameHost(url, startUrl)) {
                    return false;
                }
                // Same-host links are reloaded as POSTs carrying the trace parameters. Posting the
                // load to the view's queue runs it after this callback returns, and returning true
                // cancels the WebView's own GET.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.postUrl(url, EncodingUtils.getBytes(traceParams, "UTF-8"));
                    }
                });
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
            }
        });
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        }
        // Loads the start page the same way same-host links are loaded, by POSTing the UTF-8 bytes
        // of the trace parameters.
        webView.postUrl(startUrl, EncodingUtils.getBytes(traceParams, "UTF-8"));
    }

    private static boolean isSameHost(String url, String baseUrl) {
        if (url == null || baseUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(baseUrl).getHost();
        return host != null && baseHost != null && host.equalsIgnoreCase(baseHost);
    }

    @Override
    protected void initImmersionBar() {

    }

    public void initView() {
        titleView = (TextView) findViewById(R.id.top_title);
        backView = (RelativeLayout) findViewById(R.id.top_back);
        logoutButton = findViewById(R.id.account_logout_btn);
        boolean isLogout = getIntent().getBooleanExtra("account_logout", false);
        if (isLogout) {
            titleView.setText(getString(R.string.user_logout));
            logoutButton.setVisibility(View.VISIBLE);
            // Until the countdown ends, the button is styled as disabled and has no click
            // listener, so taps do nothing.
            logoutButton.setBackgroundResource(R.drawable.shape_rect_corners_50_eeeeee);
            logoutButton.setTextColor(getResources().getColor(R.color.gray_99));
            logoutTimer = new CountDownTimer(15 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding half a second before dividing rounds to the nearest second: 14,990 ms
                    // left shows 15s, and 9,400 ms shows 9s.
                    int seconds = (int) ((millisUntilFinished + 500) / 1000);
                    logoutButton.setText(UserViewUtils.getString4(R.string.user_logout) + "（" + seconds + "s）");
                }

                @Override
                public void onFinish() {
                    logoutButton.setText(UserViewUtils.getString4(R.string.user_logout));
                    logoutButton.setBackgroundResource(R.drawable.btn_circle_bg_selector);
                    logoutButton.setTextColor(getResources().getColor(R.color.main_btn_text_color));
                    // Clicks on the logout button are accepted only from this point on.
                    logoutButton.setOnClickListener(HelpActivity.this);
                }
            };
            logoutTimer.start();
        }
        webView = (ProgressWebView) findViewById(R.id.activity_webview);
    }

    @Override
    public void onBackPressed() {
        // System back and the title-bar back follow the same rule: go back in web history if
        // possible, otherwise finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.account_logout_btn:
                checkCancerAndLogout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_webview_layout);
        initView();
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish call from touching the destroyed
        // screen's views.
        if (logoutTimer != null) {
            logoutTimer.cancel();
            logoutTimer = null;
        }
    }

    public void checkCancerAndLogout () {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/passport/cancer_check"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable ex) {

            }

            @Override
            public void onSuccess(HttpBaseResponse t) {
                // Result 1 allows opening the logout screen; any other result shows the server's
                // message.
                if (t.getResult() == 1) {
                    startActivity(new Intent(HelpActivity.this, AccountLogoutActivity.class));
                } else {
                    UserViewUtils.showToast(t.getMsg());
                }
            }
        });
    }
}
