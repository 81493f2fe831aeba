/*
 * Hosts a web page in a WebView whose start address comes from the launching intent, loading it by
 * GET or by POST with login trace parameters as the body. Pages reach this activity through a
 * JavaScript bridge registered under one name. Most bridge methods check a flag that is recomputed
 * each time a page starts, so they answer only pages whose host matches the start address or the
 * API host. Page actions are mapped to back navigation, invite sharing, SVGA effects, a shop
 * purchase dialog or a generic jump dispatcher. onCreate reads the intent extras before initView
 * and setupWebView, because both depend on them.
 */
package com.zenroro.club.sv.live.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.ProgressWebView;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.InvitationShareResponse;
import com.zenroro.club.sv.beannew.JsCallUserInfoBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.my.view.ShareConfigDialog;
import com.zenroro.club.sv.shopping.bean.ShopListResponse;
import com.zenroro.club.sv.shopping.shop.adapter.BuyGoodsHelper;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;

import net.config.HttpResponseCallback;

import org.apache.http.util.EncodingUtils;

/**
 * 活动webview跳转
 */
public class H5WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Options read from the intent in onCreate; showTop defaults to true and chooses the title bar
     * over the floating back arrow.
     */
    private boolean showTop;
    private ProgressWebView webView;
    private TextView titleView;
    /**
     * Current page address; it starts as the intent's start address and is overwritten when the
     * request-based link callback intercepts an http or https link.
     */
    private String url;
    private String title;
    /**
     * Start address, never changed after onCreate; used for host matching and to detect the help
     * and mission pages.
     */
    private String hallMasterData;
    private SVGAImageView svgaImage;
    private boolean whiteBack, isFullScreen;
    private boolean useGet;
    /**
     * Name under which this activity is exposed to page scripts; onDestroy uses the same name to
     * remove the bridge.
     */
    private String jsInterfaceName = "clientToHtml";
    /**
     * Written on the UI thread when a page starts and read on the JavaScript bridge thread, hence
     * volatile; while false, the gated bridge methods return null or do nothing.
     */
    private volatile boolean bridgeAllowed;

    /**
     * Returns true only when the page host equals the host of the start address or of the API
     * base, ignoring case. An empty URL, or one with no host, gives false. For example, a page on
     * the start address's host written in different letter case still matches.
     */
    private boolean isTrustedUrl(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        // With no start address, startHost is null and equalsIgnoreCase(null) is false, so only
        // the API host can match.
        String startHost = TextUtils.isEmpty(hallMasterData) ? null : Uri.parse(hallMasterData).getHost();
        // An empty path is passed because only the host part of this address is compared.
        String apiHost = Uri.parse(DomainConfig.withApiHost("")).getHost();
        return host.equalsIgnoreCase(startHost) || host.equalsIgnoreCase(apiHost);
    }

    /**
     * 保存商城商品信息
     */
    private void saveShopInfo(String value) {
        // Parses the JSON sent by the page into a shop item and opens the buy dialog; any
        // exception, including malformed JSON, is caught and printed, so the page gets no error
        // back.
        try {
            Gson gson = new Gson();
            ShopListResponse.DataBean.ShopInfo data = gson.fromJson(value, ShopListResponse.DataBean.ShopInfo.class);
            LogUtil.getInstance().error("H5", value);
            BuyGoodsHelper.Companion.showBuyDialog(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the call_back action; the work is posted to the UI thread because bridge methods run
     * on a background thread, and WebView calls belong on the UI thread.
     */
    private void goBackOrFinish() {
        this.runOnUiThread(() -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
    }

    /**
     * Stops only an animation that is running; the true argument clears the current frame.
     */
    private void stopSvga() {
        if (svgaImage != null && svgaImage.isAnimating()) {
            svgaImage.stopAnimation(true);
        }
    }

    /**
     * Requests invite share settings of the given type, using the standard user parameters plus
     * type, and shows a loading indicator that either callback dismisses. The share dialog opens
     * only when the result is 1 and the data carries a share config; any other success result is
     * dropped without a message.
     */
    private void requestInviteShare(final String type) {
        loading();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("type", type);
        final String shareUrl = DomainConfig.withApiHost("/invite/get");
        HttpApi.sendGet(shareUrl, new RequestParams(params), new HttpResponseCallback(InvitationShareResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse r) {
                dismissProgressDialog();
                if (r.getResult() == 1) {
                    final InvitationShareResponse result = (InvitationShareResponse) r;
                    if (result.getData() != null && result.getData().getShareCfg() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ShareConfigDialog(H5WebViewActivity.this, result.getData()).show();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Read once here and reused as the POST body for every later POST load made by this
        // WebView.
        final String tacesParam = LoginManager.getInstance().getTraceParams();

        WebSettings settings = webView.getSettings();
        // Mixed content is blocked on API 24 and higher; on older versions the WebView default
        // applies.
        if (Build.VERSION.SDK_INT >= 24) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        // JavaScript alerts become toasts and are confirmed at once, so the page's alert call
        // returns without showing a dialog.
        webView.setWebChromeClientListener(new ProgressWebView.JsAlertListener() {
            @Override
            public boolean onJsAlert2(WebView view, String url, String message, JsResult result) {
                UserViewUtils.showToast(message);
                result.confirm();
                return true;
            }
        });
        // The activity itself is the bridge object, so every JavascriptInterface method in this
        // class can be called from any page loaded here.
        webView.addJavascriptInterface(this, jsInterfaceName);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recomputed on every page start, so a navigation to a host that does not match
                // turns the gated bridge methods off for that page.
                bridgeAllowed = isTrustedUrl(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Both buttons cancel the handler, so a page with a certificate error is never
                // loaded; the dialog cannot be closed by touching outside it or by pressing back.
                final CommonDialog sslDialog = new CommonDialog(H5WebViewActivity.this);
                sslDialog.setMessage(UserViewUtils.getString4(R.string.ssl_fail));
                final View.OnClickListener confirm = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sslDialog.dismiss();
                        handler.cancel();
                    }
                };
                sslDialog.setPositiveButton(UserViewUtils.getString4(R.string.ok), confirm);
                sslDialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sslDialog.dismiss();
                        handler.cancel();
                    }
                });
                sslDialog.setCanceledOnTouchOutside(false);
                sslDialog.setCancelable(false);
                // 证书有问题的页面不加载，对话框只告知用户
                sslDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Http and https links are loaded by this code: by GET when the intent asked for
                // it, otherwise by POST with the trace parameters, but only for matching hosts.
                // Non-matching hosts under POST, and any other scheme, return false so the WebView
                // loads them itself.
                final String url;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }

                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Only this overload records the new address in the url field.
                    H5WebViewActivity.this.url = url;
                    if (useGet) {
                        H5WebViewActivity.this.webView.loadUrl(url);
                    } else if (isTrustedUrl(url)) {
                        H5WebViewActivity.this.webView.postUrl(url, EncodingUtils.getBytes(tacesParam, "UTF-8"));
                    } else {
                        return false;
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // String-based variant with the same routing as the request-based one, except that
                // it leaves the url field unchanged.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    if (useGet) {
                        H5WebViewActivity.this.webView.loadUrl(url);
                    } else if (isTrustedUrl(url)) {
                        H5WebViewActivity.this.webView.postUrl(url, EncodingUtils.getBytes(tacesParam, "UTF-8"));
                    } else {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });

        // Caching is turned off so each load fetches fresh content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        //获取焦点
        webView.requestFocusFromTouch();

        // The WebView does not download files itself; the download details are logged and the URL
        // is handed to the navigator's download_file action.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                LogUtil.getInstance().info("url=" + url);
                LogUtil.getInstance().info("userAgent=" + userAgent);
                LogUtil.getInstance().info("contentDisposition=" + contentDisposition);
                LogUtil.getInstance().info("mimetype=" + mimetype);
                LogUtil.getInstance().info("contentLength=" + contentLength);

                // The weak reference keeps the dispatcher from holding the activity alive.
                Navigator.dispatchJump(new WeakReference<>(H5WebViewActivity.this), "download_file", url);
            }
        });

        // Set before the first load because onPageStarted has not fired yet for this page.
        bridgeAllowed = isTrustedUrl(url);
        if (useGet) {
            webView.loadUrl(url);
        } else {
            // The POST body is the trace parameter string encoded as UTF-8 bytes.
            webView.postUrl(url, EncodingUtils.getBytes(tacesParam, "UTF-8"));
        }

        View btn = findViewById(R.id.custom_btn);
        final String jump_url = DomainConfig.withApiHost("/event/jump/help");
        // The customer service button appears only on the help page, and only when the payment
        // info exists with a positive kefu_flg.
        if (hallMasterData.equalsIgnoreCase(jump_url) && UserSession.getInstance().getPayBean() != null && UserSession.getInstance().getPayBean().getKefu_flg() > 0) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        // The listener is attached even while the button is hidden.
        findViewById(R.id.custom_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Navigator.openCustomerService(H5WebViewActivity.this);
            }
        });
    }

    /**
     * Left empty and without a super call, so no immersion bar setup runs for this screen.
     */
    @Override
    protected void initImmersionBar() {

    }

    /**
     * Must run after the intent extras are read. In full-screen mode it returns right after
     * finding the WebView, leaving the title bar and the back arrow as the layout defines them,
     * with no back listener attached. Otherwise showTop picks either the title bar, showing the
     * given title or a default details string, or a floating arrow whose color follows whiteBack.
     */
    public void initView() {
        titleView = findViewById(R.id.top_title);
        svgaImage = (SVGAImageView) findViewById(R.id.activity_mall_svga_image);
        svgaImage.setClearsAfterStop(true);
        // The SVGA callbacks are empty; animations are started and stopped only through bridge
        // actions.
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onRepeat() {
            }
        });
        webView = findViewById(R.id.activity_webview);
        if (isFullScreen) {
            return;
        }
        if (!showTop) {

            findViewById(R.id.webview_top_layout).setVisibility(View.GONE);
            ImageView backView = (ImageView) this.findViewById(R.id.activity_mall_back_view);
            backView.setImageResource(whiteBack ? R.drawable.arrow_white_left : R.drawable.arrow_left);
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(this);
        } else {
            findViewById(R.id.webview_top_layout).setVisibility(View.VISIBLE);

            RelativeLayout backView = (RelativeLayout) findViewById(R.id.top_back);
            if (TextUtils.isEmpty(this.title))
                titleView.setText(R.string.details);
            else
                titleView.setText(this.title);
            backView.setOnClickListener(this);
        }
    }

    @Override
    protected boolean isShowMissionView() {
        // Hides the mission view only on the mission page itself. That page is the stored
        // make_url, or the API's /event/make address when none is stored, compared with the start
        // address ignoring case.
        String url = (String) UserLoginInfo.getInstance().getSpUtils().get("make_url", "");
        if (TextUtils.isEmpty(url))
            url = DomainConfig.withApiHost("/event/make");

        if (hallMasterData.equalsIgnoreCase(url)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the cached room id to the page, or null when the current page's host does not match.
     */
    @JavascriptInterface
    public String jsCallPhoneRoomId(){
        if (!bridgeAllowed) {
            return null;
        }
        return RoomInfoCache.getInstance().getRoomid();
    }

    /**
     * Gives the page the login token, the uid as a string, the current language and a fixed
     * string; returns null while the bridge is off.
     */
    @JavascriptInterface
    public JsCallUserInfoBean jsCallPhoneUserInfo(){
        if (!bridgeAllowed) {
            return null;
        }
        return new JsCallUserInfoBean(
                UserLoginInfo.getInstance().getToken(),
                "" + UserLoginInfo.getInstance().getUid(),
                LocaleManager.getInstance().getLanguage(),
                "hila"
        );
    }

    /*
     * 用户按下了回退键
     */
    @Override
    public void onBackPressed() {
        // Back steps through WebView history before closing the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Both back views use the same rule: go back in history first, and finish only when there
        // is none.
        switch (view.getId()) {
            case R.id.activity_mall_back_view: {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            }
            case R.id.top_back: {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_webview_layout);
        showTop = getIntent().getBooleanExtra("showTop", true);
        whiteBack = getIntent().getBooleanExtra("whiteBack", false);
        isFullScreen = getIntent().getBooleanExtra("is_full", false);
        this.title = getIntent().getStringExtra("title");
        // The start address is kept in two fields: url changes as links are followed, and
        // hallMasterData does not.
        url = getIntent().getStringExtra("hall_master_data");
        hallMasterData = url;
        useGet = getIntent().getBooleanExtra("get", false);
        // initView must come first, because setupWebView uses the WebView it finds.
        initView();
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        // Removes the bridge by its registered name, then destroys the WebView.
        super.onDestroy();
        stopSvga();
        webView.removeJavascriptInterface(jsInterfaceName);
        webView.destroy();
    }

    @JavascriptInterface
    public void pageJump(String action, String info) {
        LogUtil.getInstance().info("type:" + action + ",value:" + info);
        if (!bridgeAllowed) {
            return;
        }
        try {
            // For example, effect_svga_close maps to 3 and stops the current animation, while an
            // unlisted action stays at -1 and goes to dispatchJump.
            int type = -1;
            switch (action) {
                case "call_back":
                    type = 0;
                    break;
                case "invite_share":
                    type = 1;
                    break;
                case "effect_svga":
                    type = 2;
                    break;
                case "effect_svga_close":
                    type = 3;
                    break;
                case "live_change":
                    type = 4;
                    break;
                case "integral_exchange":
                    type = 5;
                    break;
                default:

            }
            switch (type) {
                case 0:
                    goBackOrFinish();

                    break;
                //邀请分享
                case 1:
                    runOnUiThread(() -> requestInviteShare(info));
                    break;
                case 2:
                    // info must be a URL; a malformed one makes new URL throw, which the outer
                    // catch logs. Decoding is asynchronous, and a decode error is ignored.
                    SVGAParser parser = new SVGAParser(AppContext.get());
                    parser.decodeFromURL(new URL(info), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable dw = new SVGADrawable(videoItem);
                            H5WebViewActivity.this.svgaImage.setImageDrawable(dw);
                            H5WebViewActivity.this.svgaImage.startAnimation();
                        }
                    });
                    break;
                //关闭SVGA
                case 3:
                    runOnUiThread(() -> stopSvga());
                    break;
                //直播切换
                case 4:
                    // live_change is accepted but does nothing here.
                    break;
                case 5:
                    runOnUiThread(() -> saveShopInfo(info));
                    break;
                default:
                    //默认跳转
                    Navigator.dispatchJump(new WeakReference<>(this), action, info);
                    break;
            }

        } catch (Exception e) {
            // Any exception raised while handling an action is logged and not returned to the
            // page.
            LogUtil.getInstance().error(e);
        }
    }

    @JavascriptInterface
    public void pageTitle(final String newTitle) {
        // Lets the page set the title text through webView.post, which reaches the UI thread. An
        // empty title shows the default details string and keeps the stored title. This method
        // does not check bridgeAllowed.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(newTitle)) {
                    if (titleView == null) {
                        return;
                    }
                    titleView.setText(UserViewUtils.getString4(R.string.details));
                } else {
                    title = newTitle;
                    if (titleView == null) {
                        return;
                    }
                    titleView.setText(title);
                }
            }
        });
    }

}
