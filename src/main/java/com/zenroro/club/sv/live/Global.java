/*
 * Fixed lookup tables for the live video encoder: a stored level is used as an index into each
 * array.
 */
package com.zenroro.club.sv.live;

import io.agora.rtc.video.VideoEncoderConfiguration;

/** Tables the live video settings index into (levels stored in the preferences). */
public class Global {
    public static class VideoProfiles {
        /**
         * Four resolutions from lowest to highest: level 0 gives 320x240, level 3 gives 960x720,
         * and an index outside 0 to 3 throws.
         */
        public static final VideoEncoderConfiguration.VideoDimensions[] videoDimensions = {
                new VideoEncoderConfiguration.VideoDimensions(320, 240),
                new VideoEncoderConfiguration.VideoDimensions(480, 360),
                new VideoEncoderConfiguration.VideoDimensions(640, 480),
                new VideoEncoderConfiguration.VideoDimensions(960, 720)};
        /**
         * Four frame rates, indexed the same way: level 1 gives 15 fps.
         */
        public static final VideoEncoderConfiguration.FRAME_RATE[] frameRates = {
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30};
    }
}
