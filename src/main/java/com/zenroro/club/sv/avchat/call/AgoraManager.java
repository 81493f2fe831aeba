/*
 * Holds one shared voice/video call controller that wraps an RtcManager engine helper, a camera
 * capture pipeline with a beauty preprocessor, and the current call state (call type, stream mode,
 * client role, listener). The usual order is prepareCall or bindCallback to record the mode and
 * listener, where onStreamModeChanged runs initCallSession to create the engine helper on first
 * use, then startCall to leave any old channel, swap the event listener and join. joinChannel2
 * picks a video profile from the stored call type and tries switchChannel before falling back to
 * joinChannel. Camera capture is built lazily by getCameraManager and seeded from the beauty
 * config, and beautyCallback forwards popup choices to it. release undoes the call state and
 * notifies the listener.
 */
package com.zenroro.club.sv.avchat.call;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.agora.avchat.beauty.MTSurfaceView;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.rtc.RtcManager;
import com.zenroro.club.sv.live.rtc.event.RtcEventListener;
import com.zenroro.club.sv.util.app.AppContext;

import com.senser.agora.beauty.view.BeautyPopupWindow;

import vendor.beauty.effect.CaptureCallbackAdapter;
import vendor.beauty.effect.api.config.BeautyConfig;
import vendor.beauty.effect.api.config.BeautyOptionListener;
import vendor.beauty.effect.api.config.DefaultBeautyConfig;
import vendor.beauty.effect.api.render.BeautyRenderer;
import com.zenroro.club.sv.util.DebugLog;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.mediaio.SurfaceTextureHelper;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

public class AgoraManager {
    private static AgoraManager instance;
    /**
     * Created only in initCallSession; before that, the methods that null-check it return early
     * without effect.
     */
    private RtcManager engineHelper;
    /**
     * Built lazily by getCameraManager; several catch blocks reset it to null when a capture or
     * preprocessor call throws, so the next getCameraManager call builds a fresh one.
     */
    private CameraVideoManager cameraManager;
    /**
     * Created lazily as a DefaultBeautyConfig; it seeds each new camera preprocessor and is the
     * same object handed to the beauty popup.
     */
    private BeautyConfig videoProcessor;
    /**
     * Set by createLocalVideoView; switchCamera2 acts only while it is set, and releaseCamera
     * detaches and clears it.
     */
    private SurfaceView localView;

    // 美颜功能回调
    private final BeautyOptionListener beautyCallback = new BeautyOptionListener() {
        @Override
        public void onMakeupCleared() {
            getBeautyPreprocessor().setMakeup(null);
        }

        @Override
        public void onStickerSelected(String assetName) {
            getBeautyPreprocessor().setSticker(assetName);
        }

        @Override
        public void onMakeupSelected(String name) {
            getBeautyPreprocessor().setMakeup(name);
        }

        @Override
        public void onBeautyReset() {
            getBeautyPreprocessor().resetBeauty();
        }

        @Override
        public void onEffectsCleared() {
            getBeautyPreprocessor().clearEffects();
        }

        @Override
        public void onFilterSelected(String name) {
            getBeautyPreprocessor().setFilter(name);
        }

        @Override
        public void onBeautyOptionChanged(float intensityRatio, int beautyOptionType, boolean apply) {
            // The renderer takes the option type first and the intensity second, the reverse of
            // the listener's parameter order.
            getBeautyPreprocessor().setBeautyOption(beautyOptionType, intensityRatio, apply);
        }

        @Override
        public void onStickerCleared() {
            getBeautyPreprocessor().setSticker(null);
        }

        @Override
        public void onFilterIntensityChanged(String name, float intensity) {
            getBeautyPreprocessor().setFilterIntensity(name, intensity);
        }
    };

    /**
     * PREVIEW keeps the camera running in onStreamModeChanged, PARTY picks the MASTER or LIVEROOM
     * profile in joinChannel2, and P2P is never stored by bindCallback or prepareCall.
     */
    public enum CallType {NONE, P2P, PARTY, PREVIEW}

