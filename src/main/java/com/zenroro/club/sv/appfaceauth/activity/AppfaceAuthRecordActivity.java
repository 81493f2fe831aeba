/*
 * Runs a liveness check, then records a short clip and uploads it for verification. onCreate first
 * builds the views, recorder and uploader in initView, then calls checkPreconditions. Only if the
 * view model reports initialized and ready does initData attach a detector listener and pick a
 * random action. When the detector reports the final success with an action type, detection stops
 * and a recording section begins. Stopping the recording concatenates the sections; a saved file
 * goes to AppfaceVerifier, whose success opens the result screen and whose failure offers a retry.
 * isSectionRecording tracks that pipeline and decides whether leaving needs confirmation.
 */
package com.zenroro.club.sv.appfaceauth.activity;

import android.content.Intent;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.AppfaceAuthResponse;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.constants.Constant;
import com.zenroro.club.sv.core.ui.upload.AppfaceVerifier;
import com.zenroro.club.sv.livedetection.camera.DetectionCamera;
import com.zenroro.club.sv.liveness.detect.LivenessDetector;
import com.zenroro.club.sv.liveness.model.viewmodel.LivenessViewModel;
import com.zenroro.club.sv.liveness.thread.UiUpdateThread;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.Random;

/**
 * 实人验证操作与录制界面
 */
public class AppfaceAuthRecordActivity extends BaseActivity implements View.OnClickListener,PLRecordStateListener,PLVideoSaveListener {

    /**
     * Preview surface handed to the recorder in setupRecorder.
     */
    private GLSurfaceView surfaceView;
    private PLShortVideoRecorder recorder;
    private byte[] previewFrame;

    private ImageView bgImage;
    private TextView resultText;

    /**
     * One of these four strings is copied at random into LivenessDetector.actionType at the end of
     * initData.
     */
    private String[] livenessActions = {"blink","mouth", "shake","nod"};

    /**
     * Assigned only in initData, so it stays null when the precondition checks fail; onDestroy
     * relies on that null check.
     */
    LivenessDetector detector;
    /**
     * Built in initView with the tag "2"; it receives the saved video path in onSaveVideoSuccess
     * and reports back through its VerifyCallback.
     */
    private AppfaceVerifier videoUploader;

    /**
     * Set true only after beginSection succeeds. It is cleared on recorder errors, on cancelled or
     * failed saves, on retry and on upload success. confirmExit reads it, and every write happens
     * on the UI thread.
     */
    private boolean isSectionRecording ;//是否正在录像片段

    /**
     * Holds the most recently created dialog; both the exit confirmation and the upload-failure
     * dialog assign it, and their button handlers read this field when clicked.
     */
    private CommonDialog dialog;

    /**
     * Obtained through ViewModelProvider(this), so its scope is this activity.
     */
    private LivenessViewModel viewModel;
    /**
     * Created in setupRecorder and released in onDestroy.
     */
    private UiUpdateThread uiUpdater;//UI 刷新线程
    /**
     * 检查人脸检测前提，初始化相应数据
     */
    private void checkPreconditions(){
        // Both failed checks show the same toast and return before initData, so no listener is
        // attached and no action is chosen, while the screen stays open.
        viewModel = new ViewModelProvider(this).get(LivenessViewModel.class);
        if (!viewModel.isInitialized()){
            UserViewUtils.showToastRes(R.string.verify_failed_check);
            return;
        }
        if (!viewModel.isReady()){
            UserViewUtils.showToastRes(R.string.verify_failed_check);
            return;
        }
        initData();
    }

