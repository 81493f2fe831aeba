/*
 * Bundles the three inputs of one async HTTP call: the target URL, the request parameters and the
 * response handler. Each field starts null and is set on its own, so callers must set all three
 * before handing the object on.
 */
package com.mt.http.bean;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class RequestConfig {
    private RequestParams params;
    private AsyncHttpResponseHandler responseHandler;
    private String url;

    public RequestParams getParams() {
        return params;
    }

    public AsyncHttpResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public String getUrl() {
        return url;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setResponseHandler(AsyncHttpResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
