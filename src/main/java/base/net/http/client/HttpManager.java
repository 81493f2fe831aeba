/*
 * Keeps one OkHttpClient, built once with a 15-second connect timeout and a 30-second read
 * timeout, which every caller of getInstance().getOkHttpClient() shares.
 */
package base.net.http.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The one OkHttp client for plain file downloads. */
public final class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
