// Stands in for the SVGA animation player (com.opensource.svgaplayer): loads an animation file
// from a URL or a stream on a background thread and answers on the main thread, onComplete with
// the loaded file or onError when it can't be read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        load(() -> url.openStream(), callback);
    }

    public void decodeFromInputStream(InputStream stream, String cacheKey, ParseCompletion callback) {
        load(() -> stream, callback);
    }

    /** The stream is always closed after reading. */
    public void decodeFromInputStream(InputStream stream, String cacheKey, ParseCompletion callback, boolean closeStream) {
        decodeFromInputStream(stream, cacheKey, callback);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void load(Source source, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = source.open()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                entity = new SVGAVideoEntity(out.toByteArray());
            } catch (IOException | RuntimeException e) {
                // answered below with onError
            }
            SVGAVideoEntity result = entity;
            main.post(() -> {
                if (result != null) callback.onComplete(result);
                else callback.onError();
            });
        }, "svga-load").start();
    }
}
