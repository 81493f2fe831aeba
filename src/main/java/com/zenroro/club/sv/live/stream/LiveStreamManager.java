/*
 * Keeps one shared camera-and-microphone push stream for the match feature, with beauty rendering
 * applied to each frame before encoding. init builds a GL preview surface, the camera, microphone
 * and encoding settings, and a renderer wired into the streaming manager's texture and preview
 * callbacks; startLive then publishes to a URL on a background thread. While streaming, pause and
 * resume switch the outgoing stream between camera frames and a still picture rather than
 * disconnecting. The class also adds and removes a floating overlay window and opens the match
 * screen after camera and audio permission checks. The flags paused, resumed, streaming, ready and
 * starting carry state between these calls, and init must run before any method that touches the
 * streaming manager, profile or renderer.
 */
package com.zenroro.club.sv.live.stream;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.mission.activity.GirlVideoMatchActivity;
import com.zenroro.club.sv.mission.view.GirlVideoMatchFloatingView;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.senser.agora.beauty.bean.BeautyParamItem;
import com.senser.agora.beauty.view.BeautyPopupWindow;

import lib.beauty.core.effect.param.BeautyConfig;
import lib.beauty.core.effect.param.BeautyPanelListener;
import lib.beauty.core.effect.param.BeautyPanelListenerProxy;
import lib.beauty.core.effect.render.BeautyRenderer;
import net.config.HttpResponseCallback;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;

public class LiveStreamManager {
    private static final String TAG = LiveStreamManager.class.toString();

    /**
     * Lazily created by getInstance and shared by every caller.
     */
    private static LiveStreamManager instance;

    private MediaStreamingManager streamingManager;
    private StreamingProfile streamingProfile;
    /**
     * Hosts the preview and is the only route to the GL thread: runOnGlThread queues work through
     * it, so renderer changes made before init are dropped.
     */
    private GLSurfaceView glSurfaceView;
    private BeautyPopupWindow beautyPanel;
    /**
     * Non-null only after showFloatingView added the overlay and until closeFloatingView removes
     * it; toggleMatch and endMatch read its presence as "overlay is showing".
     */
    private GirlVideoMatchFloatingView floatingView;

    private BeautyConfig beautyParams;
    private BeautyRenderer renderer;

    /**
     * Set first thing in pause and cleared by resume; startPublish checks it to stop a stream that
     * finished starting after a pause.
     */
    private boolean paused = false;
    /**
     * Set by stateListener on READY or SHUTDOWN and never cleared; startLive refuses to start
     * until then.
     */
    private boolean ready = false;
    private boolean streaming = false;
    /**
     * True once resume has resumed the streaming manager; pauseStreaming only stops and pauses the
     * manager while this is set.
     */
    private boolean resumed = false;
    /**
     * Flipped only when the manager accepts a picture-streaming toggle, so it follows the
     * manager's mode as long as every toggle goes through togglePictureStreaming.
     */
    private boolean pictureStreaming =false;
    /**
     * Written by the publish worker thread and read under the lock in startLive, hence volatile.
     */
    private volatile boolean starting = false;
    /**
     * Last stop task handed to the executor; release runs it inline if the executor has not
     * started it (a FutureTask runs at most once) and then waits on it before destroy.
     */
    private FutureTask<Void> pendingStop;

    private StreamListener listener;

    /**
     * Ordinal of the camera chosen in init, compared with the front camera's ordinal on every
     * preview frame.
     */
    private int facingOrdinal;