    /**
     * Selects the local streams: NONE turns off audio and video, AUDIO only audio, VIDEO both, in
     * onStreamModeChanged and startCall.
     */
    public enum StreamMode {NONE, VIDEO, AUDIO}

    /**
     * -1 means no role applied yet; setClientRole skips the engine when the requested role equals
     * this cache, so it is reset to -1 where the engine's role may have changed, as in release and
     * prepareCall(PARTY).
     */
    int clientRole = -1;
    CallType callType;

    /**
     * Clears the call type only while it still equals the given type, so ending one kind of call
     * leaves a different, newer type untouched.
     */
    public void resetCallType(CallType type) {
        if (callType == type) {
            setCallType(CallType.NONE);
        }
    }

    public RtcEngine getRtcEngine() {
        if (engineHelper == null) {
            return null;
        }
        return engineHelper.getRtcEngine();
    }

    StreamMode streamMode;

    private AgoraManager() {
        new ArrayMap<>();
        callType = CallType.NONE;

    }

    /**
     * These two flags back isSpeakerEnabled and isAudioStreamEnabled; they change only while an
     * engine exists, or in release and prepareCall(PARTY).
     */
    boolean speakerEnabled = true;
    boolean audioStreamEnabled = true;
    /**
     * Replaced by bindCallback and prepareCall; release and clearListener send onCallEnded before
     * dropping it.
     */
    AgoraCallListener callListener;

    /**
     * Passes status unchanged to RtcManager.muteLocalAudio; without an engine helper nothing
     * happens.
     */
    public void sendLocalAudioStream(boolean status) {

        if (engineHelper != null) {
            DebugLog.debug("sendLocalAudioStream", "status:" + status);
            engineHelper.muteLocalAudio(status);
        }
    }

    /**
     * 保存直播间的宽高和码率等级
     */
    public static void saveLiveRoomSize(int width, int height, int rate) {
        UserSession.getInstance().getSettings().putInt("live_room_px_width", width);
        UserSession.getInstance().getSettings().putInt("live_room_px_height", height);
        UserSession.getInstance().getSettings().putInt("live_room_rate_level", rate);
    }


    /**
     * The two master size keys are uppercase unlike the level keys, so readers must match that
     * case exactly.
     */
    public static void saveLiveRoomLevels(int widthLevel, int rateLevel, int masterWidth, int masterHeight) {

        UserSession.getInstance().getSettings().putInt("live_px_level", widthLevel);
        UserSession.getInstance().getSettings().putInt("live_rate_level", rateLevel);
        UserSession.getInstance().getSettings().putInt("LIVE_MASTER_PX_WIDTH", masterWidth);
        UserSession.getInstance().getSettings().putInt("LIVE_MASTER_PX_HEIGHT", masterHeight);
    }

    public void enableVideo(boolean status) {
        if (engineHelper != null) {
            engineHelper.enableLocalVideo(status);
        }
    }

    /**
     * Only records the type; changeCallType is the variant that also notifies callListener.
     */
    public void setCallType(CallType callType) {
        this.callType = callType;
        DebugLog.debug("AgoraManager", "setCallType:" + this.callType);
    }

    /**
     * Skips the engine when no helper exists or the role is unchanged; e.g. two calls with
     * CLIENT_ROLE_BROADCASTER reach the engine once, and the cache stays untouched while the
     * helper is missing.
     */
    public void setClientRole(int role) {
        DebugLog.debug("AgoraManager", "setClientRole:" + role);
        if (engineHelper == null) {
            return;
        }
        if (role == clientRole) {
            return;
        }
        this.clientRole = role;
        engineHelper.setClientRole(role);
    }

    /**
     * The flag is stored only when the RtcEngine exists, so before initCallSession
     * isAudioStreamEnabled keeps its old value.
     */
    public void setAudioStream(boolean status) {
        if (engineHelper != null && engineHelper.getRtcEngine() != null) {
            this.audioStreamEnabled = status;
            sendLocalAudioStream(status);
        }
    }

    /**
     * Empty hook that initCallSession calls right after ensuring the engine helper exists.
     */
    protected void onCreateEngine(Context context) {
    }

