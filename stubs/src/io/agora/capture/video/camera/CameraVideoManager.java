// Stands in for Agora's capture module CameraVideoManager. No camera here: it keeps the
// preprocessor and the preview view and tracks whether capture runs and which camera faces.
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.View;

public class CameraVideoManager {
    private final Object preprocessor;
    private View localPreview;
    private boolean capturing;
    private boolean frontFacing = true;
    private int width;
    private int height;
    private int frameRate;

    public CameraVideoManager(Context context, Object preprocessor) {
        this.preprocessor = preprocessor;
    }

    public Object getPreprocessor() { return preprocessor; }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) { this.frameRate = frameRate; }

    public void setLocalPreview(View view) { localPreview = view; }

    public void startCapture() { capturing = true; }

    public void stopCapture() { capturing = false; }

    public boolean isCapturing() { return capturing; }

    public void switchCamera() { frontFacing = !frontFacing; }
}
