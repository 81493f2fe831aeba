package net.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpClient;
import net.config.HttpResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects the outcome of each API request (path, HTTP status, milliseconds) while the config's
 * monitor switch is on, and posts them in batches of the configured size to the report URL with
 * the user parameters given at init.
 */
public final class HttpMonitor {
    private static Map<String, String> userParams;
    private static JSONArray pending = new JSONArray();

    private HttpMonitor() {
    }

    public static synchronized void init(Context context, Map<String, String> params) {
        userParams = new HashMap<>(params);
    }

    public static synchronized void record(URI uri, int status, long millis) {
        String reportUrl = HttpClient.getSettings().getReportUrl();
        // The reports' own requests are not reported.
        if (!HttpClient.getSettings().isMonitorNet() || userParams == null || reportUrl == null
                || uri == null || uri.toString().startsWith(reportUrl)) {
            return;
        }
        try {
            pending.put(new JSONObject().put("path", uri.getPath()).put("status", status).put("ms", millis));
        } catch (org.json.JSONException e) {
            return;
        }
        if (pending.length() < HttpClient.getSettings().getMinPostSize()) {
            return;
        }
        RequestParams params = new RequestParams(userParams);
        params.put("events", pending.toString());
        pending = new JSONArray();
        HttpClient.postRequest(reportUrl, params, new HttpResponseCallback(HttpBaseResponse.class));
    }
}
