/*
 * Shows a web page in a ProgressWebView and lets its scripts call back into the app through a
 * JavaScript bridge named clientToHtml. onCreate reads the intent extras; initView then binds the
 * views, and initWebView configures the WebView and loads the start URL, either by GET or by POST
 * with the login trace parameters as the body. Followed http and https links are loaded the same
 * way, but POST is used only for pages on the start URL's host. Page scripts can open an invite
 * share dialog, play or stop an SVGA animation overlay, set the title, or pass other jump types to
 * Navigator.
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

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.ProgressWebView;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.InvitationShareResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.my.view.ShareConfigDialog;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

public class CacheWebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Start URL as received in the intent. It is set only in onCreate and read by isSameHost and
     * isShowMissionView.
     */
    private String originUrl;
    private ProgressWebView webView;
    /**
     * Current URL. Only the request-based shouldOverrideUrlLoading updates it, when it takes over
     * an http or https link.
     */
    private String url;
    /**
     * Name under which this activity is exposed to page scripts; onDestroy removes the bridge by
     * the same name.
     */
    private String jsBridgeName = "clientToHtml";
    private TextView titleView;
    /**
     * When false, the top bar is hidden and a floating back arrow is shown instead, in white or
     * dark depending on whiteBack.
     */
    private boolean showTop;
    private String title;
    /**
     * True loads every page with a plain GET; false sends POST with the trace parameters for the
     * start URL and same-host links.
     */
    private boolean loadByGet;
    private boolean whiteBack;

    private SVGAImageView svgaImage;

    /**
     * Compares only the host parts, so a link with another scheme or path on the start URL's host
     * matches. It returns false while originUrl is null, and two URLs without a host both give
     * null and compare equal.
     */
    private boolean isSameHost(String mUrl) {
        return originUrl != null && TextUtils.equals(Uri.parse(mUrl).getHost(), Uri.parse(originUrl).getHost());
    }

    /**
     * Only acts while an animation is playing; passing true to stopAnimation asks the player to
     * clear the drawn frame as well.
     */
    private void stopSvga() {
        if (svgaImage != null && svgaImage.isAnimating()) {
            svgaImage.stopAnimation(true);
        }
    }

    /**
     * Called from page scripts on a WebView thread rather than the UI thread, which is why the UI
     * work in these branches is posted through runOnUiThread.
     */
    @JavascriptInterface
    public void pageJump(String mType, String mValue) {
        LogUtil.getInstance().info("type:" + mType + ",value:" + mValue);

        // Any exception is logged and swallowed, so a bad call from the page goes no further. This
        // includes a malformed URL for effect_svga and a null type hitting the string switch.
        try {
            switch (mType) {
                case "invite_share":
                    runOnUiThread(() -> requestInvite(mValue));
                    break;
                case "effect_svga":
                    // effect_svga decodes the animation from the URL given in mValue and plays it
                    // in the overlay once parsing completes. Parse errors are ignored.
                    SVGAParser svgaParser = new SVGAParser(AppContext.getContext());
                    svgaParser.decodeFromURL(new URL(mValue), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity mSVGAVideoItem) {
                            SVGADrawable svgaDrawable = new SVGADrawable(mSVGAVideoItem);
                            svgaImage.setImageDrawable(svgaDrawable);
                            svgaImage.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    break;
                case "effect_svga_close":
                    runOnUiThread(() -> stopSvga());
                    break;
                default:
                    // The WeakReference passed here does not by itself keep the activity alive.
                    Navigator.dispatchJump(new WeakReference<>(this), mType, mValue);
                    break;
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }

    }

    /**
     * Shows a progress dialog and asks /invite/get for the share settings of the given type. It
     * opens ShareConfigDialog only for result 1 with data and a share config. Every other outcome
     * just closes the progress dialog, with a toast only on network failure.
     */
    private void requestInvite(String type) {
        loading();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("type", type);
        String url = DomainConfig.withApiHost("/invite/get");
        HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback(InvitationShareResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    final InvitationShareResponse r = (InvitationShareResponse) response;
                    if (r.getData() != null && r.getData().getShareCfg() != null) {
                        // The dialog is built on the UI thread, whichever thread delivers this
                        // callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ShareConfigDialog(CacheWebViewActivity.this, r.getData()).show();

                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the animation and unregisters the bridge before destroying the WebView.
        super.onDestroy();
        stopSvga();
        webView.removeJavascriptInterface(jsBridgeName);
        webView.destroy();
    }

    /**
     * Posts to the WebView so the view is updated on the UI thread. An empty title shows the
     * details text and keeps the stored title; a non-empty one is stored and shown. Both branches
     * skip the view update while titleView is null.
     */
    @JavascriptInterface
    public void pageTitle(String title) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(title)) {
                    if (titleView == null) {
                        return;
                    }
                    titleView.setText(UserViewUtils.getString4(R.string.details));
                } else {
                    CacheWebViewActivity.this.title = title;
                    if (titleView == null) {
                        return;
                    }
                    titleView.setText(CacheWebViewActivity.this.title);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extras are absent, showTop defaults to true and whiteBack to false.
        showTop = getIntent().getBooleanExtra("showTop", true);
        whiteBack = getIntent().getBooleanExtra("whiteBack", false);
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_banner_webview_layout);
        // The start URL comes from the hall_master_data extra and is copied to originUrl before
        // initWebView loads it, because isSameHost compares against it.
        url = getIntent().getStringExtra("hall_master_data");
        originUrl = url;
        // The get extra defaults to false, so POST is the default way to load.
        loadByGet = getIntent().getBooleanExtra("get", false);
        // initView must run first, because initWebView uses the webView field that initView binds.
        initView();
        initWebView();
    }

    @Override
    protected boolean isShowMissionView() {
        // Reads make_url from the stored preferences and falls back to the /event/make API path
        // when it is empty. The mission view is shown for every start URL except that one,
        // compared ignoring case.
        String make = (String) UserLoginInfo.getInstance().getSpUtils().get("make_url", "");
        if (TextUtils.isEmpty(make)) {
            make = DomainConfig.withApiHost("/event/make");

        }
        return !originUrl.equalsIgnoreCase(make);
    }

    @Override
    protected void initImmersionBar() {
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        // The login trace parameters, encoded as UTF-8 bytes, form the POST body for the first
        // load and for followed same-host links.
        final String postData = LoginManager.getInstance().getTraceParams();
        WebSettings websetings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and above, http resources inside https pages are blocked.
            websetings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        websetings.setAllowFileAccess(true);
        websetings.setJavaScriptEnabled(true);
        // JavaScript alerts become toasts and are confirmed at once, so the page never waits on a
        // dialog.
        webView.setWebChromeClientListener(new ProgressWebView.JsAlertListener() {
            @Override
            public boolean onJsAlert2(WebView mView, String mUrl, String mMessage, JsResult mResult) {
                UserViewUtils.showToast(mMessage);
                mResult.confirm();
                return true;
            }
        });
        // Exposes this activity's @JavascriptInterface methods, pageJump and pageTitle, to page
        // scripts under jsBridgeName.
        webView.addJavascriptInterface(this, this.jsBridgeName);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String mUrl;
                // On Lollipop and above the URL is read from the request; below that level,
                // request.toString() is used as the URL instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mUrl = request.getUrl().toString();
                } else {
                    mUrl = request.toString();
                }
                // Only http and https links are taken over. With loadByGet they are reloaded by
                // GET, same-host links are reposted with the trace body, and returning true stops
                // the default load. Other hosts and other schemes return false, and the WebView
                // loads them itself.
                if (mUrl.startsWith("http:") || mUrl.startsWith("https:")) {
                    CacheWebViewActivity.this.url = mUrl;
                    if (loadByGet) {
                        CacheWebViewActivity.this.webView.loadUrl(mUrl);
                    } else if (isSameHost(mUrl)) {
                        CacheWebViewActivity.this.webView.postUrl(mUrl, EncodingUtils.getBytes(postData, "UTF-8"));
                    } else {
                        return false;
                    }
                    return true;
                }
                return false;
            }

            // String-based variant with the same routing, except that it does not record the link
            // in url.
            public boolean shouldOverrideUrlLoading(WebView mView, String mUrl) {
                if (mUrl.startsWith("http:") || mUrl.startsWith("https:")) {
                    if (loadByGet) {
                        CacheWebViewActivity.this.webView.loadUrl(mUrl);
                    } else if (isSameHost(mUrl)) {
                        CacheWebViewActivity.this.webView.postUrl(mUrl, EncodingUtils.getBytes(postData, "UTF-8"));
                    } else {
                        return false;
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            // Both buttons cancel the request, and the dialog cannot be dismissed by touch or
            // back, so a page with a certificate error never loads.
            public void onReceivedSslError(WebView mView, final SslErrorHandler mHandler, SslError e) {
                final CommonDialog dialog = new CommonDialog(CacheWebViewActivity.this);
                dialog.setMessage(UserViewUtils.getString4(R.string.ssl_fail));
                View.OnClickListener clickListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        mHandler.cancel();
                    }
                };
                dialog.setPositiveButton(UserViewUtils.getString4(R.string.ok), clickListener);
                dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        mHandler.cancel();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // 证书有问题的页面不加载，对话框只告知用户
                dialog.show();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and above the cache is disabled, so every load is fetched from the
            // network.
            websetings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webView.requestFocusFromTouch();
        // Downloads are not handled inside the WebView: their details are logged and the URL is
        // passed to Navigator as a download_file jump.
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
                Navigator.dispatchJump(new WeakReference<>(CacheWebViewActivity.this), "download_file", url);
            }
        });
        // The first load uses the same GET or POST choice as link routing, with the full trace
        // body when posting.
        if (loadByGet) {
            webView.loadUrl(url);
        } else {
            webView.postUrl(url, EncodingUtils.getBytes(postData, "UTF-8"));
        }

        findViewById(R.id.custom_btn).setVisibility(View.GONE);
    }

    public void initView() {
        titleView = ((TextView) findViewById(R.id.top_title));

        // Without the top bar, a floating back arrow takes over; in white when whiteBack is set,
        // otherwise dark.
        if (!showTop) {
            findViewById(R.id.webview_top_layout).setVisibility(View.GONE);
            ImageView mImageView = (ImageView) findViewById(R.id.activity_mall_back_view);
            mImageView.setImageResource(whiteBack ? R.drawable.arrow_white_left : R.drawable.arrow_left);
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setOnClickListener(this);
        } else {
            RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.top_back);
            // An empty or missing title extra shows the details text.
            if (TextUtils.isEmpty(title)) {
                titleView.setText(R.string.details);
            } else {

                titleView.setText(title);
            }
            backLayout.setOnClickListener(this);
        }
        svgaImage = findViewById(R.id.activity_mall_svga_image);
        // Clears the overlay after each stop, so nothing remains on screen once an animation ends.
        svgaImage.setClearsAfterStop(true);
        svgaImage.setCallback(new com.opensource.svgaplayer.SVGACallback() {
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

        webView = ((ProgressWebView) findViewById(R.id.activity_webview));
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only when there is nothing
        // to go back to.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    public void onClick(View v) {
        // Both back controls act like the system back key: they go back in the WebView history, or
        // finish when there is no history.
        switch (v.getId()) {
            case R.id.activity_mall_back_view:
            case R.id.top_back:
                if (this.webView.canGoBack()) {
                    this.webView.goBack();
                    return;
                } else {
                    finish();
                    return;
                }
            default:
        }
    }
}
