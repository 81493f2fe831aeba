/*
 * Sends a byte array as one multipart/form-data POST on a new thread per call. The request has a
 * part for each param, then a single file part with the given field name, file name and MIME type.
 * uploadFile sends an image/jpeg, and the default timeout is 30 s. The listener set at the time of
 * the call gets initUpload, then progress after each chunk, then onUploadDone. All of these
 * callbacks run on the upload thread.
 */
package com.zenroro.club.sv.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Uploads one file as a multipart/form-data POST on a background thread. The listener hears the
 * size at start, the bytes sent so far, and the response code and text at the end (code -1 when
 * the request failed).
 */
public class UploadManager {
    /**
     * There is one shared instance, so setUploadListener replaces the listener for every later
     * upload.
     */
    private static final UploadManager INSTANCE = new UploadManager();
    /**
     * The body's part separators and the Content-Type header both use this boundary, so the two
     * always match.
     */
    private static final String BOUNDARY = "----UploadBoundary7d4a6d158c9";
    private UploadListener listener;
    /**
     * Written by the upload thread when each upload ends. With uploads that overlap, it holds
     * whichever finished last.
     */
    private long requestTime;

    public interface UploadListener {
        void initUpload(int size);

        void onUploadProcess(int uploadSize);

        void onUploadDone(int responseCode, String message);
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    /** How long the last upload took, in milliseconds. */
    public long getRequestTime() {
        return requestTime;
    }

    public void uploadFile(byte[] data, String fileName, String fieldName, String url, Map<String, String> params) {
        upload(data, fileName, fieldName, url, params, "image/jpeg");
    }

    public void upload(byte[] data, String fileName, String fieldName, String url, Map<String, String> params, String mimeType) {
        upload(data, fileName, fieldName, url, params, mimeType, 30000);
    }

    public void upload(final byte[] data, final String fileName, final String fieldName, final String url,
                       final Map<String, String> params, final String mimeType, final int timeoutMillis) {
        // The listener is read once here. Setting another listener later does not redirect an
        // upload that has already started.
        final UploadListener l = listener;
        new Thread(new Runnable() {
            public void run() {
                long start = System.currentTimeMillis();
                // This stays -1 if anything throws before getResponseCode. For example, null data
                // fails at data.length and ends in onUploadDone(-1, ...).
                int code = -1;
                String text;
                HttpURLConnection conn = null;
                try {
                    if (l != null) {
                        l.initUpload(data.length);
                    }
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(timeoutMillis);
                    conn.setReadTimeout(timeoutMillis);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                    StringBuilder head = new StringBuilder();
                    if (params != null) {
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            // Each param becomes its own part: the boundary line, a
                            // Content-Disposition header with the key as name, a blank line, then
                            // the value.
                            head.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"")
                                    .append(e.getKey()).append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
                        }
                    }
                    // The file part's headers end with a blank line, so the raw bytes written next
                    // form its body.
                    head.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"")
                            .append(fieldName).append("\"; filename=\"").append(fileName).append("\"\r\nContent-Type: ")
                            .append(mimeType).append("\r\n\r\n");
                    OutputStream out = conn.getOutputStream();
                    out.write(head.toString().getBytes("UTF-8"));
                    // The file is written in chunks of at most 8192 bytes, reporting the running
                    // total. For 20000 bytes the listener hears 8192, 16384, then 20000. Empty
                    // data reports no progress.
                    for (int sent = 0; sent < data.length; ) {
                        int n = Math.min(8192, data.length - sent);
                        out.write(data, sent, n);
                        sent += n;
                        if (l != null) {
                            l.onUploadProcess(sent);
                        }
                    }
                    // The boundary followed by "--" closes the multipart body. The CRLF before it
                    // ends the file bytes.
                    out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
                    out.close();
                    code = conn.getResponseCode();
                    // Codes of 400 and above read the error stream. That stream can be null, which
                    // the read loop guards against.
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                    text = body.toString("UTF-8");
                } catch (Exception e) {
                    // An exception's message becomes the text and may read "null". The code keeps
                    // its last value, for example -1 when the failure came before a response.
                    text = String.valueOf(e.getMessage());
                } finally {
                    if (conn != null) {
                        // The connection is released on success and on failure alike.
                        conn.disconnect();
                    }
                }
                // This is measured from the thread's start, so it includes connecting, writing and
                // reading, and is recorded for failed uploads too.
                requestTime = System.currentTimeMillis() - start;
                if (l != null) {
                    l.onUploadDone(code, text);
                }
            }
        }).start();
    }
}