    /**
     * Each panel callback is queued onto the GL surface's thread instead of calling the renderer
     * on the caller's thread; if the surface does not exist yet the change is lost.
     */
    BeautyPanelListener beautyListener = new BeautyPanelListenerProxy(new BeautyPanelListener() {
        @Override
        public void onStyleCleared() {
            runOnGlThread(() -> {
                renderer.setStyle(null);
            });
        }

        @Override
        public void onFilterChanged(final String name, final float strength) {
            runOnGlThread(() -> {
                renderer.setFilter(name, strength);
            });
        }

        @Override
        public void onBeautyParamChanged(final float value, final int beautyType, final boolean flag) {
            runOnGlThread(() -> {
                // Argument order differs from the callback: the renderer takes the type first,
                // then the value.
                renderer.setBeautyParam(beautyType, value, flag);
            });
        }

        @Override
        public void onStyleSelected(final String style) {
            runOnGlThread(() -> {
                renderer.setStyle(style);
            });
        }

        @Override
        public void onBeautyReset() {
            runOnGlThread(() -> {
                renderer.resetBeauty();
            });
        }

        @Override
        public void onEffectSelected(final String effect) {
            runOnGlThread(() -> {
                renderer.setEffect(effect);
            });
        }

        @Override
        public void onEffectCleared() {
            runOnGlThread(() -> {
                renderer.setEffect(null);
            });
        }

        @Override
        public void onAssetSelected(String asset) {
            runOnGlThread(() -> {
                renderer.setAsset(asset);
            });
        }

        @Override
        public void onResetAll() {
            runOnGlThread(() -> {
                renderer.resetAll();
            });
        }
    });

    /**
     * queueEvent runs the task later on the GL rendering thread; with no surface the task is
     * discarded silently.
     */
    private void runOnGlThread(Runnable runnable) {
        if (glSurfaceView != null) {
            glSurfaceView.queueEvent(runnable);
        }
    }

    private StreamingStateChangedListener stateListener = new StreamingStateChangedListener() {
        @Override
        public void onStateChanged(StreamingState state, Object e) {
            // Only READY and SHUTDOWN are acted on; every other state leaves the flags untouched.
            switch (state) {
                case READY:
                case SHUTDOWN:
                    ready = true;
                    break;
            }
        }

    };

    private StreamingSessionListener sessionListener = new StreamingSessionListener() {
        @Override
        public int onPreviewFpsSelected(List<int[]> list) {
            // Always asks for 30 fps; the list of supported ranges is ignored.
            return 30;
        }

        @Override
        public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
            // Takes the first size in the list's own order whose height is at least 320, e.g. for
            // 320x240, 640x360, 1280x720 it picks 640x360; if none qualifies it returns null.
            for (Camera.Size size : list) {
                if (size.height >= 320)
                    return size;
            }
            return null;
        }

        @Override
        public boolean onRecordAudioFailedHandled(int i) {
            return false;
        }

