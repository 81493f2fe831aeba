// Stands in for the Qiniu live-streaming SDK's CameraStreamingSetting: which camera and preview to use.
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {
    public static final String FOCUS_MODE_CONTINUOUS_PICTURE = "continuous-picture";

    public enum CAMERA_FACING_ID { CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD }

    public enum PREVIEW_SIZE_LEVEL { SMALL, MEDIUM, LARGE }

    public enum PREVIEW_SIZE_RATIO { RATIO_4_3, RATIO_16_9 }

    private CAMERA_FACING_ID facingId = CAMERA_FACING_ID.CAMERA_FACING_FRONT;

    /** The stand-in device has a front and a back camera. */
    public static boolean hasCameraFacing(CAMERA_FACING_ID id) {
        return id != CAMERA_FACING_ID.CAMERA_FACING_3RD;
    }

    public CameraStreamingSetting setCameraFacingId(CAMERA_FACING_ID id) { facingId = id; return this; }

    public CAMERA_FACING_ID getCameraFacingId() { return facingId; }

    /**
     * These setters drop their argument and just return this, where the SDK applies each to the
     * camera.
     */
    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) { return this; }

    public CameraStreamingSetting setRecordingHint(boolean hint) { return this; }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int ms) { return this; }

    public CameraStreamingSetting setFocusMode(String mode) { return this; }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) { return this; }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) { return this; }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) { return this; }

    public CameraStreamingSetting setPreviewAdaptToEncodingSize(boolean adapt) { return this; }
}
