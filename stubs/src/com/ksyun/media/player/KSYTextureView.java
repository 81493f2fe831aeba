// Stands in for the Kingsoft (KSY) player SDK's KSYTextureView: a TextureView driving a KSYMediaPlayer
// stand-in (see that class for the callbacks it gives).
package com.ksyun.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import java.io.IOException;

/**
 * Passes playback calls to its own KSYMediaPlayer. It wraps the prepared, info and error listeners
 * so they receive this view, and passes the size listener on unwrapped. Most tuning setters do
 * nothing.
 */
public class KSYTextureView extends TextureView implements IMediaPlayer {
    private final KSYMediaPlayer player = new KSYMediaPlayer();

    public KSYTextureView(Context context) { this(context, null); }

    public KSYTextureView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnPreparedListener(OnPreparedListener l) { player.setOnPreparedListener(wrap(l)); }

    public void setOnInfoListener(OnInfoListener l) { player.setOnInfoListener(l == null ? null : (mp, w, e) -> l.onInfo(this, w, e)); }

    public void setOnErrorListener(OnErrorListener l) { player.setOnErrorListener(l == null ? null : (mp, w, e) -> l.onError(this, w, e)); }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { player.setOnVideoSizeChangedListener(l); }

    private OnPreparedListener wrap(OnPreparedListener l) { return l == null ? null : mp -> l.onPrepared(this); }

    public void setDataSource(String path) throws IOException { player.setDataSource(path); }

    public void prepareAsync() { player.prepareAsync(); }

    public void start() { player.start(); }

    public void stop() { player.stop(); }

    public void release() { player.release(); }

    public boolean isPlaying() { return player.isPlaying(); }

    public int getVideoWidth() { return player.getVideoWidth(); }

    public int getVideoHeight() { return player.getVideoHeight(); }

    public void setLooping(boolean looping) { }

    public void setScreenOnWhilePlaying(boolean on) { }

    public void setTimeout(int prepareSeconds, int readSeconds) { }

    public void setBufferTimeMax(float seconds) { }

    public void setBufferSize(int size) { }

    public void setVolume(float left, float right) { }

    public void setDecodeMode(KSYMediaPlayer.KSYDecodeMode mode) { }

    public void setVideoScalingMode(int mode) { }

    public void setVideoScaleRatio(float ratio, float x, float y) { setScaleX(ratio); setScaleY(ratio); }

    public void runInBackground(boolean keepAudio) { }

    public void runInForeground() { }
}
