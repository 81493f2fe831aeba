/*
 * Wraps one RTC engine for live video: the constructor creates it with a LiveEventHandler and sets
 * it up for live broadcasting with video on. startVideoSource and updateVideoConfig then pick an
 * encoder configuration for a LiveMode, reading frame-rate indexes and sizes from the user's
 * settings and clamping them. The other methods toggle local and remote audio, local video and the
 * client role.
 */
package com.zenroro.club.sv.live.rtc;

import com.zenroro.club.core.UserSession;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.Global;
import com.zenroro.club.sv.live.handler.LiveEventHandler;
import com.zenroro.club.sv.live.rtc.event.RtcEventListener;
import com.zenroro.club.sv.util.StorageUtils;

import io.agora.capture.video.camera.VideoModule;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

import lib.video.source.VideoChannelSource;

public class RtcManager {
    private static final String TAG = "a";

    /**
     * Passed to RtcEngine.create as the engine's event handler; addEventListener and
     * removeEventListener register listeners on this same object.
     */
    private final LiveEventHandler eventHandler = new LiveEventHandler();
    VideoEncoderConfiguration encoderConfig;
    ClientRoleOptions clientRoleOptions = new ClientRoleOptions();
    VideoChannelSource videoSource;
    /**
     * Last state applied to local video, set true once the constructor has enabled it; lets
     * enableLocalVideo skip repeated calls.
     */
    boolean localVideoOn = false;
    private RtcEngine rtcEngine;

