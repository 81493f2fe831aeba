/*
 * Shows a web page in a transparent WebView over the activity beneath, and links the page to
 * native code. The page address comes from the intent's "hall_master_data" extra and is loaded
 * either by GET or by POSTing the login trace parameters. Pages call native code in two ways:
 * through the "clientToHtml" JavaScript interface, whose pageJump routes action types to native
 * screens, and through two JsBridge handlers. One handler returns the room id; the other returns
 * the user's token, uid, language and channel, but only to pages whose host and scheme match the
 * API host. Native code sends messages to the page through phoneCallJsDDSProgress, and back
 * actions step through the WebView history before the activity finishes.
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
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.auth.LoginManager
import com.zenroro.club.sv.base.ui.activity.BaseActivity
import com.zenroro.club.sv.bean.http.InvitationShareResponse
import com.zenroro.club.sv.beannew.JsCallUserInfoBean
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
import net.config.HttpResponseCallback
import org.apache.http.util.EncodingUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TransparentH5Activity : BaseActivity(), View.OnClickListener {
    private var webView: BridgeWebView? = null
    private var isFullScreen = false
    private var url: String? = null
    /**
     * Keeps the URL from the intent so isShowMissionView compares against the page that was first
     * opened.
     */
    private var initialUrl: String? = null
    /**
     * Comes from the "get" extra; false, the default, makes setupWebView POST the trace parameters
     * instead of doing a plain GET.
     */
    private var loadByGet = false
    private val jsInterfaceName = "clientToHtml"

    override fun initImmersionBar() {
    }

    /**
     * Returns false only when the opened URL equals the mission URL, ignoring case. The mission
     * URL is the stored "make_url" value, or the API host's "/event/make" when nothing is stored.
     * A null initialUrl never matches, so the mission view stays shown.
     */
    override fun isShowMissionView(): Boolean {
        val instance = UserLoginInfo.getInstance()
        var missionUrl = instance.spUtils.get("make_url", "") as String
        if (TextUtils.isEmpty(missionUrl)) {
            missionUrl = DomainConfig.withApiHost("/event/make")
        }
        return !initialUrl.equals(missionUrl, ignoreCase = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent_webview)
        val whiteBack = intent.getBooleanExtra("whiteBack", false)
        isFullScreen = intent.getBooleanExtra("is_full", false)
        val title = intent.getStringExtra("title")
        // The extras are read before initView and setupWebView because setupWebView uses url and
        // loadByGet when it starts loading.
        url = intent.getStringExtra("hall_master_data")
        initialUrl = url
        loadByGet = intent.getBooleanExtra("get", false)
        // Must run before setupWebView, which dereferences webView with !!.
        initView()
        setupWebView()
    }

    fun initView() {
        webView = findViewById(R.id.activity_webview)
        webView?.setDefaultHandler(DefaultHandler())
        // A colour of zero and a near-zero background alpha let the activity beneath show through
        // wherever the page itself is transparent.
        webView?.setBackgroundColor(0) // TRANSPARENT
        webView?.background?.setAlpha(2) //  背景透明
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        if (isFullScreen) {
        }
    }

    /******  WebView  */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val loginHelper = LoginManager.getInstance()
        val traceParams = loginHelper.getTraceParams()
        val webSettings = webView!!.settings
        if (Build.VERSION.SDK_INT >= 24) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        // Exposes the @JavascriptInterface methods of this activity, only pageJump here, to page
        // scripts as window.clientToHtml.
        webView!!.addJavascriptInterface(this, this.jsInterfaceName)
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView!!.requestFocusFromTouch()
        // The WebView does not handle downloads itself: it logs each download's details and hands
        // the URL to Navigator under the "download_file" type.
        webView!!.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                LogUtil.getInstance().info("url=$url")
                LogUtil.getInstance().info("userAgent=$userAgent")
                LogUtil.getInstance().info("contentDisposition=$contentDisposition")
                LogUtil.getInstance().info("mimetype=$mimetype")
                LogUtil.getInstance().info("contentLength=$contentLength")
                Navigator.dispatchJump(WeakReference(this@TransparentH5Activity), "download_file", url)
            }
        })
        if (loadByGet) {
            webView!!.loadUrl(url)
        } else {
            // The POST body is the trace parameter string encoded as UTF-8 bytes.
            webView!!.postUrl(url, EncodingUtils.getBytes(traceParams, "UTF-8"))
        }

        // RoomIdCallback answers every caller without checking the page.
        webView?.registerHandler(
            "jsCallPhoneRoomId", RoomIdCallback
        )

        webView?.registerHandler(
            "jsCallPhoneUserInfo", BridgeHandler { data, function ->
                if (isTrustedPage()) {
                    UserInfoCallback.handler(data, function)
                }
            }
        )
    }

    private fun isTrustedPage(): Boolean {
        val expected = Uri.parse(DomainConfig.withApiHost(""))
        val current = Uri.parse(webView?.url ?: return false)
        return expected.host != null && expected.host == current.host && expected.scheme == current.scheme
    }

    /***  HANDLE JS  */
    @JavascriptInterface
    fun pageJump(type: String, value: String) {
        // WebView calls JavascriptInterface methods on a background thread, so UI work below is
        // posted with runOnUiThread. Exceptions are logged, not passed back to the page.
        Log.d("测试h5", "jsCallPhoneUserInfo")
        LogUtil.getInstance().info("type:$type,value:$value")
        try {
            when (type) {
                "call_back" -> {
                    goBackOrFinish()
                }
                "live_change" -> {
                }
                "integral_exchange" -> {
                    runOnUiThread { handleShopInfo(value) }
                }
                "invite_share" -> {
                    runOnUiThread { fetchInviteShare(value) }
                }
                "effect_svga_close" -> {
                    stopEffects()
                }

                else -> {
                    // Any other type goes to Navigator with a weak reference, so the navigator
                    // does not hold the activity alive.
                    Navigator.dispatchJump(WeakReference(this), type, value)
                }

            }

        } catch (e: Exception) {
            LogUtil.getInstance().error(e)
        }
    }

    /**
     * Shows progress until either callback runs. The share dialog appears only when result is 1
     * and both data and shareCfg are non-null; any other success response is ignored without a
     * message.
     */
    private fun fetchInviteShare(type: String) {
        loading()
        val params = UserViewUtils.buildUserParams()
        params.put("type", type)
        HttpApi.sendGet(DomainConfig.withApiHost("/invite/get"), RequestParams(params),
            object :
                HttpResponseCallback<Any>(com.zenroro.club.sv.bean.http.InvitationShareResponse::class.java) {
                override fun onSuccess(httpBaseResponse: HttpBaseResponse) {
                    dismissProgressDialog()
                    if (httpBaseResponse.result == 1) {
                        val invitationShareResponseInfo =
                            httpBaseResponse as com.zenroro.club.sv.bean.http.InvitationShareResponse
                        if (invitationShareResponseInfo.data != null && invitationShareResponseInfo.data.shareCfg != null) {
                            // Posts the dialog to the UI thread whatever thread the HTTP callback
                            // runs on.
                            runOnUiThread(object : Runnable {
                                override fun run() {
                                    ShareConfigDialog(
                                        this@TransparentH5Activity,
                                        invitationShareResponseInfo.data
                                    ).show()
                                }
                            })
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    dismissProgressDialog()
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net))
                }
            })
    }

    /**
     * The value is JSON parsed as ShopInfo; if parsing fails, the stack trace is printed and no
     * dialog is shown.
     */
    private fun handleShopInfo(info: String) {
        try {
            val shopInfo = Gson().fromJson(
                info,
                ShopListResponse.DataBean.ShopInfo::class.java
            )

            LogUtil.getInstance().error("H5", info)
            BuyGoodsHelper.showBuyDialog(shopInfo)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopEffects() {
    }

    /**
     * Posts to the UI thread because pageJump calls it from the JavaScript thread.
     */
    private fun goBackOrFinish() {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The interface is detached and the WebView destroyed before the superclass teardown runs.
        webView?.removeJavascriptInterface(jsInterfaceName)
        webView?.destroy()
        super.onDestroy()
        stopEffects()
    }

    override fun onClick(v: View) {
        val i = v.id
        // Either back view behaves like onBackPressed: it steps back through the page history
        // first.
        if (i == R.id.activity_mall_back_view || i == R.id.top_back) {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * Discards any reply the page sends to phoneCallJsDDSProgress.
     */
    private object EmptyCallback : CallBackFunction {
        override fun onCallBack(data: String?) {
        }
    }

    fun phoneCallJsDDSProgress(msg: String) {
        Log.d("测试发给h5", "已发送1")
        // Switches to the main dispatcher because WebView calls must run on the UI thread, so
        // callers may invoke this method from any thread.
        GlobalScope.launch(Dispatchers.Main) {
            Log.d("测试发给h5", "已发送2")
            // Sends msg to the page's "phonecalljsgame" bridge handler.
            webView!!.callHandler("phonecalljsgame", msg, EmptyCallback)
            Log.d("测试发给h5", "已发送3")
        }
    }

    private object RoomIdCallback : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction) {
            val jsCall = RoomInfoCache.getInstance()
            function.onCallBack(jsCall.getRoomid())
        }
    }

    private object UserInfoCallback : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction) {
            val gson = Gson()
            val token = UserLoginInfo.getInstance().getToken()
            // The uid is converted to a string so the JSON carries it as text, alongside the
            // token, current language and a fixed channel string.
            val uid = UserLoginInfo.getInstance().getUid().toString() + ""
            val language = LocaleManager.getInstance().lang
            val channel = "hila"
            val bean = JsCallUserInfoBean(token, uid, language, channel)
            val json = gson.toJson(bean)
            function.onCallBack(json)
        }
    }

}