    /**
     * Requires engineHelper to be set; joinChannel2 calls it only inside its non-null branch.
     */
    public void setP2PVideoConfig() {
        DebugLog.debug("AgoraManager", "setP2PVideoConfig");
        engineHelper.startVideoSource(RtcManager.LiveMode.P2P);
    }

    public void setVideoProfile(RtcManager.LiveMode mode) {
        if (engineHelper == null) {
            return;
        }
        engineHelper.startVideoSource(mode);
    }

    /**
     * As with setAudioStream, the flag is recorded only when the RtcEngine exists.
     */
    public void setSpeakerphone(boolean status) {
        if (engineHelper != null && engineHelper.getRtcEngine() != null) {
            this.speakerEnabled = status;
            engineHelper.getRtcEngine().setEnableSpeakerphone(status);
        }
    }

    /**
     * Builds the camera manager if needed, starts the beauty preprocessor, then starts capture;
     * any exception is caught with no report, so callers cannot tell whether capture began.
     */
    public void startCameraCapture() {
        DebugLog.debug("AgoraManager", "startCameraCapture:");
        initPreprocessor();
        try {
            enablePreprocess(true);
            getCameraManager().startCapture();
        } catch (Throwable e) {
        }
    }

    /**
     * enable=false does nothing. If startProcessing throws, the camera manager is dropped and
     * rebuilt by initPreprocessor, but processing is not started on the rebuilt one; the cast
     * holds for any manager built by getCameraManager.
     */
    public void enablePreprocess(boolean enable) {
        if (enable) {
            this.initPreprocessor();
            try {
                CaptureCallbackAdapter preprocessor = (CaptureCallbackAdapter) cameraManager.getPreprocessor();
                preprocessor.startProcessing();
            } catch (Throwable e) {
                e.printStackTrace();
                cameraManager = null;
                this.initPreprocessor();
            }
        }
    }

    /**
     * Builds the pipeline once: a CaptureCallbackAdapter wrapping the beauty config inside a
     * CameraVideoManager at 960x720 and 18 fps, then copies saved options, makeup and filter into
     * the preprocessor so a rebuilt manager keeps the user's current beauty settings.
     */
    public CameraVideoManager getCameraManager() {
        if (cameraManager == null) {
            CaptureCallbackAdapter adapter = new CaptureCallbackAdapter(AppContext.getContext(), getVideoProcessor());
            cameraManager = new CameraVideoManager(AppContext.getContext(), adapter);
            cameraManager.setPictureSize(960, 720);
            cameraManager.setFrameRate(18);

            // getBeautyPreprocessor calls back into this method, but cameraManager is already
            // assigned, so no second manager is built.
            getBeautyPreprocessor().setBeautyOptions(getVideoProcessor().getBeautyOptions(), getVideoProcessor().getBeautyIntensities());
            getBeautyPreprocessor().setMakeup(getVideoProcessor().getMakeup());
            getBeautyPreprocessor().setFilter(getVideoProcessor().getFilterName());
            getBeautyPreprocessor().setFilterIntensity(getVideoProcessor().getFilterName(), getVideoProcessor().getFilterIntensity());
        }
        return cameraManager;

    }

    /**
     * Called for its side effect of building the manager and preprocessor when absent; the
     * returned preprocessor is discarded.
     */
    private void initPreprocessor() {
        getCameraManager().getPreprocessor();
    }

    /**
     * Ignored without an engine helper; otherwise remembered so startCall, release and prepareCall
     * can remove it later.
     */
    public void setChannelListener(RtcEventListener listener) {
        if (engineHelper == null) {
            return;
        }
        this.channelListener = listener;
        engineHelper.addEventListener(channelListener);
    }