        @Override
        public boolean onRestartStreamingHandled(int i) {
            // A restart request is met by calling startStreaming again, and its result is reported
            // as whether the restart was handled.
            return streamingManager.startStreaming();
        }

    };

    private LiveStreamManager() {
    }

    /**
     * Runs on the worker thread from startLive. An empty or unparseable URL returns false with no
     * listener callback; a failed start posts a toast and endMatch to the main thread and calls
     * onFailed2 on this thread.
     */
    private boolean startPublish(String publishUrl) {
        if (TextUtils.isEmpty(publishUrl)) {
            return false;
        }
        try {
            streamingProfile.setPublishUrl(publishUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
        // Encoded frames are not mirrored while live; pause turns mirroring on for the picture
        // stream.
        streamingManager.setEncodingMirror(false);
        streamingManager.setStreamingProfile(streamingProfile);
        if (!streamingManager.startStreaming()) {
            AppExecutor.runOnMain(new Runnable() {
                @Override
                public void run() {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.start_live_fail));
                    endMatch(false);
                }
            });
            if (listener != null) {
                listener.onFailed2();
            }
            return false;
        }
        if (listener != null) {
            listener.onStarted();
        }
        LogUtil.getInstance().debug(TAG, "开始直播");
        // streaming is set after onStarted returns, so the listener still sees isStreaming() as
        // false inside that callback.
        streaming = true;
        // A pause that arrived while the stream was starting saw streaming as false and only
        // paused the manager; the freshly started stream is stopped here so nothing is published
        // while paused.
        if (paused) {
            stopStreaming();
        }
        return true;
    }

    private void pauseStreaming() {
        // Skips the manager calls unless it was resumed, then clears resumed, so repeated calls do
        // nothing.
        if ((streamingManager != null) && resumed) {
            streamingManager.stopStreaming();
            streamingManager.pause();
        }
        resumed = false;
    }

    private void togglePictureStreaming() {
        // If the manager rejects the toggle the flag is left as it was.
        if (!streamingManager.togglePictureStreaming()) {
            return;
        }
        pictureStreaming = !pictureStreaming;
    }
    /**
     * @param fromWindow
     * 是否是从悬浮窗来的
     * true 从悬浮来的 false 不是从悬浮窗来的
     */
    private void startVideoMatch(boolean fromWindow) {
        // Without a current activity nothing happens and no permission prompt is shown.
        Activity activity = LoveClubApplication.currentActivity;
        if (activity != null) {
            // Asks for camera and audio with request code 100; on grant it opens the match screen,
            // on denial it shows the settings dialog.
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    if(fromWindow){
                        // Closing the overlay first pauses the stream and detaches the overlay
                        // before the full-screen match activity opens.
                        closeFloatingView();
                    }
                    Intent intent = new Intent(activity, GirlVideoMatchActivity.class);
                    //设置从悬浮窗进入还是不从悬浮窗进入
                    intent.putExtra("from_window",fromWindow);
                    activity.startActivity(intent);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activity).show();
                }
            }).checkPermission(activity, 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Prefers the front camera, then the third facing, and falls back to the back camera without
     * checking that it exists.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID pickCameraFacing() {
        CameraStreamingSetting.CAMERA_FACING_ID facingId =
                CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        if (CameraStreamingSetting.hasCameraFacing(facingId)) {
            return facingId;
        }
        facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        if (CameraStreamingSetting.hasCameraFacing(facingId)) {
            return facingId;
        }
        return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    public static LiveStreamManager getInstance() {
        // Creates the instance on the first call, checking for null again under the class lock.
        if (instance == null) {
            synchronized (LiveStreamManager.class) {
                if (instance == null) {
                    instance = new LiveStreamManager();
                }
            }
        }
        return instance;
    }
    /**
     * 关闭悬浮窗的视图
     */
    private  void  closeFloatingView(){
        // No-op when no overlay is attached; otherwise it pauses the stream, clears the overlay's
        // views, removes it from the window manager and drops the reference so showFloatingView
        // can build a new one.
        if(floatingView!=null) {
            this.pause();
            WindowManager mWindowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
            this.onReleased();
            floatingView.clearViews();
            // 将悬浮窗从窗口中移除掉
            if (mWindowManager != null) {
                mWindowManager.removeView(floatingView);
            }
            floatingView = null;
        }

    }

    public void setListener(StreamListener listener) {
        this.listener = listener;
    }

    /**
     * The popup is built once and reused; release nulls it so the next call builds one with the
     * current beautyParams, which is only set by init.
     */
    public void showBeautyPanel(View parentView) {
        if (beautyPanel == null) {
            beautyPanel = new BeautyPopupWindow(parentView.getContext(), beautyListener, beautyParams);
        }
        beautyPanel.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns true when already streaming or starting. Returns false until the state listener has seen READY
     * or SHUTDOWN. Otherwise true only means publishing was scheduled; the outcome reaches the
     * StreamListener.
     */
    public synchronized boolean startLive(final String url) {
        if (streaming || starting) {
            return true;
        }
        if (!ready) { //未准备好
            return false;
        }
        // Set under the lock before the thread starts, so a second call returns true instead of
        // launching another publish.
        starting = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    startPublish(url);
                } finally {
                    // Cleared even if startPublish throws; on success streaming is already true by
                    // now, so there is no moment where both flags read false.
                    starting = false;
                }
            }

        }).start();
        return true;
    }

    /**
     * When streaming, sends a GET with the user's parameters to the on_wheat endpoint (its
     * response is ignored) and stops the stream. The overlay is always closed; with isfinish the
     * manager is also paused, released and destroyed.
     */
    public void stopLive(boolean isfinish) {
        if (isStreaming()) {
            HashMap<String, String> params = UserViewUtils.buildUserParams();
            HttpApi.sendGet(DomainConfig.withApiHost("/live/videopa/on_wheat"), new RequestParams(params), new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse baseResponse) {

                }
            });
            stopStreaming();
        }
        closeFloatingView();
        if (isfinish) {
            pauseStreaming();
            release();
        }
    }

    /**
     * Returns true when nothing was streaming and false when a stop was scheduled; the flag clears
     * at once while the manager's stop runs later on the executor.
     */
    public boolean stopStreaming() {
        if (!streaming) {
            return true;
        }
        pendingStop = new FutureTask<>(new Runnable() {

            @Override
            public void run() {
                streamingManager.stopStreaming();
            }

        }, null);
        AppExecutor.execute(pendingStop);
        streaming = false;
        return false;
    }

    public void toggleMatch() {
        // Blocked when the room entry check with argument 3 fails.
        if (!Navigator.checkRoomEntry(3)) {
            return;
        }
        // Tells the match screen whether it is being opened from the overlay.
        startVideoMatch(floatingView != null);
    }

    /**
     * With the match activity in the stack it is put into its idle state and only finished when
     * fromWindow is true; without it a live stream is stopped, fully released if the overlay is
     * showing. startPublish calls this with false after a failed start.
     */
    public void endMatch(boolean fromWindow) {
        Activity activity = ActivityStack.findActivityByClassName(GirlVideoMatchActivity.class.toString());
        if (activity != null) {
            ((GirlVideoMatchActivity)activity).showIdleState();
            if (fromWindow) {
                activity.finish();
            }
        } else {
            if (!isStreaming()) {
                return;
            }
            stopLive(floatingView != null);
        }
    }

    /**
     * Builds a new overlay every call; the local variable shadows the field, which is only
     * assigned once addView succeeds.
     */
    public void showFloatingView() {
        WindowManager mWindowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenW = mWindowManager.getDefaultDisplay().getWidth();
        int screenH = mWindowManager.getDefaultDisplay().getHeight();
        final GirlVideoMatchFloatingView floatingView = new GirlVideoMatchFloatingView(AppContext.getContext());
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        //android8.0及以上使用TYPE_APPLICATION_OVERLAY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            //Android7.1特殊处理
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

        } else {

            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        }
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so key input and touches outside the overlay go to
        // the windows beneath it.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchored top-left but with x set to the full screen width and y to 0, so the window
        // starts at the top, pushed to the right edge.
        mLayoutParams.x = screenW;
        mLayoutParams.y = 0;
        floatingView.setWindowParams(mLayoutParams);
        try {
            mWindowManager.addView(floatingView, mLayoutParams);
            this.floatingView =  floatingView;

        } catch (Exception e) {
            // When addView throws, the error is logged and the field keeps its previous value.
            LogUtil.getInstance().error(e);
        }
    }

    public GirlVideoMatchFloatingView getFloatingView() {
        return floatingView;
    }

    public GLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public void init() {
        // Created first so the runOnGlThread calls at the end of init have a surface to queue on.
        glSurfaceView = new GLSurfaceView(AppContext.getContext());
        CameraStreamingSetting.CAMERA_FACING_ID cameraFacingId = pickCameraFacing();
        facingOrdinal = cameraFacingId.ordinal();
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        cameraStreamingSetting.setCameraFacingId(cameraFacingId)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setFocusMode(CameraStreamingSetting.FOCUS_MODE_CONTINUOUS_PICTURE)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setBuiltInFaceBeautyEnabled(false)
                .setPreviewAdaptToEncodingSize(false);

        MicrophoneStreamingSetting microphoneStreamingSetting = new MicrophoneStreamingSetting();
        microphoneStreamingSetting.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        microphoneStreamingSetting.setAECEnabled(true);

        // Read from saved preferences with false as default, so hardware video and audio codecs
        // are used unless software encoding was switched on.
        boolean bSoftCode = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("live_soft_encode", false);

        // The same parameter object is shared by the renderer and the beauty panel, so settings
        // saved in it come back after each init.
        beautyParams = AgoraManager.getInstance().getVideoProcessor();
        renderer = new BeautyRenderer(AppContext.getContext(), beautyParams);
        streamingManager = bSoftCode ?
                new MediaStreamingManager(AppContext.getContext(), glSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC) :
                new MediaStreamingManager(AppContext.getContext(), glSurfaceView, AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC);
        renderer.setEnabled(true);

        streamingProfile = new StreamingProfile();
        streamingProfile.setVideoQuality(11)
                .setAudioQuality(10)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setFpsControllerEnable(true)
                .setQuicEnable(false)
                .setYuvFilterMode(StreamingProfile.YuvFilterMode.None)
                .setPictureStreamingResourceId(R.drawable.room_master_leave)
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        streamingProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Manual);
        // 设置自适应码率调节的范围
        streamingProfile.setVideoAdaptiveBitrateRange(600 * 1024, 800 * 1024);
        streamingManager.setStreamingStateListener(stateListener);
        streamingManager.setStreamingSessionListener(sessionListener);
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 32768
        );
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(18, 1000 * 1024, 24, StreamingProfile.H264Profile.BASELINE);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);

        streamingProfile.setAVProfile(avProfile);
        streamingProfile
                .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                .setPreferredVideoEncodingSize(368, 640);

        // Settings and profile are handed over before the callbacks below are registered.
        streamingManager.prepare(cameraStreamingSetting, microphoneStreamingSetting, streamingProfile);

        // Every camera texture passes through the renderer, and the texture id it returns goes
        // back to the streaming manager for that frame.
        streamingManager.setSurfaceTextureCallback(new SurfaceTextureCallback() {
            @Override
            public void onSurfaceCreated() {
                renderer.onSurfaceCreated();
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
            }

            @Override
            public void onSurfaceDestroyed() {
                renderer.onSurfaceDestroyed();
            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, float[] matrix) {
                return renderer.onDrawFrame(texId, texWidth, texHeight);
            }
        });
        streamingManager.setStreamingPreviewCallback((data, width, height, rotation, fmt, timestamp) -> {
            // True when the camera chosen in init is the front one; only init sets facingOrdinal.
            boolean isFacingChanged = facingOrdinal == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal();
            renderer.setCameraParams(rotation, isFacingChanged, false);
            return renderer.onPreviewFrame(data);
        });

        // Replays the saved beauty values, style and filter onto the renderer through the GL
        // queue, so it starts with what the panel shows; each lambda captures its own item.
        for (BeautyParamItem item : beautyParams.getBeautyItems()) {
            runOnGlThread(() -> {
                renderer.setBeautyParam(item.getBeauty_type(), item.getValue(), false);
            });
        }
        runOnGlThread(() -> {
            renderer.setStyle(beautyParams.getStyle());
        });
        runOnGlThread(() -> {
            renderer.setFilter(beautyParams.getFilterName(), beautyParams.getFilterValue());
        });
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void onReleased() {

    }

    public void release() {
        try {
            // Dropping the popup makes the next showBeautyPanel build a new one.
            beautyPanel = null;
            stopStreaming();
            pauseStreaming();
            onReleased();
            // The stop scheduled just above may still be queued; running it here performs it on
            // this thread if needed and get() waits, so the manager has stopped streaming before
            // destroy.
            FutureTask<Void> stop = pendingStop;
            if (stop != null) {
                stop.run();
                stop.get();
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(TAG, e);
        }
        streamingManager.destroy();
    }

    public void resume() {
        // Paused while live means the picture stream is on, so it toggles back to camera frames
        // with mirroring off; otherwise the manager is resumed and asked to start streaming, and
        // its result is not checked.
        if (paused && streaming) {
            streamingManager.setEncodingMirror(false);
            togglePictureStreaming();
        } else {
            streamingManager.resume();
            streamingManager.startStreaming();
            resumed = true;
        }
        paused = false;
    }

    public void pause() {
        // Set before anything else so a startPublish finishing on the worker thread sees it.
        paused = true;
        if (streaming) {
            // While live the stream switches to the still picture at 10 fps with mirroring on;
            // when not live the manager is simply paused.
            streamingProfile.setPictureStreamingFps(10);
            streamingManager.setEncodingMirror(true);
            togglePictureStreaming();
        } else {
            pauseStreaming();
        }
    }

    /**
     * Both callbacks are invoked from startPublish on the publish worker thread, not on the main
     * thread.
     */
    public static interface StreamListener {

        void onStarted();

        void onFailed2();

    }

}
