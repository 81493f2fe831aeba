// Stands in for the Qiniu short-video SDK's PLVideoEncodeSetting: output size, bitrate and frame rate.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    public enum VIDEO_ENCODING_SIZE_LEVEL { VIDEO_ENCODING_SIZE_LEVEL_480P_1, VIDEO_ENCODING_SIZE_LEVEL_480P_3, VIDEO_ENCODING_SIZE_LEVEL_720P_1 }

    public enum BitrateMode { QUALITY_PRIORITY, BITRATE_PRIORITY }

    /**
     * Stored but never read here; no video is encoded, where the SDK encodes with these values.
     */
    private VIDEO_ENCODING_SIZE_LEVEL sizeLevel;
    private int bitrate;
    private int fps;
    private int iFrameInterval;
    private BitrateMode bitrateMode;
    private boolean hwCodec;

    public PLVideoEncodeSetting(Context context) { }

    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) { sizeLevel = level; return this; }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) { this.bitrate = bitrate; return this; }

    public PLVideoEncodeSetting setEncodingFps(int fps) { this.fps = fps; return this; }

    public PLVideoEncodeSetting setIFrameInterval(int interval) { iFrameInterval = interval; return this; }

    public PLVideoEncodeSetting setEncodingBitrateMode(BitrateMode mode) { bitrateMode = mode; return this; }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) { hwCodec = enabled; return this; }
}
