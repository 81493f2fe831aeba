package com.zenroro.club.sv.livedetection.camera;

import com.zenroro.club.sv.liveness.detect.LivenessDetector;

/** Feeds camera frames to the liveness detector; stopDetection() ends that once a person is confirmed. */
public class DetectionCamera {
    public static void stopDetection() {
        LivenessDetector.getInstance().stop();
    }
}
