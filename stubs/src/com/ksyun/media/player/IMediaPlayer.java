// Stands in for the Kingsoft (KSY) player SDK's IMediaPlayer: the listener types the app registers.
package com.ksyun.media.player;

public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    int getVideoWidth();

    int getVideoHeight();

    interface OnPreparedListener { void onPrepared(IMediaPlayer mp); }

    interface OnInfoListener { boolean onInfo(IMediaPlayer mp, int what, int extra); }

    interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }

    interface OnCompletionListener { void onCompletion(IMediaPlayer mp); }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen); }
}