    public RtcManager(LoveClubApplication application, String appId) {
        // If creation or any setup call throws, the trace is printed and the remaining setup is
        // skipped. If create itself failed, rtcEngine stays null and the null-checked methods do
        // nothing.
        try {
            rtcEngine = RtcEngine.create(application, appId, eventHandler);
            rtcEngine.enableVideo();
            rtcEngine.enableLocalVideo(true);
            localVideoOn = true;
            rtcEngine.setLogFilter(2063);
            // Asks the engine for speaker volume reports every 3000 ms with a smoothing factor of
            // 3.
            rtcEngine.enableAudioVolumeIndication(3000, 3, false);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.enableWebSdkInteroperability(true);
            rtcEngine.enableDualStreamMode(false);
            rtcEngine.setLogFile(StorageUtils.getRtcLogPath(application));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the encoder configuration for a mode: MASTER uses its stored size as-is, LIVEROOM
     * clamps its stored size, and P2P returns a fixed 640x480 at 15 fps without reading settings.
     * All use fixed-portrait orientation and bitrate argument 0.
     */
    VideoEncoderConfiguration resolveConfig(LiveMode type) {
        int frameRates = 0;
        int w = 0;
        int h = 0;

        switch (type) {
            case MASTER:
                int rateLevel = UserSession.getInstance().getSettings().getInt("live_rate_level", 0);
                int pxLevel = UserSession.getInstance().getSettings().getInt("live_px_level", 1);
                //px level is still read, but the size comes from the master width/height keys
                if (pxLevel >= Global.VideoProfiles.videoDimensions.length) {
                    pxLevel = Global.VideoProfiles.videoDimensions.length;
                }
                w = UserSession.getInstance().getSettings().getInt("LIVE_MASTER_PX_WIDTH", 480);
                h = UserSession.getInstance().getSettings().getInt("LIVE_MASTER_PX_HEIGHT", 360);
                // The stored level is an index into Global.VideoProfiles.frameRates, not a
                // frames-per-second value; it is clamped below.
                frameRates = rateLevel;
                break;
            case LIVEROOM:
                frameRates = UserSession.getInstance().getSettings().getInt("live_room_rate_level", 0);
                int width = UserSession.getInstance().getSettings().getInt("live_room_px_width", 480);
                h = UserSession.getInstance().getSettings().getInt("live_room_px_height", 360);
                // Height is kept within 240..720 and width within 240..960; e.g. a stored 1280x200
                // becomes 960x240.
                if (h <= 240) {
                    h = 240;
                }
                if (h >= 720) {
                    h = 720;
                }
                if (width <= 240) {
                    width = 240;
                }
                if (width >= 960) {
                    width = 960;
                }
                w = width;
                break;
            case P2P:
                LogUtil.getInstance().debug(TAG, "setVideoConfig p2p");
                return new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
            default:
                w = 480;
                h = 360;
                frameRates = 0;
                break;
        }

        // Clamps the index into the array; with five entries, 7 becomes 4 and -1 becomes 0.
        if (frameRates >= Global.VideoProfiles.frameRates.length) {
            frameRates = Global.VideoProfiles.frameRates.length - 1;
        }
        if (frameRates < 0) {
            frameRates = 0;
        }
        LogUtil.getInstance().debug(TAG, "setVideoConfig :" + w + " height:" + h + " FRAME_RATES:" + frameRates + " type :" + type
                .name());
        return new VideoEncoderConfiguration(new VideoEncoderConfiguration.VideoDimensions(w, h), Global
                .VideoProfiles
                .frameRates[frameRates], 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
    }


    /**
     * Like resolveConfig, but the size comes from the caller. Only the frame-rate index is read
     * from settings, and P2P keeps index 0. Width and height are each kept within 120..640.
     */
    VideoEncoderConfiguration resolveCustomConfig(LiveMode type, int width, int height) {
        int frameRates = 0;
        int w = 0;
        int h = 0;

        switch (type) {
            case MASTER:
                frameRates = UserSession.getInstance().getSettings().getInt("live_rate_level", 0);
                break;
            case LIVEROOM:
                frameRates = UserSession.getInstance().getSettings().getInt("live_room_rate_level", 0);
                break;
        }
        w = width;
        h = height;
        if (frameRates >= Global.VideoProfiles.frameRates.length) {
            frameRates = Global.VideoProfiles.frameRates.length - 1;
        }
        // E.g. a request for 1280x100 is encoded at 640x120, so the aspect ratio can change when
        // one side is clamped.
        if (w <= 120) {
            w = 120;
        }
        if (h <= 120) {
            h = 120;
        }
        if (w > 640) {
            w = 640;
        }
        if (h > 640) {
            h = 640;
        }
        LogUtil.getInstance().debug(TAG, "updateVideoConfig :" + w + " height:" + h + " FRAME_RATES:" + frameRates +
                " type :" + type
                .name());
        return new VideoEncoderConfiguration(new VideoEncoderConfiguration.VideoDimensions(w, h), Global
                .VideoProfiles
                .frameRates[frameRates], 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
    }

    public void muteRemoteAudio(boolean enable) {
        if (rtcEngine != null) {
            // The flag means play: true unmutes all remote audio, false mutes it.
            rtcEngine.muteAllRemoteAudioStreams(enable ? false : true);
        }
    }

    public void addEventListener(RtcEventListener listener) {
        if (eventHandler != null) {
            eventHandler.addListener(listener);
        }
    }

    public void removeEventListener(RtcEventListener listener) {
        if (eventHandler != null) {
            eventHandler.removeListener(listener);
        }
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void muteLocalAudio(boolean enable) {
        if (rtcEngine != null) {
            // Same inverted sense: true sends local audio, false mutes it.
            rtcEngine.muteLocalAudioStream(enable ? false : true);
        }
    }

    public void enableLocalVideo(boolean enable) {

        if (enable == localVideoOn) {
            return;
        }
        if (rtcEngine != null) {
            // The tracked flag changes only when an engine exists, so a null engine leaves it as
            // it was.
            localVideoOn = enable;
            rtcEngine.enableLocalVideo(localVideoOn);
            LogUtil.getInstance().debug("sendLocalVideoStream", "status:" + enable);
            // Besides turning capture on or off, this mutes the outgoing stream when disabling and
            // unmutes it when enabling.
            rtcEngine.muteLocalVideoStream(enable ? false : true);
        }
    }

    public void setClientRole(int type) {
        LogUtil.getInstance().debug("setClientRole", type + ":islowlegal:" + UserSession.getInstance().getPayBean().getApp_conf().is_live_low_latency_mod);
        // Role 1 (broadcaster in the engine's role constants) is set directly. Any other role
        // becomes a low-latency audience when the app config flag is set, and a plain role change
        // otherwise.
        if (type == 1) {
            rtcEngine.setClientRole(type);
        } else {
            boolean islow = UserSession.getInstance().getPayBean().getApp_conf().is_live_low_latency_mod;
            if (islow) {
                //低延时观众模式
                clientRoleOptions.audienceLatencyLevel = 1;
                rtcEngine.setClientRole(type, clientRoleOptions);
            } else {
                rtcEngine.setClientRole(type);
            }
        }
    }

    public void startVideoSource(LiveMode type) {
        LogUtil.getInstance().debug(TAG, "setVideoConfig");
        try {
            rtcEngine.enableVideo();
            // The config is resolved before the source is swapped, so a settings read that throws
            // leaves the old source in place.
            encoderConfig = resolveConfig(type);
            // Disconnects the earlier source from channel 0 before replacing it, so the replaced
            // source stops feeding that channel.
            if (videoSource != null) {
                videoSource.disconnectChannel(0);
            }
            // The new source reads channel 0 of the shared VideoModule and is handed to the engine
            // before the encoder settings are applied.
            videoSource = new VideoChannelSource(VideoModule.instance(), 0);
            rtcEngine.setVideoSource(videoSource);
            rtcEngine.setVideoEncoderConfiguration(encoderConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void stopLocalVideo() {
        enableLocalVideo(false);
    }


    /**
     * Reconfigures only the encoder and keeps the current video source; failures are printed and
     * swallowed, as in startVideoSource.
     */
    public void updateVideoConfig(LiveMode type, int w, int h) {
        LogUtil.getInstance().debug(TAG, "updateVideoConfig");
        try {
            rtcEngine.enableVideo();
            encoderConfig = resolveCustomConfig(type, w, h);
            rtcEngine.setVideoEncoderConfiguration(encoderConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * P2P uses a fixed encoder profile, while MASTER and LIVEROOM read separate setting keys.
     */
    public enum LiveMode {
        P2P,
        MASTER,
        LIVEROOM,
    }
}
