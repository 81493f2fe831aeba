/*
 * Drives one KSYMediaPlayer for PlayerManager, whose handler thread calls prepare, setSurface and
 * release. prepare builds a muted player for the manager's current URL and starts async
 * preparation. Once prepared, the video size is passed back to the manager and playback starts.
 * Callbacks that touch views or stop playback are posted to the main thread through AppExecutor.
 */
package com.zenroro.club.sv.room.listplay;

import android.view.Surface;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.util.app.AppContext;

import java.io.IOException;

public class KsyPlayerEngine implements PlayerEngine, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Null before prepare and after release; setSurface expects prepare to have run.
     */
    private KSYMediaPlayer player;

    @Override
    public void prepare() {
        player = new KSYMediaPlayer.Builder(AppContext.getContext()).build();
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        player.setLogEnabled(false);
        player.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
        try {
            // The URL is read from PlayerManager; an IOException is only logged and prepareAsync
            // is skipped, as it is when the URL is null.
            String url = PlayerManager.getInstance().getUrl();
            if (url != null) {
                player.setDataSource(url);
                player.prepareAsync();
            }
        } catch (IOException e) {
            LogUtil.getInstance().error(e);
        }
        // Both channels are set to 0 whether or not a data source was set.
        player.setVolume(0, 0);
    }

    @Override
    public void release() {
        if(player != null) {
            player.release();
        }
        // Cleared even when already null, so the next prepare always builds a new player.
        player = null;
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // When playback ends, the manager stops, which queues this engine's release and hides the
        // list view.
        AppExecutor.runOnMain(() -> PlayerManager.getInstance().stop());
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            // Only info code 3 is handled. It recomputes the list view's background visibility on
            // the main thread from the stored video size.
            case 3:
                AppExecutor.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (PlayerManager.getInstance().getListPlayView() != null) {
                            PlayerManager.getInstance().getListPlayView().updateBackgroundVisibility();
                        }
                    }
                });
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // The transform, which also stores the sizes, is posted to the main thread before playback
        // starts.
        PlayerManager.getInstance().updateVideoTransform(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        KSYMediaPlayer preparedPlayer = (KSYMediaPlayer) mediaPlayer;
        preparedPlayer.setVideoScalingMode(2);
        preparedPlayer.start();
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sar_num, int sar_den) {
        // Size changes use the same transform path; the manager skips recomputing the transform
        // when the size is unchanged.
        PlayerManager.getInstance().updateVideoTransform(width, height);
    }
}
