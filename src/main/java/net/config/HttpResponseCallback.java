package net.config;

import android.os.Looper;
import android.os.SystemClock;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mt.http.bean.HttpBaseResponse;

import net.http.HttpMonitor;
import net.json.parser.JsonParser;

import org.apache.thrift.TBase;
import org.apache.thrift.ThriftUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/**
 * Receives one API answer on the main thread. A 2xx body is parsed into the class given at
 * construction (an HttpBaseResponse bean through JsonParser, a thrift struct through its
 * read(JSONObject)) and handed to onTSuccess, which passes beans on to onSuccess; a refusal
 * (result other than 1) is a success here, for the caller to read. No answer, an HTTP error
 * status or a body that doesn't parse reaches onFailure.
 */
public class HttpResponseCallback<T> extends AsyncHttpResponseHandler {
    private final Class cls;
    private long startedAt;

    public HttpResponseCallback(Class cls) {
        super(Looper.getMainLooper());
        this.cls = cls;
    }

    public void onSuccess(HttpBaseResponse response) {
    }

    public void onTSuccess(T response) {
        if (response instanceof HttpBaseResponse) {
            onSuccess((HttpBaseResponse) response);
        }
    }

    public void onFailure(Throwable error) {
    }

    @Override
    public void onStart() {
        startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        HttpMonitor.record(getRequestURI(), statusCode, SystemClock.elapsedRealtime() - startedAt);
        Object parsed;
        try {
            String text = body == null ? "" : new String(body, StandardCharsets.UTF_8);
            parsed = TBase.class.isAssignableFrom(cls) ? ThriftUtil.fromJson(text, cls) : JsonParser.parseObject(text, cls);
            if (parsed == null) {
                throw new IOException("empty answer from " + getRequestURI());
            }
        } catch (Exception e) {
            onFailure(e);
            return;
        }
        onTSuccess((T) parsed);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        HttpMonitor.record(getRequestURI(), statusCode, SystemClock.elapsedRealtime() - startedAt);
        onFailure(error != null ? error : new IOException("HTTP " + statusCode + " from " + getRequestURI()));
    }
}