    /**
     * Runs only for the room master with a config that has both ends and a live engine. A uid of 0
     * in the config is replaced by the logged-in uid, e.g. local.uid 0 with user uid 1234 gives
     * localUid 1234, which is the uid used for the destination channel.
     */
    public void startChannelRelay(RoomPKStartResponse.RelayConfig relayConfig) {
        if (!RoomInfoCache.getInstance().isMaster()) {
            return;
        }
        if (relayConfig == null) {
            return;
        }
        if (relayConfig.local == null || relayConfig.remote == null) {
            return;
        }

        int localUid = relayConfig.local.uid == 0 ? UserLoginInfo.getInstance().getUid() : relayConfig.local.uid;
        int visitorUid = relayConfig.remote.uid == 0 ? UserLoginInfo.getInstance().getUid() : relayConfig.remote.uid;

        if (engineHelper == null || engineHelper.getRtcEngine() == null) {
            return;
        }
        ChannelMediaInfo srcInfo = new ChannelMediaInfo(relayConfig.local.channelName, null, 0);
        ChannelMediaRelayConfiguration configuration = new ChannelMediaRelayConfiguration();
        configuration.setSrcChannelInfo(srcInfo);


        ChannelMediaInfo destinationInfo = new ChannelMediaInfo(relayConfig.remote.channelName, null, localUid);
        configuration.setDestChannelInfo(relayConfig.remote.channelName, destinationInfo);

        engineHelper.getRtcEngine().startChannelMediaRelay(configuration);
    }

    /**
     * The RtcEventListener registered last by this class; removeChannelListener clears it only
     * when given this same instance.
     */
    RtcEventListener channelListener = null;

    /**
     * 加入Channel
     */
    public int joinChannel2(String chanel) {
        if (engineHelper != null) {
            // P2P sets a profile only in VIDEO mode, PARTY uses MASTER for the room master and
            // LIVEROOM otherwise, and NONE changes nothing.
            switch (this.callType) {
                case P2P:
                    if (streamMode == StreamMode.VIDEO) {
                        setP2PVideoConfig();
                    }
                    break;
                case PARTY:
                    setVideoProfile(RoomInfoCache.getInstance().isMaster() ? RtcManager.LiveMode.MASTER : RtcManager.LiveMode.LIVEROOM);
                    break;
                case PREVIEW:
                    setVideoProfile(RtcManager.LiveMode.MASTER);
                    break;

            }
            DebugLog.debug("AgoraManager", "加入 joinAgoChannel:" + chanel);
            //先尝试切换Channal
            int switchState = engineHelper.getRtcEngine().switchChannel(UserSession.getInstance().getPayBean().getAgro_token(), chanel);
            if (switchState != 0) {
                UserSession.getInstance().getPayBean().getAgro_token();
                int joinState = engineHelper.getRtcEngine().joinChannel(UserSession.getInstance().getPayBean().getAgro_token(), chanel, "", UserLoginInfo.getInstance().getUid());
                switchState = joinState;
            }
            if (callListener != null) {
                callListener.onCallTypeChanged(this.callType);
            }
            return switchState;
        } else {
            return -1;
        }
    }


    /**
     * 开始通话
     */
    public void startCall(CallType callType, String channelName, RtcEventListener channelListener) {
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        setCallType(callType);

        leaveChannel2();
        removeChannelListener(this.channelListener);
        setChannelListener(channelListener);
        int result = joinChannel2(channelName);
        if (result == 0) {
            if (callListener != null) {
                callListener.onCallStarted();
            }

            // streamMode is still null if neither bindCallback nor prepareCall ran; a switch on a
            // null enum would throw, so NONE is the fallback.
            if (streamMode == null) {
                streamMode = StreamMode.NONE;
            }
            switch (streamMode) {
                case NONE:
                    setAudioStream(false);
                    enableVideo(false);
                    break;
                case VIDEO:
                    enableVideo(true);
                    setAudioStream(true);
                    break;
                case AUDIO:
                    setAudioStream(true);
                    enableVideo(false);
                    break;
            }
            // Set back to NONE after joinChannel2 has used it, so later isInLiveRoom,
            // resetCallType and endPartyOrPreview checks see NONE.
            callType = CallType.NONE;
            // Local audio capture is turned on in every mode, including NONE, after the stream
            // settings above.
            enableLocalAudio(true);
        } else {
            if (callListener != null) {
                callListener.onJoinFailed(result);
            }
        }
    }

