// Stands in for the Qiniu short-video SDK's PLShortVideoRecorder. No camera: prepare() reports
// ready; a section runs from beginSection() to endSection() or the record setting's maximum
// duration (then the recording completes); concatSections() writes the video file (empty here)
// to the set path and reports it saved, or fails with no sections. Callbacks come on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class PLShortVideoRecorder {
    public static final int ERROR_NO_VIDEO_SECTION = -1;
    public static final int ERROR_IO = -2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private PLRecordStateListener stateListener;
    private PLRecordSetting recordSetting;
    private boolean prepared;
    private boolean recording;
    private long sectionStart;
    private long totalDuration;
    private int sections;
    private final Runnable maxReached = () -> {
        if (recording) {
            stopSection();
            if (stateListener != null) stateListener.onRecordCompleted();
        }
    };

    /**
     * Keeps only the record setting; the view and the camera, microphone, encoding and beauty
     * settings are ignored, so nothing is captured.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting mic, PLVideoEncodeSetting video,
                        PLAudioEncodeSetting audio, Object faceBeauty, PLRecordSetting record) {
        recordSetting = record;
        prepared = true;
        main.post(() -> { if (stateListener != null) stateListener.onReady(); });
    }

    public void setRecordStateListener(PLRecordStateListener l) { stateListener = l; }

    /**
     * Ignored, as is the preview listener below; the SDK would pass these listeners camera frames.
     */
    public void setVideoFilterListener(PLVideoFilterListener l) { }

    public void setCameraPreviewListener(PLCameraPreviewListener l) { }

    public boolean beginSection() {
        if (!prepared || recording) return false;
        long left = recordSetting.getMaxRecordDuration() - totalDuration;
        if (left <= 0) return false;
        recording = true;
        sectionStart = SystemClock.uptimeMillis();
        // No onSectionRecording progress follows, as the SDK would send.
        main.post(() -> { if (stateListener != null) stateListener.onRecordStarted(); });
        main.postDelayed(maxReached, left);
        return true;
    }

    public boolean endSection() {
        if (!recording) return false;
        stopSection();
        return true;
    }

    private void stopSection() {
        recording = false;
        main.removeCallbacks(maxReached);
        long inc = SystemClock.uptimeMillis() - sectionStart;
        totalDuration += inc;
        sections++;
        if (stateListener != null) {
            stateListener.onRecordStopped();
            stateListener.onSectionIncreased(inc, totalDuration, sections);
        }
    }

    /**
     * Drops every section, not only the last one as the SDK does.
     */
    public boolean deleteLastSection() {
        return deleteAllSections();
    }

    public boolean deleteAllSections() {
        if (sections == 0) return false;
        long dec = totalDuration;
        sections = 0;
        totalDuration = 0;
        if (stateListener != null) stateListener.onSectionDecreased(dec, 0, 0);
        return true;
    }

    public void concatSections(PLVideoSaveListener listener) {
        main.post(() -> {
            if (sections == 0) {
                listener.onSaveVideoFailed(ERROR_NO_VIDEO_SECTION);
                return;
            }
            File out = new File(recordSetting.getVideoFilepath());
            try {
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                out.createNewFile();
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(out.getAbsolutePath());
            } catch (IOException e) {
                listener.onSaveVideoFailed(ERROR_IO);
            }
        });
    }

    /**
     * Does nothing, where the SDK switches cameras.
     */
    public void switchCamera() { }

    public void resume() { }

    public void pause() {
        if (recording) endSection();
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        prepared = false;
        recording = false;
    }

    /** Also drops the recorded sections when clearSections is set. */
    public void destroy(boolean clearSections) {
        destroy();
        if (clearSections) deleteAllSections();
    }
}
