// Stands in for the SVGA animation player (com.opensource.svgaplayer): the view that plays a loaded
// animation. Nothing is drawn; a play lasts the animation's length times its loops (one pass when
// loops is 0) and then reports onFinished, clearing the view if it was told to.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private final Runnable finish = this::finish;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean clearsAfterStop = true, animating;
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (getDrawable() instanceof SVGADrawable) videoItem = ((SVGADrawable) getDrawable()).videoItem;
        removeCallbacks(finish);
        animating = true;
        long length = videoItem == null ? 0 : videoItem.durationMs;
        postDelayed(finish, length * Math.max(1, loops));
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(finish);
        animating = false;
        if (clear) setImageDrawable(null);
    }

    private void finish() {
        stopAnimation();
        if (callback != null) {
            callback.onStep(100, 1.0);
            callback.onFinished();
        }
    }
}
