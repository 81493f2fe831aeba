/*
 * Frame layout that inflates a texture container and a background view, and remembers the URL it
 * was set up with. hide detaches the manager's single TextureView from whatever parent holds it
 * and clears the stored surface texture. setUp stops the manager only if it is playing this view's
 * previous URL.
 */
package com.zenroro.club.sv.room.listplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beltetix.hila.R;

public class ListPlayView extends FrameLayout {

    private String playUrl;
    private ViewGroup textureContainer;
    private View textureBg;

    public ListPlayView(Context context) {
        super(context);
        this.initViews(context);
    }

    public ListPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public ListPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }


    private void initViews(Context context) {
        inflate(context, getLayoutId(), this);
        textureContainer = findViewById(R.id.texture_container);
        textureBg = findViewById(R.id.texture_bg);
    }

    /**
     * True only when both URLs are non-null and equal.
     */
    private boolean isPlayingUrl() {
        return playUrl != null && PlayerManager.getInstance().getUrl() != null && PlayerManager.getInstance().getUrl().equals(playUrl);
    }

    private void detachTexture() {
        // Clearing the stored texture first means the next onSurfaceTextureAvailable schedules a
        // new prepare instead of reattaching the old texture.
        PlayerManager.getInstance().setSurfaceTexture(null);
        TextureView textureView = PlayerManager.getInstance().getTextureView();
        if (textureView != null && textureView.getParent() != null) {
            ((ViewGroup)textureView.getParent()).removeView(textureView);
        }
    }

    private int getLayoutId() {
        return R.layout.list_play_layout;
    }


    public void hide() {
        detachTexture();
        textureBg.setVisibility(View.GONE);
        setVisibility(INVISIBLE);
    }

    public void updateBackgroundVisibility() {
        // Shows the background only for landscape video. For example, 1280x720 shows it, while
        // 720x1280, or 0x0 before any size is known, hides it.
        textureBg.setVisibility(PlayerManager.getInstance().getVideoWidth() > PlayerManager.getInstance().getVideoHeight() ? View.VISIBLE : View.GONE);
    }

    public void setUp(String url, int seekToInAdvance) {
        // The same URL again does nothing; a null stored URL always falls through.
        if (this.playUrl != null && this.playUrl.equals(url)) {
            return;
        }

        if(isPlayingUrl()) {
            PlayerManager.getInstance().stop();
        }

        this.playUrl = url;
    }
}
