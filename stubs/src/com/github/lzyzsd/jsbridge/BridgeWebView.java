// Stands in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView), only the members this app calls:
// a WebView whose pages get window.WebViewJavascriptBridge (init, send, registerHandler,
// callHandler, and the WebViewJavascriptBridgeReady event). Page calls reach the handlers
// registered here, and callHandler() reaches the page's handlers; answers come back to the caller's
// callback on each side.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Injects a JavaScript bridge after each page finishes loading. Page calls arrive on the _jsbridge
 * interface, move to the main thread, and go to the named handler or else the default one, whose
 * answer returns by callback id. Calls into the page made while a page loads are queued and run
 * once the bridge is injected. Callbacks on each side are matched by generated ids and removed
 * after their first answer.
 */
public class BridgeWebView extends WebView {

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(n,d,cb){var id='';if(cb){id='js_cb_'+(++uid);callbacks[id]=cb;}"
            + "_jsbridge.send(n||'',d==null?'':String(d),id);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){handlers['']=h;},"
            + "send:function(d,cb){send('',d,cb);},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send(n,d,cb);},"
            + "_handleResponse:function(id,d){var cb=callbacks[id];delete callbacks[id];if(cb)cb(d);},"
            + "_handleMessageFromNative:function(n,d,id){var h=handlers[n]||handlers[''];if(!h)return;"
            + "h(d,function(r){if(id)_jsbridge.respond(id,r==null?'':String(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mResponseCallbacks = new HashMap<>();
    private final List<String> mPendingScripts = new ArrayList<>();
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    private boolean mBridgeReady;
    private long mUniqueId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), "_jsbridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                mBridgeReady = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
                mBridgeReady = true;
                for (String script : mPendingScripts) evaluateJavascript(script, null);
                mPendingScripts.clear();
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) mHandlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    /** Calls the page's handler of that name (or its init handler); its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "";
        if (callBack != null) {
            callbackId = "java_cb_" + (++mUniqueId);
            mResponseCallbacks.put(callbackId, callBack);
        }
        run("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(callbackId) + ")");
    }

    private void run(String script) {
        if (mBridgeReady) evaluateJavascript(script, null);
        else mPendingScripts.add(script);
    }

    /** What the page's bridge calls; each call is carried over to the main thread. */
    private final class NativeSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(() -> {
                BridgeHandler handler = mHandlers.get(handlerName);
                if (handler == null) handler = mDefaultHandler;
                if (handler == null) return;
                handler.handler(data, response -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        run("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                                + JSONObject.quote(response) + ")");
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            post(() -> {
                CallBackFunction callBack = mResponseCallbacks.remove(callbackId);
                if (callBack != null) callBack.onCallBack(data);
            });
        }
    }
}
