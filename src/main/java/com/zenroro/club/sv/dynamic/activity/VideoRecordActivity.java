/*
 * Records a short video in pieces with the Qiniu short-video recorder, then lets the user trim it
 * and returns it as a `LocalMedia`. `setupRecorder` prepares a 15 second, 480P, mono recorder on
 * the preview surface. The record button opens and closes sections. `sectionDurations` and the
 * progress bar's breakpoints follow the recorder's own section list: a push and a breakpoint when
 * a section ends, a pop and a breakpoint removal in `onSectionDecreased`. The ok button joins the
 * sections once at least 5 seconds exist; `onSaveVideoSuccess` then opens `VideoTrimActivity`
 * under request 192. The upload button instead picks an existing video (request 188), which also
 * goes to trimming. The trim result is packed into the "localMedia" extra that
 * `PictureSelectActivity` reads. The lifecycle callbacks pause, resume and destroy the recorder
 * built in `onCreate`.
 */
package com.zenroro.club.sv.dynamic.activity;

import android.content.Intent;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.SectionProgressBar;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.storage.StoragePaths;
import com.zenroro.club.sv.util.UserViewUtils;
import com.senser.agora.beauty.view.BeautyPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.hila.R;
import com.opensource.svgaplayer.record.RecordButton;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting.CAMERA_FACING_ID;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.List;
import java.util.Stack;