    /**
     * Leaves the engine's current channel only; listeners and call state are untouched.
     */
    public void leaveChannel2() {
        LogUtil.getInstance().debug("handleCustomMessage", "退出频道：");
        if (engineHelper != null && engineHelper.getRtcEngine() != null) {
            engineHelper.getRtcEngine().leaveChannel();
        }
    }


    public void enableLocalAudio(boolean status) {
        if (engineHelper != null && engineHelper.getRtcEngine() != null) {
            engineHelper.getRtcEngine().enableLocalAudio(status);
        }
    }

    public void changeCallType(CallType callType) {
        setCallType(callType);
        if (callListener != null) {
            callListener.onCallTypeChanged(callType);
        }
    }

    /**
     * Switches only while a local preview exists, then forces the broadcaster role, which
     * setClientRole skips if that role is already cached.
     */
    public void switchCamera2() {
        this.initPreprocessor();
        if (engineHelper != null && engineHelper.getRtcEngine() != null && localView != null) {
            getCameraManager().switchCamera();
            setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
    }


    /**
     * The preview's parent always loses every child, not only the preview. In a live room or
     * floating window it returns before stopping capture, leaving the camera running there.
     */
    public void releaseCamera() {
        DebugLog.debug("AgoraManager", "releaseCamera:");
        if (localView != null) {
            ViewParent parent = localView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
        }
        if (isInLiveRoom()) {

            return;
        }
        try {
            if (cameraManager != null) {
                cameraManager.stopCapture();
            }
            stopPreprocess(true);
        } catch (Throwable e) {
            cameraManager = null;
        }
        onRelease();
        localView = null;

    }

    /**
     * With true, ensures a manager exists and stops its preprocessor, dropping the manager if that
     * throws; with false nothing happens.
     */
    public void stopPreprocess(boolean inPreprocess) {
        if (inPreprocess) {
            try {
                // When no manager existed, one is built here just to be stopped.
                this.initPreprocessor();
                CaptureCallbackAdapter preprocessor = (CaptureCallbackAdapter) cameraManager.getPreprocessor();
                preprocessor.stopProcessing();

            } catch (Throwable e) {
                e.printStackTrace();
                cameraManager = null;
            }
        }
    }

    /**
     * Empty hooks: onPrepareRtc and onPreviewReady run at the end of initCallSession, onRelease at
     * the end of release and releaseCamera.
     */
    private void onPrepareRtc() {

    }

    public void onPreviewReady() {
    }

    public void onRelease() {
    }

    /**
     * Capture starts before the MTSurfaceView is made the camera's preview target; the view is
     * kept in localView for switchCamera2 and releaseCamera.
     */
    private SurfaceView createLocalVideoView(Context context) {
        DebugLog.debug("AgoraManager", "setupLocalVideo");
        startCameraCapture();
        localView = new MTSurfaceView(context);
        getCameraManager().setLocalPreview(localView);
        return localView;
    }

    /**
     * Unregisters the given listener from the helper but forgets channelListener only when it is
     * that same instance; nothing happens without a helper.
     */
    public void removeChannelListener(RtcEventListener listener) {
        if (engineHelper == null) {
            return;
        }
        if (channelListener == listener) {
            channelListener = null;
        }
        engineHelper.removeEventListener(listener);
    }

    /**
     * With an engine helper, video and the broadcaster role are enabled first; the preview view is
     * created either way.
     */
    public static SurfaceView createLocalView() {

        if (getInstance().getEngineHelper() != null) {
            getInstance().enableVideo(true);
            getInstance().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
        return getInstance().createLocalVideoView(AppContext.getContext());
    }

    /**
     * Builds a texture view on the EGL context of a new helper thread, fed I420 frames as byte
     * arrays, and registers it as the renderer for uid; returns null if the helper cannot be
     * created, and needs an engine helper for getEngine.
     */
    public static TextureView createRemoteView(int uid) {
        SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("TexCamThread", null);
        if (surfaceTextureHelper == null) {
            return null;
        }
        AgoraTextureView remoteView = new AgoraTextureView(AppContext.getContext());
        remoteView.init(surfaceTextureHelper.getEglContext());
        remoteView.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        remoteView.setPixelFormat(MediaIO.PixelFormat.I420);

        getInstance().getEngine().setRemoteVideoRenderer(uid, remoteView);

        return remoteView;
    }

    /**
     * Returns null for a null, finishing or destroyed activity; the popup shares beautyCallback
     * and the config that seeds the camera preprocessor.
     */
    public static BeautyPopupWindow createBeautyView(Activity activity) {
        if (activity == null) {
            return null;
        }
        BeautyPopupWindow beautyPopupWindow = null;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            beautyPopupWindow = new BeautyPopupWindow(
                    activity, getInstance().beautyCallback, getInstance().getVideoProcessor());
        }
        return beautyPopupWindow;
    }


    /**
     * Stops capture if a manager exists, dropping it if stopping throws, then with an engine
     * helper stops and disables local video.
     */
    public void stopCameraCapture() {
        checkPreprocessor();
        try {
            if (cameraManager != null) {
                cameraManager.stopCapture();
            }
        } catch (Throwable e) {
            cameraManager = null;
        }
        DebugLog.debug("AgoraManager", "stopCameraCapture:");

        if (engineHelper != null) {
            engineHelper.stopLocalVideo();
            enableVideo(false);
        }
    }

    /**
     * Tears down in order: leave the channel, stop the camera, turn streams off, unregister the
     * listener, notify and drop callListener, then reset flags, type, mode and the P2P chat
     * manager. No other method here takes this lock.
     */
    public synchronized void release() {
        // Forgets the cached role so the next setClientRole reaches the engine.
        clientRole = -1;
        leaveChannel2();
        stopCameraCapture();
        if (engineHelper != null) {
            setAudioStream(false);

            enableVideo(false);
        }
        removeChannelListener(channelListener);
        if (callListener != null) {
            callListener.onCallEnded();
        }
        callListener = null;
        speakerEnabled = true;
        // The same end values prepareCall(PARTY) sets: speaker on, audio stream flag off.
        audioStreamEnabled = false;
        setCallType(CallType.NONE);
        streamMode = StreamMode.NONE;
        P2pAvChatManager.getInstance().reset();
        onRelease();
    }

    void checkPreprocessor() {
        if (engineHelper != null && engineHelper.getRtcEngine() == null) {

        }
    }

    /**
     * Unlike getRtcEngine there is no null check, so initCallSession must have created the helper
     * first.
     */
    public RtcEngine getEngine() {
        return engineHelper.getRtcEngine();
    }

    public BeautyConfig getVideoProcessor() {
        if (videoProcessor == null) {
            videoProcessor = new DefaultBeautyConfig();
        }
        return videoProcessor;
    }

    public BeautyRenderer getBeautyPreprocessor() {
        return (BeautyRenderer) getCameraManager().getPreprocessor();
    }

    /**
     * Double-checked creation; the private constructor starts with callType NONE.
     */
    public static AgoraManager getInstance() {
        if (instance == null) {
            synchronized (AgoraManager.class) {
                if (instance == null) {
                    instance = new AgoraManager();
                }
            }
        }
        return instance;
    }

    /**
     * streamMode must not be null. Maps NONE to audio/video off/off, AUDIO to on/off and VIDEO to
     * on/on, then stops the camera unless previewing or in a live room.
     */
    void onStreamModeChanged(StreamMode streamMode) {
        switch (streamMode) {

            case NONE:
                initCallSession(false, false);
                break;
            case VIDEO:
                initCallSession(true, true);
                break;
            case AUDIO:
                initCallSession(true, false);
                break;
        }
        if (this.callType != CallType.PREVIEW && !isInLiveRoom()) {
            stopCameraCapture();
        }
    }

    /**
     * 初始化引擎并设置音视频状态
     */
    void initCallSession(boolean audio, boolean video) {
        releaseCamera();
        if (engineHelper == null) {
            engineHelper = new RtcManager(LoveClubApplication.getInstance(), LoveClubApplication.getInstance().getAppAuthKey());
        }

        onCreateEngine(LoveClubApplication.getInstance());

        if (isInLiveRoom() && !RoomInfoCache.getInstance().isBroadCast(UserLoginInfo.getInstance().getUid() + "")) {
            setAudioStream(audio);
        }
        if (video) {
            enableVideo(video);
        }
        preloadPreprocessor();
        // This call applies the flag in both cases, so video=false also switches local video off.
        enableVideo(video);

        onPreviewReady();
        onPrepareRtc();
    }

    /**
     * Builds the camera manager and preprocessor on a new thread instead of the caller's.
     */
    public void preloadPreprocessor() {
        new Thread(() -> {
            initPreprocessor();
        }).start();
    }

    /**
     * Stores listener and mode without touching the engine; a P2P type is not stored, so callType
     * keeps its previous value.
     */
    public void bindCallback(CallType callType, StreamMode streamMode, AgoraCallListener callListener) {
        this.callListener = callListener;
        this.streamMode = streamMode;
        if (callType != CallType.P2P) {
            setCallType(callType);
        }
    }

    /**
     * Acts only while a floating window view exists: logs out of that room, then releases
     * everything.
     */
    public void leaveFloatRoom() {
        if (RoomInfoCache.getInstance().getFloatingWindowView() != null) {
            RoomInfoCache.getInstance().logoutFloatRoom();
            release();
        }
    }

    /**
     * Sends onCallEnded to the current listener before dropping it; the engine is untouched.
     */
    public void clearListener() {
        if (callListener != null) {
            callListener.onCallEnded();
        }
        callListener = null;
    }

    /**
     * onStreamModeChanged runs before the new type is stored, so its PREVIEW check sees the
     * previous type. PARTY then repeats release's channel and listener teardown but keeps the
     * camera and P2P manager; PREVIEW starts capture.
     */
    public void prepareCall(CallType callType, StreamMode streamMode, AgoraCallListener callListener) {

        onStreamModeChanged(streamMode);
        switch (callType) {
            case PARTY:
                clientRole = -1;
                leaveChannel2();
                removeChannelListener(channelListener);
                if (this.callListener != null) {
                    this.callListener.onCallEnded();
                }
                speakerEnabled = true;
                audioStreamEnabled = false;
                break;
            case PREVIEW:
                startCameraCapture();
                break;
        }

        this.callListener = callListener;
        this.streamMode = streamMode;
        if (callType != CallType.P2P) {
            setCallType(callType);
        }
    }

    /**
     * Stops any media relay; nothing happens without an engine.
     */
    public void stopChannelRelay() {
        if (engineHelper == null || engineHelper.getRtcEngine() == null) {
            return;
        }
        engineHelper.getRtcEngine().stopChannelMediaRelay();
    }


    /**
     * After a successful startCall the type is NONE, so this releases only while a PARTY or
     * PREVIEW type is still stored.
     */
    public void endPartyOrPreview() {
        if (callType == CallType.PARTY || callType == CallType.PREVIEW) {
            release();
        }
    }

    /**
     * Forwards mode and size to RtcManager.updateVideoConfig; ignored without an engine helper.
     */
    public void setVideoEncoderConfig(RtcManager.LiveMode liveMode, int width, int heigh) {
        if (engineHelper == null) {
            return;
        }
        engineHelper.updateVideoConfig(liveMode, width, heigh);
    }

    public RtcManager getEngineHelper() {
        return engineHelper;
    }

    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public boolean isAudioStreamEnabled() {
        return audioStreamEnabled;
    }

    /**
     * A floating window counts on its own, e.g. with callType NONE it still returns true, which
     * keeps releaseCamera from stopping capture.
     */
    public boolean isInLiveRoom() {
        return ((RoomInfoCache.getInstance().isOnLiveing() && this.callType == CallType.PARTY) || (RoomInfoCache.getInstance().getFloatingWindowView() != null));
    }
}
