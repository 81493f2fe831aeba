// Stands in for the Qiniu live-streaming SDK's MediaStreamingManager. No camera or network:
// prepare() reports READY; startStreaming() publishes (state STREAMING) when prepared with a
// publish address; stopStreaming() reports SHUTDOWN. State callbacks come on the main thread.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class MediaStreamingManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private StreamingStateChangedListener stateListener;
    private StreamingProfile profile;
    private boolean prepared;
    private boolean streaming;
    private boolean pictureStreaming;

    public MediaStreamingManager(Context context, GLSurfaceView view, AVCodecType type) {
        // The SDK draws the preview into the view, so the view's GL thread (its event queue) runs from here on.
        if (view != null) view.setRenderer(new GLSurfaceView.Renderer() {
            public void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 gl, javax.microedition.khronos.egl.EGLConfig c) { }

            public void onSurfaceChanged(javax.microedition.khronos.opengles.GL10 gl, int w, int h) { }

            public void onDrawFrame(javax.microedition.khronos.opengles.GL10 gl) { }
        });
    }

    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting mic, StreamingProfile profile) {
        this.profile = profile;
        prepared = true;
        report(StreamingState.READY);
        return true;
    }

    private void report(StreamingState state) {
        StreamingStateChangedListener l = stateListener;
        if (l != null) main.post(() -> l.onStateChanged(state, null));
    }

    public void setStreamingStateListener(StreamingStateChangedListener l) { stateListener = l; }

    public void setStreamingSessionListener(StreamingSessionListener l) { }

    public void setSurfaceTextureCallback(SurfaceTextureCallback c) { }

    public void setStreamingPreviewCallback(StreamingPreviewCallback c) { }

    public void setStreamingProfile(StreamingProfile profile) { this.profile = profile; }

    public void setEncodingMirror(boolean mirror) { }

    public boolean startStreaming() {
        if (!prepared || profile == null || profile.getPublishUrl() == null) return false;
        streaming = true;
        report(StreamingState.STREAMING);
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) return false;
        streaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public boolean isStreaming() { return streaming; }

    /** Switches between the camera and the still picture (when the host steps away). */
    public boolean togglePictureStreaming() {
        if (!streaming) return false;
        pictureStreaming = !pictureStreaming;
        return true;
    }

    public boolean resume() { return prepared; }

    public void pause() { }

    public void destroy() {
        prepared = false;
        streaming = false;
        main.removeCallbacksAndMessages(null);
    }
}
