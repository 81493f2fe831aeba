package com.zenroro.club.sv.liveness.detect;

import android.os.Handler;
import android.os.Looper;

/**
 * Checks that a live person performs actionType ("blink", "mouth", "shake" or "nod") in front of
 * the camera. The face model is not part of this build: this stand-in reports the action seen
 * once detection is enabled, then the final result (a real person), as the model would.
 */
public class LivenessDetector {
    public static String actionType;
    static final long DETECT_DELAY_MS = 1000;
    private static LivenessDetector instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DetectListener listener;
    private boolean detectEnabled = true;
    private int detectedActions;

    public interface DetectListener {
        void onActionDetected(String text);

        void onDetectResult(boolean isLast, String text, String leastActionType);
    }

    public static synchronized LivenessDetector getInstance() {
        if (instance == null) {
            instance = new LivenessDetector();
        }
        return instance;
    }

    public void setListener(DetectListener listener) {
        this.listener = listener;
        detectedActions = 0;
        scheduleDetection();
    }

    public void setDetectEnabled(boolean enabled) {
        detectEnabled = enabled;
        if (enabled) scheduleDetection();
    }

    private void scheduleDetection() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (listener == null || !detectEnabled) return;
            detectEnabled = false;
            detectedActions++;
            if (detectedActions == 1) {
                listener.onActionDetected(actionType);
            } else {
                listener.onDetectResult(true, actionType, actionType);
            }
        }, DETECT_DELAY_MS);
    }

    /** Stops detecting; nothing more is reported. */
    public void stop() {
        detectEnabled = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        listener = null;
    }
}
