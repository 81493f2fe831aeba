// Stands in for the Kingsoft (KSY) player SDK's KSYMediaPlayer. No decoder here: prepareAsync()
// reports prepared on the main thread, start() reports rendering started (info 3); the video
// has no size and no frames.
package com.ksyun.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;

/**
 * Plays nothing. prepareAsync posts onPrepared to the main thread, or onError(1, 0) when no source
 * is set. The first start() posts one rendering-start info. release() drops pending posts and
 * silences later callbacks.
 */
public class KSYMediaPlayer implements IMediaPlayer {
    public enum KSYDecodeMode { KSY_DECODE_MODE_AUTO, KSY_DECODE_MODE_HARDWARE, KSY_DECODE_MODE_SOFTWARE }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnCompletionListener completionListener;
    private OnVideoSizeChangedListener sizeListener;
    private String dataSource;
    private boolean released;
    private boolean playing;

    public static class Builder {
        public Builder(Context context) {
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer();
        }
    }

    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }

    public void setOnInfoListener(OnInfoListener l) { infoListener = l; }

    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }

    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { sizeListener = l; }

    public void setDataSource(String path) throws IOException {
        if (path == null) throw new IOException("no data source");
        dataSource = path;
    }

    public void prepareAsync() {
        handler.post(() -> {
            if (released) return;
            if (dataSource == null) {
                if (errorListener != null) errorListener.onError(this, 1, 0);
            } else if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (released || playing) return;
        playing = true;
        handler.post(() -> {
            if (!released && infoListener != null) infoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    public boolean isPlaying() { return playing; }

    public void stop() { playing = false; }

    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Always 0 in this stub, unlike a real decoder, which reports the stream's size once prepared.
     */
    public int getVideoWidth() { return 0; }

    public int getVideoHeight() { return 0; }

    public void setSurface(Surface surface) { }

    public void setLogEnabled(boolean enabled) { }

    public void setDecodeMode(KSYDecodeMode mode) { }

    public void setVolume(float left, float right) { }

    public void setVideoScalingMode(int mode) { }

    public void setLooping(boolean looping) { }

    public void setScreenOnWhilePlaying(boolean on) { }

    public void setTimeout(int prepareSeconds, int readSeconds) { }

    public void setBufferTimeMax(float seconds) { }

    public void setBufferSize(int size) { }
}
