/*
 * ImageView that shows either a single image, from a resource or a Glide load, or a looping frame
 * sequence from resIds. The frame loop is started by onAttachedToWindow and stopped by
 * onDetachedFromWindow, so it only runs while attached; when resIds is set, each tick replaces
 * whatever image setSrcImg put in place.
 */
package com.zenroro.club.sv.live.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.hila.R;

public class GiftImageView extends ImageView {
    private Context context;
    private FrameAnimator frameAnimator;

    public GiftImageView(Context context) {
        this(context, null);
    }

    public GiftImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameAnimator = new FrameAnimator();
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // post runs the first frame on the UI thread right away instead of waiting 150 ms.
        post(frameAnimator.frameTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending tick so the self-rescheduling loop stops while detached.
        removeCallbacks(frameAnimator.frameTask);
    }

    private int[] resIds;

    public void setResIds(int[] rids) {
        resIds = rids;
    }

    public void setSrcImg(int res_id) {
        setImageDrawable(context.getResources().getDrawable(res_id));
    }

    public void setSrcImg(String url) {
            // Uses the application context so the request is not tied to an Activity or Fragment
            // lifecycle; dontAnimate shows the result without a crossfade.
            RequestBuilder<Drawable> rb = Glide.with(context.getApplicationContext()).load(url);
            rb.apply(new RequestOptions().placeholder(R.drawable.default_im_gift_icon)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL));
            rb.into(this);
    }

    /**
     * Shows one frame of resIds every 150 ms and wraps back to the first, while the view is
     * attached to a window. With null resIds it keeps rescheduling without changing the image.
     */
    private class FrameAnimator {
        private int frameIndex = 0;
        private Runnable frameTask = new Runnable() {
            @Override
            public void run() {
                if (resIds != null) {
                    // Index advances after each frame and wraps at the array length, e.g. 3 frames
                    // show 0, 1, 2, 0.
                    GiftImageView.this.setImageDrawable(context.getResources().getDrawable(resIds[frameIndex]));
                    ++frameIndex;
                    if (frameIndex >= resIds.length) {
                        frameIndex = 0;
                    }
                }
                GiftImageView.this.postDelayed(this, 150);
            }
        };
    }
}
