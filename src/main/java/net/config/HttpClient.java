package net.config;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.mt.http.bean.RequestConfig;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import lib.base.net.config.NetSettings;

/**
 * The one HTTP client of the app. Parameters go in the query string of a GET and as a form body
 * of a POST; the answer reaches the request's HttpResponseCallback on the main thread.
 */
public final class HttpClient {
    private static final AsyncHttpClient CLIENT = new AsyncHttpClient() {
        // Each request runs in a context of its own (over the client's shared one): in the one
        // shared context, a request read the connection that another had just released, and failed
        // with "Connection has been shut down".
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };
    private static NetSettings settings = new NetSettings();

    static {
        CLIENT.setTimeout(15000);
        // A failed request is reported, not repeated: a POST may already have taken effect.
        CLIENT.setMaxRetriesAndTimeout(0, 0);
    }

    private HttpClient() {
    }

    public static void setSettings(NetSettings netSettings) {
        settings = netSettings != null ? netSettings : new NetSettings();
    }

    public static NetSettings getSettings() {
        return settings;
    }

    /** Sent with every later request, e.g. the device id the server issued. */
    public static void setHeader(String name, String value) {
        CLIENT.addHeader(name, value);
    }

    public static RequestHandle getRequest(String url, RequestParams params, HttpResponseCallback callback) {
        return execute(config(url, params, callback), false, false);
    }

    public static RequestHandle postRequest(String url, RequestParams params, HttpResponseCallback callback) {
        return execute(config(url, params, callback), true, false);
    }

    /** A POST that no cache on the way may answer from a stored copy. */
    public static RequestHandle postRequestNoCache(String url, RequestParams params, HttpResponseCallback callback) {
        return execute(config(url, params, callback), true, true);
    }

    private static RequestConfig config(String url, RequestParams params, HttpResponseCallback callback) {
        RequestConfig config = new RequestConfig();
        config.setUrl(url);
        config.setParams(params);
        config.setResponseHandler(callback);
        return config;
    }

    private static RequestHandle execute(RequestConfig config, boolean post, boolean noCache) {
        cz.msebera.android.httpclient.Header[] headers = noCache
                ? new cz.msebera.android.httpclient.Header[]{
                new cz.msebera.android.httpclient.message.BasicHeader("Cache-Control", "no-cache")}
                : null;
        if (post) {
            return CLIENT.post(null, config.getUrl(), headers,
                    config.getParams(), null, config.getResponseHandler());
        }
        return CLIENT.get(null, config.getUrl(), headers, config.getParams(), config.getResponseHandler());
    }
}