    private void initData(){
        // detector is set from the shared singleton; the listener installed here drives both the
        // per-action feedback and the start of recording.
        detector = LivenessDetector.getInstance();
        detector.setListener(new LivenessDetector.DetectListener() {
            @Override
            public void onActionDetected(String text) {
                // 开启下一次动作检测
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (detector != null){
                            detector.setDetectEnabled(true);
                        }
                    }
                },800L);
                // 显示动作检测结果
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resultText.setTextColor(getResources().getColor(R.color.color_409eff));
                        bgImage.setImageResource(R.drawable.live_detect_bg_blue);
                        resultText.setText(text);
                    }
                });
            }

            @Override
            public void onDetectResult(boolean isLast, String text, String leastActionType) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resultText.setText(text);
                        if (isLast){//真人，开始录制
                            resultText.setTextColor(getResources().getColor(R.color.color_409eff));
                            bgImage.setImageResource(R.drawable.live_detect_bg_blue);
                            // 结束检测
                            DetectionCamera.stopDetection();
                            // 开始录制
                            if (leastActionType != null){
                                loading();
                                // If beginSection returns false, the failure is only logged and
                                // isSectionRecording stays false, so back then leaves without
                                // asking.
                                if (recorder.beginSection()){
                                    // This already runs on the UI thread, so runOnUiThread
                                    // executes the flag update immediately.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isSectionRecording = true;
                                        }
                                    });
                                }else {
                                    LogUtil.getInstance().error("AppfaceAuthRecordActivity",UserViewUtils.getString4(R.string.appface_verify_record_fail));
                                }
                            }
                        }else {//非真人，不进行录制
                            resultText.setTextColor(getResources().getColor(R.color.color_ff5240));
                            bgImage.setImageResource(R.drawable.live_detect_bg_red);
                        }
                    }
                });
            }
        });
        // 获取一个随机动作
        LivenessDetector.actionType = livenessActions[new Random().nextInt(livenessActions.length)];
    }

    /**
     * 默认选择前置优先，没有前置再选择后置
     */
    private PLCameraSetting.CAMERA_FACING_ID selectCameraFacing() {
        // The check is front first, then the third facing; the back camera is returned as the last
        // resort without checking that it exists.
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    /**
     * 确认操作
     */
    private void confirmExit(){
        // Without an active recording, the screen closes at once. During a recording, a dialog
        // asks first: its cancel button only dismisses it, and OK closes the screen.
        if (!isSectionRecording){
            finish();
        }else {
            dialog = new CommonDialog(this);
            dialog.setMessage(UserViewUtils.getString4(R.string.appface_verify_record_exit));
            dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3), new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }
    /**
     * 开始相机录制
     */
    private void setupRecorder(GLSurfaceView glSurfaceView) {
        // It runs once per onCreate, and onDestroy depends on it having run, because it releases
        // uiUpdater without a null check.
        uiUpdater = new UiUpdateThread("UI_update");
        PLCameraSetting cameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = selectCameraFacing();
        cameraSetting.setCameraId(cameraFacingId);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3);
        // The preview is 4:3 at the 720p level, while the encoded output below is at the 480P
        // level.
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);

        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1);//输出视频分辨率
        // 500 * 1000 gives 500,000 bits per second.
        videoEncodeSetting.setEncodingBitrate(500 * 1000);//输出文件码率，调整{width，height，bitrate} 以获取不同的清晰度和流畅度
        videoEncodeSetting.setEncodingFps(60);
        videoEncodeSetting.setIFrameInterval(100);
        videoEncodeSetting.setEncodingBitrateMode(PLVideoEncodeSetting.BitrateMode.BITRATE_PRIORITY);
        videoEncodeSetting.setHWCodecEnabled(true);

        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        // One audio channel matches the mono microphone input configured above.
        audioEncodeSetting.setChannels(1);
        PLRecordSetting recordSetting = new PLRecordSetting();
        //长度时间控制
        recordSetting.setMaxRecordDuration(2 * 1000);//最大录制时长
        recordSetting.setVideoCacheDir(Constant.RECORD_TEMP_FOLDER);//设置缓存文件夹地址
        recordSetting.setVideoFilepath(Constant.RECORD_VIDEO_PATH);

        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);
        recorder.prepare(glSurfaceView, cameraSetting, microphoneSetting, videoEncodeSetting,
                audioEncodeSetting, null, recordSetting);
        // The filter returns the incoming texture unchanged, so recorded frames are not modified;
        // destroying the surface clears previewFrame.
        recorder.setVideoFilterListener(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {}

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                return texId;
            }

            @Override
            public void onSurfaceChanged(int width, int height) {}

            @Override
            public void onSurfaceDestroy() {
                previewFrame = null;
            }
        });
        // Each preview frame is answered with false without its data being read.
        recorder.setCameraPreviewListener(new PLCameraPreviewListener() {
            @Override
            public boolean onPreviewFrame(byte[] data, int width, int height, int rotatedDegrees, int fmt, long tsInNanoTime) {
                return false;
            }
        });
    }

    public void initView() {
        // This button finishes directly without confirmExit, so it leaves even during a recording,
        // unlike the system back key.
        findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bgImage = (ImageView) findViewById(R.id.image_bg);
        resultText = (TextView) findViewById(R.id.text_result);
        surfaceView = (GLSurfaceView) findViewById(R.id.surface_view);

        setupRecorder(surfaceView);
        // Retry keeps this screen and its recorder; only the exit button or a success closes it.
        videoUploader = new AppfaceVerifier(new AppfaceVerifier.VerifyCallback() {
            @Override
            public void onFailure(String msg) {
                dialog = new CommonDialog(AppfaceAuthRecordActivity.this);
                dialog.setMessage(UserViewUtils.getString4(R.string.appface_verify_record_fail_result));
                // Retry clears the flag, deletes all recorded sections so the next recording
                // starts empty, and starts detection again, as a new recording waits for it.
                dialog.setNegativeButton(UserViewUtils.getString4(R.string.appface_verify_record_again), new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        isSectionRecording = false;
                        recorder.deleteAllSections();
                        detector.setDetectEnabled(true);
                    }
                });
                dialog.setPositiveButton(UserViewUtils.getString4(R.string.exit), new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        AppfaceAuthRecordActivity.this.finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void onSuccess(AppfaceAuthResponse.AppfaceAuthData data) {
                Intent intent = new Intent(AppfaceAuthRecordActivity.this, AppfaceAuthResultActivity.class);
                intent.putExtra("data",data);
                intent.putExtra("from","record");
                startActivity(intent);
                finish();
                isSectionRecording = false;
            }
        }, "2");
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        // Only top_back_img is handled, with the same confirmation as the back key.
        switch (v.getId()) {
            case R.id.top_back_img:
                confirmExit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appface_auth_record);
        // initView must come first: it creates the recorder that the detector callbacks, installed
        // by checkPreconditions, call beginSection on.
        initView();
        checkPreconditions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder, uploader and UI thread are released unconditionally because initView
        // always creates them during onCreate.
        recorder.destroy();
        videoUploader.reset();
        // 前提检查未通过时检测器未初始化
        if (detector != null) {
            detector.release();
        }
        uiUpdater.release();
    }

    @Override
    public void onDurationTooShort() {
        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onDurationTooShort");
    }

    @Override
    public void onError(int code) {
        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onError-->code:" + code);
        // The flag is written on the UI thread, like every other write to it, so the recorder's
        // callback thread never touches it directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSectionRecording = false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The recorder pauses and resumes together with the screen, in this method and in
        // onResume.
        recorder.pause();
    }

    @Override
    public void onProgressUpdate(float percentage) {
    }

    @Override
    public void onReady() {
        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onReady");
    }

    @Override
    public void onRecordCompleted() {
        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onRecordCompleted");
    }

    @Override
    public void onRecordStarted() {
        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onRecordStarted-->time: "+System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        // This activity is the save listener, so the concatenation result arrives through the
        // onSaveVideo callbacks below.
        recorder.concatSections(this);
        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onRecordStopped-->time: "+System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        recorder.resume();
    }

    @Override
    public void onSaveVideoCanceled() {
        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onSaveVideoCanceled");
        // Clearing the flag lets back and the top button leave without confirmation once saving is
        // cancelled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSectionRecording = false;
            }
        });
    }

    @Override
    public void onSaveVideoFailed(int code) {
        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onSaveVideoFailed-->code: "+code);
        // A failed save clears the flag the same way as a cancelled one, but no retry dialog is
        // shown here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSectionRecording = false;
            }
        });
    }

    @Override
    public void onSaveVideoSuccess(String filepath) {
        // The colour change and the start of the upload run on the UI thread; the log line after
        // them may run before they do.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resultText.setTextColor(getResources().getColor(R.color.color_409eff));
                bgImage.setImageResource(R.drawable.live_detect_bg_blue);
                // The saved path goes to the verifier, whose VerifyCallback then either opens the
                // result screen or shows the retry dialog.
                videoUploader.loadVideoFile(filepath);
            }
        });

        LogUtil.getInstance().info("AppfaceAuthRecordActivity", "onSaveVideoSuccess-->path: "+filepath);
    }

    @Override
    public void onSectionDecreased(long l, long l1, int i) {
    }

    @Override
    public void onSectionIncreased(long l, long l1, int i) {
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {
    }
}
