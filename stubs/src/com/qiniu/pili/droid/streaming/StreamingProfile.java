// Stands in for the Qiniu live-streaming SDK's StreamingProfile: where to publish and how to encode.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    public enum EncoderRCModes { QUALITY_PRIORITY, BITRATE_PRIORITY }

    public enum YuvFilterMode { None, Linear, Bilinear, Box }

    public enum BitrateAdjustMode { Auto, Manual, Disable }

    public enum H264Profile { BASELINE, MAIN, HIGH }

    public enum ENCODING_ORIENTATION { PORT, LAND }

    /**
     * These profile classes ignore their constructor arguments, where the SDK encodes and buffers
     * with them.
     */
    public static class SendingBufferProfile {
        public SendingBufferProfile(float low, float high, float durationLimit, long lowThresholdTimeout) { }
    }

    public static class AudioProfile {
        public AudioProfile(int sampleRate, int bitrate) { }
    }

    public static class VideoProfile {
        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile profile) { }
    }

    public static class AVProfile {
        public AVProfile(VideoProfile video, AudioProfile audio) { }
    }

    private String publishUrl;

    /** Only rtmp:// addresses can be published to. */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        URI uri = new URI(url);
        if (!"rtmp".equals(uri.getScheme())) throw new URISyntaxException(url, "not an rtmp address");
        publishUrl = url;
        return this;
    }

    public String getPublishUrl() { return publishUrl; }

    /**
     * These setters drop their argument and just return this; only the publish address is kept.
     */
    public StreamingProfile setVideoQuality(int quality) { return this; }

    public StreamingProfile setAudioQuality(int quality) { return this; }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) { return this; }

    public StreamingProfile setFpsControllerEnable(boolean enabled) { return this; }

    public StreamingProfile setQuicEnable(boolean enabled) { return this; }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) { return this; }

    public StreamingProfile setPictureStreamingResourceId(int resId) { return this; }

    public StreamingProfile setPictureStreamingFps(float fps) { return this; }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) { return this; }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) { return this; }

    public StreamingProfile setVideoAdaptiveBitrateRange(int min, int max) { return this; }

    public StreamingProfile setAVProfile(AVProfile profile) { return this; }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) { return this; }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) { return this; }
}
