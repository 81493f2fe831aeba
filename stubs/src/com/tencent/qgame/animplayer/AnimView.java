// Stand-in for the VAP player's (com.tencent.qgame.animplayer) view, which plays an mp4 effect.
// Nothing is decoded or drawn: a missing file reports onFailed; otherwise the listener hears
// config ready, start and, on the next frame, complete and destroy.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    private IAnimListener listener;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private boolean running;

    public AnimView(Context context) { super(context); }

    public AnimView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAnimListener(IAnimListener l) { listener = l; }

    public void setScaleType(ScaleType type) { scaleType = type; }

    public void enableVersion1(boolean enable) { }

    public boolean isRunning() { return running; }

    public void startPlay(File file) {
        if (listener == null) return;
        if (file == null || !file.isFile()) {
            listener.onFailed(10007, "file not found: " + file);
            return;
        }
        running = true;
        AnimConfig config = new AnimConfig(Math.max(1, getWidth()), Math.max(1, getHeight()));
        listener.onVideoConfigReady(config);
        listener.onVideoStart();
        post(() -> {
            running = false;
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onVideoDestroy();
        });
    }

    public void stopPlay() { running = false; }
}