public class VideoRecordActivity extends BaseActivity implements View.OnClickListener
        ,PLRecordStateListener,PLVideoSaveListener {

    private View topBackView;
    private View topCameraView;
    private View beautyView;
    private BeautyPopupWindow beautyPopup;
    private View uploadView;
    private RecordButton recordButton;
    private SectionProgressBar progressBar;
    private TextView timeText;
    private View deleteView;
    private View okView;

    private PLShortVideoRecorder recorder;
    /**
     * Cumulative end time in ms of each finished section, so the top is the total length recorded
     * so far. It is empty before the first section ends.
     */
    private Stack<Long> sectionDurations = new Stack<Long>();

    /**
     * Camera id handed to `Camera.getCameraInfo`. Set to 1 after setup and toggled between 0 and 1
     * on each switch.
     */
    private int cameraIndex;
    /**
     * Latest raw preview frame from the camera listener, cleared when the GL surface is destroyed.
     */
    private byte[] lastPreviewFrame;

    /**
     * Posts to the UI thread because it is called from recorder listener callbacks. Any section
     * present shows delete and ok and hides upload; zero sections do the reverse.
     */
    private void updateRecordingControls(final int size, final long duration){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(size > 0 ) {
                    deleteView.setVisibility(View.VISIBLE);
                    okView.setVisibility(View.VISIBLE);
                    uploadView.setVisibility(View.GONE);
                }else{
                    deleteView.setVisibility(View.GONE);
                    okView.setVisibility(View.GONE);
                    uploadView.setVisibility(View.VISIBLE );
                }
            }
        });
    }

    private void switchCamera(){
        // The index is toggled after the recorder switches, so only ids 0 and 1 are ever queried.
        recorder.switchCamera();
        if (cameraIndex == 1) {
            cameraIndex = 0;
        } else {
            cameraIndex = 1;
        }
        getCameraOrientation(cameraIndex);
    }

    /**
     * Preference order is front, then the third facing, then back, which is returned even when it
     * was not checked.
     */
    private CAMERA_FACING_ID pickCameraFacing() {
        // Suppose we want FRONT at first.
        if (PLCameraSetting.hasCameraFacing(CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        if (PLCameraSetting.hasCameraFacing(CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        // Fall back to the back camera.
        return CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    private void setupRecorder(GLSurfaceView preview) {
        // Prepare setting
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(pickCameraFacing());
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3);
        // Preview at 4:3 and the 1200P size level.
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1200P);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);

        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3);
        // 600 * 1000 = 600,000 bits per second, with hardware encoding.
        videoEncodeSetting.setEncodingBitrate(600 * 1000);
        videoEncodeSetting.setHWCodecEnabled(true);

        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        // One channel, matching the mono microphone config above.
        audioEncodeSetting.setChannels(1);

        PLRecordSetting recordSetting = new PLRecordSetting();
        // 15000 ms = 15 s cap; reaching it fires `onRecordCompleted`. This value and
        // `progressBar.setTotalTime(15000L)` must stay equal.
        recordSetting.setMaxRecordDuration(15000);
        recordSetting.setVideoCacheDir(StoragePaths.cacheDir);
        recordSetting.setVideoFilepath(StoragePaths.recodePath);

        // Prepare preview
        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);

        // The recorder is built here, inside `initView` from `onCreate`, which is why the
        // lifecycle methods and listeners can use it without a null check.
        recorder.prepare(preview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, null, recordSetting);

        cameraIndex = 1;
        getCameraOrientation(cameraIndex);
        recorder.setVideoFilterListener(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {

            }

            @Override
            public void onSurfaceChanged(int i, int i1) {

            }

            @Override
            public void onSurfaceDestroy() {
                lastPreviewFrame = null;
            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                // Returns the input texture untouched, so preview frames pass through with no
                // drawing applied.
                return texId;
            }
        });

        recorder.setCameraPreviewListener(new PLCameraPreviewListener() {
            @Override
            public boolean onPreviewFrame(byte[] bytes, int i, int i1, int i2, int i3, long l) {
                lastPreviewFrame = bytes;
                return false;
            }
        });

    }

    /**
     * Returns the sensor orientation in degrees for the given camera id. Callers here ignore the
     * result; it is only logged.
     */
    public int getCameraOrientation(int faceIndex) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(faceIndex, info);

        LogUtil.getInstance().debug("orientation", "" + info.orientation);

        return info.orientation;
    }

    public void initView() {
        topBackView = findViewById(R.id.top_back_img);
        topBackView.setOnClickListener(this);
        topCameraView = findViewById(R.id.top_camera_img);
        topCameraView.setOnClickListener(this);
        beautyView = findViewById(R.id.activity_video_show_record_beauty);
        beautyView.setOnClickListener(this);
        uploadView = findViewById(R.id.activity_video_show_record_upload);
        uploadView.setOnClickListener(this);

        recordButton = (RecordButton) findViewById(R.id.activity_video_show_record_btn);
        recordButton.setOnRecordStateChangedListener(new com.opensource.svgaplayer.record.OnRecordStateChangedListener() {
            // Per-listener state: whether a section is open, and its start time in wall-clock ms.
            private boolean sectionBegan = false;
            private long sectionBeginTimestamp = 0L;
            @Override
            public void onRecordStateChanged(int recordingState) {
                // State 1 tries to open a section; any other state closes the open one, if there
                // is one.
                if (recordingState == 1) {
                    // If a section is already open or `beginSection` refuses, `performClick` flips
                    // the button back and a toast explains.
                    if (!sectionBegan && recorder.beginSection()) {
                        sectionBegan = true;
                        sectionBeginTimestamp = System.currentTimeMillis();
                        if(progressBar.getVisibility() != View.VISIBLE){
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setCurrentState(SectionProgressBar.State.START);
                        topBackView.setVisibility(View.GONE);
                        topCameraView.setVisibility(View.GONE);
                        beautyView.setVisibility(View.GONE);
                        // Every control is hidden while recording, so delete, ok and upload cannot
                        // act in the middle of a section.
                        uploadView.setVisibility(View.GONE);
                        okView.setVisibility(View.GONE);
                        deleteView.setVisibility(View.GONE);
                    } else {
                        recordButton.performClick();
                        UserViewUtils.showToastRes(R.string.unable_to_start_video_recording);
                    }
                } else {
                    if (sectionBegan) {
                        // Stores the section's end time, not its length. Example: a first section
                        // held 3000 ms pushes 3000; a second held 2000 ms pushes 2000 + 3000 =
                        // 5000, and the breakpoint lands at 5000 on the bar.
                        long sectionDuration = System.currentTimeMillis() - sectionBeginTimestamp + (sectionDurations.isEmpty() ? 0 : sectionDurations.peek());
                        sectionDurations.push(sectionDuration);
                        progressBar.addBreakPoint(sectionDuration);
                        progressBar.setCurrentState(SectionProgressBar.State.PAUSE);
                        // Delete and ok are not re-shown here; `updateRecordingControls` does that
                        // from `onSectionIncreased`.
                        recorder.endSection();
                        sectionBegan = false;
                        topBackView.setVisibility(View.VISIBLE);
                        topCameraView.setVisibility(View.VISIBLE);
                        beautyView.setVisibility(View.VISIBLE);
                        timeText.setText(UserViewUtils.getString4(R.string.start_recording));

                    }
                }
            }
        });
        // The record listener above uses `progressBar`, `timeText`, `okView` and `deleteView`,
        // which are only looked up from here on. It only fires on user input after `initView`
        // returns.
        progressBar = (SectionProgressBar) findViewById(R.id.activity_video_show_record_progress);
        progressBar.setTotalTime(this, 15000L);
        progressBar.setProgressListener(new SectionProgressBar.ProgressListener() {
            @Override
            public void onProgressChanged(float currentTime) {
                // The cast applies before the division, so it truncates to whole seconds: 4700
                // becomes 4700/1000 = 4, shown as "4s".
                timeText.setText(String.valueOf((int)currentTime/1000 + "s"));
            }
        });
        timeText = (TextView) findViewById(R.id.activity_video_show_record_time);
        okView = findViewById(R.id.activity_video_show_record_ok);
        deleteView = findViewById(R.id.activity_video_show_record_delete);
        okView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // The recorder is prepared last, once every view it touches through callbacks exists.
        setupRecorder((GLSurfaceView) findViewById(R.id.activity_video_show_record_preview));
    }

    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 188:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used; an empty pick does nothing.
                    if(localMedia.size() > 0){
                        openVideoTrim(localMedia.get(0).getPath());
                    }
                    break;
                // Trim result: without data or with an empty "path", nothing is returned and
                // recording stays open.
                case 192:
                    if (data != null) {
                        String videoPath = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(videoPath)) {
                            long duration = data.getLongExtra("duration", 0);
                            int width = data.getIntExtra("width", 0);
                            int height = data.getIntExtra("height", 0);
                            LocalMedia media = new LocalMedia();
                            media.setPictureType("video/mp4");
                            media.setDuration(duration);
                            media.setWidth(width);
                            media.setHeight(height);
                            media.setPath(videoPath);
                            Intent intent = new Intent();
                            // "localMedia" is the key `PictureSelectActivity` reads for request
                            // 193.
                            intent.putExtra("localMedia", (android.os.Parcelable) media);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    private void openVideoTrim(String path) {
        Intent intent = new Intent(this, VideoTrimActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, 192);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit confirmation as the top back button.
        onClick(topBackView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_img: {
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setMessage(UserViewUtils.getString4(R.string.confirm_exit_shooting));
                dialog.setPositiveButton(UserViewUtils.getString4(R.string.exit), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        recorder.destroy(true);
                        finish();
                    }
                });
                dialog.setNegativeButton(UserViewUtils.getString4(R.string.continue_str), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            }
            case R.id.top_camera_img:
                switchCamera();
                break;
            case R.id.activity_video_show_record_beauty:
                if(beautyPopup == null){
                    // Built once and reused. If creation yields null, the tap does nothing and
                    // creation is tried again on the next tap.
                    beautyPopup = AgoraManager.createBeautyView(this);
                }
                if(beautyPopup == null){
                    return;
                }
                beautyPopup.showAtLocation(v,Gravity.BOTTOM,0,0);
                break;
            case R.id.activity_video_show_record_upload:
                PickerLauncher.pickSingleVideo(this,null);
                break;
            case R.id.activity_video_show_record_delete: {
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setMessage(UserViewUtils.getString4(R.string.sure_to_delete_the_previous_video));
                dialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // On success the recorder reports the removal through
                        // `onSectionDecreased`, which updates the controls, breakpoints and stack.
                        if (!recorder.deleteLastSection()) {
                            UserViewUtils.showToastRes(R.string.failed_to_delete_video_segment);
                        }
                    }
                });
                dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            }
            case R.id.activity_video_show_record_ok:
                // Minimum of 5000 ms recorded. For example, 4200 ms only shows a toast. Otherwise
                // `concatSections` reports through the save listener methods below.
                if (progressBar.getCurrentTime() < 5000) {
                    UserViewUtils.showToastRes(R.string.video_too_short);
                } else {
                    recorder.concatSections(this);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before the layout is set and `initView` prepares the recorder.
        AgoraManager.getInstance().leaveFloatRoom();

        setContentView(R.layout.activity_video_show_record);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Non-null because `onCreate` always builds it through `initView`.
        recorder.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        recorder.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        recorder.resume();
    }

    /**
     * PLRecordStateListener
     */

    @Override
    public void onReady() {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onReady");
    }

    @Override
    public void onDurationTooShort() {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onDurationTooShort");
    }

    @Override
    public void onRecordStarted() {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onRecordStarted-->time: " + System.currentTimeMillis());
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        // sectionCount is counted after removal, so at 0 the upload button comes back.
        updateRecordingControls(sectionCount, totalDuration);
        // The breakpoint and the stack entry are removed to stay in step with the recorder's
        // section list. Popping an empty stack throws `EmptyStackException`, which is caught and
        // logged.
        progressBar.removeLastBreakPoint();

        try {
            sectionDurations.pop();
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onSectionIncreased-->incDuration: " + incDuration);
        // Runs after each new section, re-showing delete and ok that were hidden when recording
        // began.
        updateRecordingControls(sectionCount, totalDuration);
    }

    @Override
    public void onRecordStopped() {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onRecordStopped-->time: " + System.currentTimeMillis());
    }

    @Override
    public void onRecordCompleted() {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onRecordCompleted");
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At the 15 s cap, clicks the button as in the failed-start branch, so its state
                // listener can close the open section and restore the controls.
                recordButton.performClick();
                UserViewUtils.showToastRes(R.string.total_shooting_time_has_been_reached);
            }
        });
    }

    @Override
    public void onError(int code) {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onError-->code:" + code);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dialog work goes to the UI thread because this callback may come from the
                // recorder's thread.
                dismissProgressDialog();
            }
        });
    }

    /**
     * PLVideoSaveListener
     */
    @Override
    public void onSaveVideoSuccess(final String filepath) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opening the trim screen is posted to the UI thread; its result comes back under
                // request 192.
                openVideoTrim(filepath);
            }
        });

        LogUtil.getInstance().info("VideoShowRecordActivity", "onSaveVideoSuccess-->path: " + filepath);
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onSaveVideoFailed-->code: " + errorCode);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                // The raw error code is appended to the message text.
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.video_segmentation_failed) + errorCode);
            }
        });
    }

    @Override
    public void onProgressUpdate(float v) {
    }

    @Override
    public void onSaveVideoCanceled() {
        LogUtil.getInstance().info("VideoShowRecordActivity", "onSaveVideoCanceled");

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {

    }

}
