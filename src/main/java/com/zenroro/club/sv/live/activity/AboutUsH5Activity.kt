/*
 * Shows an H5 page in a BridgeWebView and lets the page call native actions. onCreate reads the
 * page address and flags from the intent. initView then prepares the view, and initWebView
 * configures the settings, loads the page by GET or by POST with trace params, and registers
 * bridge handlers for the room id and user info. The page calls back through the JavaScript
 * interface pageJump, which picks an action by a type string: back navigation, invite sharing, a
 * point-exchange purchase, or a jump through Navigator. Back presses step back through WebView
 * history before finishing, and onDestroy removes the interface and destroys the view.
 */
package com.zenroro.club.sv.live.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.auth.LoginManager
import com.zenroro.club.sv.base.ui.activity.BaseActivity
import com.zenroro.club.sv.beannew.JsCallUserInfoBean
import com.zenroro.club.sv.bean.http.InvitationShareResponse
import com.zenroro.club.sv.common.bean.UserLoginInfo
import com.zenroro.club.sv.common.utils.LogUtil
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.ui.Navigator
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.my.view.ShareConfigDialog
import com.zenroro.club.sv.shopping.bean.ShopListResponse
import com.zenroro.club.sv.shopping.shop.adapter.BuyGoodsHelper
import com.zenroro.club.sv.util.UserViewUtils
import com.zenroro.club.sv.util.locale.LocaleManager
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import java.lang.ref.WeakReference
import net.config.HttpResponseCallback
import org.apache.http.util.EncodingUtils

class AboutUsH5Activity : BaseActivity(), View.OnClickListener {

    /**
     * Set in initView and then dereferenced with !!, so initView must run before initWebView,
     * onClick and onBackPressed.
     */
    private var webView: BridgeWebView? = null
    private var fullScreen: Boolean = false
    private var url: String? = null
    /**
     * Keeps the address from the intent for the comparison in isShowMissionView.
     */
    private var originalUrl: String? = null
    /**
     * When true the page loads with loadUrl; when false, url is POSTed with the trace params as
     * the body.
     */
    private var loadByGet: Boolean = false
    /**
     * The name page scripts use to reach this activity; the same value is used when the interface
     * is added and when it is removed.
     */
    private val bridgeName = "clientToHtml"

    private fun clearResources() {

    }

    /**
     * Shows loading and requests /invite/get with the user params plus type. ShareConfigDialog
     * opens on the UI thread only when the result is 1 and both data and shareCfg are non-null;
     * other results close quietly. The progress dialog is dismissed on both success and failure.
     */
    private fun shareInvite(type: String) {
        loading()
        val map = UserViewUtils.buildUserParams()
        map["type"] = type
        val url = DomainConfig.withApiHost("/invite/get")
        val http = RequestParams(map)
        HttpApi.sendGet(url, http,
            object : HttpResponseCallback<Any>(InvitationShareResponse::class.java) {
                override fun onFailure(throwable: Throwable) {
                    dismissProgressDialog()
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net))
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    dismissProgressDialog()
                    if (response.result == 1) {
                        val info = response as InvitationShareResponse
                        if (info.data != null && info.data.shareCfg != null) {
                            runOnUiThread {
                                ShareConfigDialog(this@AboutUsH5Activity, info.data).show()
                            }
                        }
                    }
                }
            })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // traceParams is used only as the POST body in the non-GET branch.
        val traceParams = LoginManager.getInstance().traceParams
        val webSetting = webView!!.settings
        // 不允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // 允许WebView使用File协议         
        webSetting.allowFileAccess = true
        //启用JS
        webSetting.javaScriptEnabled = true
        //h5调用原生
        webView!!.addJavascriptInterface(this, bridgeName)

        //设置缓存模式：不使用缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        //当WebView调用requestFocus时为webview设置节点       
        webView!!.requestFocusFromTouch()
        // The WebView does not handle downloads itself: the URL and its headers are logged, and
        // the URL is passed to Navigator as a download_file jump.
        webView!!.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            LogUtil.getInstance().info("url=" + url)
            LogUtil.getInstance().info("userAgent=" + userAgent)
            LogUtil.getInstance().info("contentDisposition=" + contentDisposition)
            LogUtil.getInstance().info("mimetype=" + mimetype)
            LogUtil.getInstance().info("contentLength=" + contentLength)
            Navigator.dispatchJump(WeakReference(this@AboutUsH5Activity), "download_file", url)
        })

        if (loadByGet) {
            webView!!.loadUrl(url)
        } else {
            // traceParams is encoded as UTF-8 bytes and sent as the POST body.
            webView!!.postUrl(url, EncodingUtils.getBytes(traceParams, "UTF-8"))
        }

        // Replies with the room id from RoomInfoCache; the data sent by the page is not read.
        webView?.registerHandler("jsCallPhoneRoomId") { data, function ->
            function.onCallBack(RoomInfoCache.getInstance().getRoomid())
        }

        // Replies only when isTrustedPage returns true, with JSON holding the token, the uid as a
        // string, the current language and a fixed app tag; otherwise the callback is never
        // called.
        webView?.registerHandler("jsCallPhoneUserInfo") { data, function ->
            if (!isTrustedPage()) return@registerHandler
            val params = Gson().toJson(
                    JsCallUserInfoBean(
                            UserLoginInfo.getInstance().getToken(),
                            "${UserLoginInfo.getInstance().getUid()}",
                            LocaleManager.getInstance().lang,
                            "hila"
                    )
            )

            function.onCallBack(params)
        }
    }

    /**
     * Compares the host and scheme of the loaded page with those of the API host. A page on the
     * same host served over http while the API uses https fails the check, and so does any other
     * host. Returns false when no page URL exists or the API host has no host part.
     */
    private fun isTrustedPage(): Boolean {
        val expected = Uri.parse(DomainConfig.withApiHost(""))
        val current = Uri.parse(webView?.url ?: return false)
        return expected.host != null && expected.host == current.host && expected.scheme == current.scheme
    }

    override fun initImmersionBar() {

    }

    /**
     * Must run before initWebView, which uses webView with !!.
     */
    fun initView() {
        webView = findViewById<View>(R.id.activity_webview) as BridgeWebView?
        webView?.setDefaultHandler(DefaultHandler())
        webView?.setBackgroundColor(0) // 设置背景色
        webView?.background?.alpha = 2 // 设置填充透明度 范围：0-255
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        if (fullScreen) {
        } else {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both back views go back through WebView history first and finish the activity only
            // when there is no history left.
            R.id.activity_mall_back_view, R.id.top_back -> if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                finish()
            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aboutus_webview)
        intent.getBooleanExtra("whiteBack", false)
        fullScreen = intent.getBooleanExtra("is_full", false)
        intent.getStringExtra("title")

        // The page address comes from the hall_master_data extra; if the extra is missing, url
        // stays null.
        url = intent.getStringExtra("hall_master_data")
        originalUrl = url
        // Defaults to false, so pages load by POST unless the caller asks for GET.
        loadByGet = intent.getBooleanExtra("get", false)
        initView()
        initWebView()
    }

    override fun onDestroy() {
        // Removes the bridgeName interface before the view is destroyed; clearResources runs after
        // super.onDestroy.
        webView?.removeJavascriptInterface(bridgeName)
        webView?.destroy()
        super.onDestroy()
        clearResources()
    }

    /**
     * Parses the JSON sent by the page into a ShopInfo and opens the purchase dialog; malformed
     * JSON is caught and printed, so no dialog appears.
     */
    private fun handleIntegralExchange(value: String) {
        try {
            val g = Gson()
            val shopInfo = g.fromJson(value, ShopListResponse.DataBean.ShopInfo::class.java)
            LogUtil.getInstance().error("H5", value)
            BuyGoodsHelper.showBuyDialog(shopInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posted with runOnUiThread because pageJump runs on a WebView background thread, and WebView
     * methods must be called on the UI thread.
     */
    private fun goBackOrFinish() {
        runOnUiThread {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * Called by page scripts through the clientToHtml object on a non-UI thread. Actions that
     * touch views are posted with runOnUiThread, and exceptions are logged instead of being passed
     * back to the page. Unknown types go to Navigator with the raw value, so pageJump("x", "y")
     * becomes dispatchJump(this, "x", "y").
     */
    @JavascriptInterface
    fun pageJump(type: String, value: String) {
        Log.d("测试h5", "jsCallPhoneUserInfo")
        LogUtil.getInstance().info("type:$type,value:$value")
        try {
            when (type) {
                "call_back" -> {
                    goBackOrFinish()
                }
                "invite_share" -> {
                    runOnUiThread { shareInvite(value) }
                }
                "effect_svga_close" -> {
                    clearResources()
                }
                "integral_exchange" -> {
                    runOnUiThread { handleIntegralExchange(value) }
                }
                "live_change" -> {
                }
                else -> {
                    Navigator.dispatchJump(WeakReference(this), type, value)
                }
            }
        } catch (e: Exception) {
            LogUtil.getInstance().error(e)
        }
    }

    override fun isShowMissionView(): Boolean {
        // The stored make_url is used, or /event/make on the API host when it is empty.
        val initialUrl = UserLoginInfo.getInstance().spUtils.get("make_url", "") as String
        var makeUrl = initialUrl
        if (TextUtils.isEmpty(initialUrl)) {
            makeUrl = DomainConfig.withApiHost("/event/make")
        }
        // The mission view is hidden only when the address first opened equals makeUrl, ignoring
        // case. A null originalUrl never matches, so the view is shown.
        return !originalUrl.equals(makeUrl, true)
    }
}
