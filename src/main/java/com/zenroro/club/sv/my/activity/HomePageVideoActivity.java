/*
 * Lets the user pick a video, trim it, upload it and register the uploaded URL as their home-page
 * video, while showing the state the server reports for any existing video. onCreate reads an
 * optional serialized video from the "data" extra, binds the views and applies its status through
 * updateStatusView. Tapping the cover opens the picker. The picked path goes to VideoTrimActivity,
 * and the trimmed path comes back into videoPath. The submit button then runs uploadVideo, whose
 * FileUploader reports the uploaded URLs to submitVideo. On success the screen finishes with
 * RESULT_OK. videoPath, uploadDialog and uploader are shared across these steps.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CircleProgressDialog;
import com.zenroro.club.sv.bean.http.HomePageVideoResponse;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.dynamic.activity.VideoTrimActivity;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.core.ui.upload.FileUploader;
import com.zenroro.club.sv.core.ui.upload.UploadListener;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.Md5Utils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人主页视频
 */
public class HomePageVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The cover doubles as the pick-video button. It becomes clickable only when updateStatusView
     * assigns it a listener, for statuses 0, 2 and 3.
     */
    private SimpleDraweeView coverImage;
    private View plusView;
    private View tipsView;
    private TextView submitButton;

    /**
     * Local path of the trimmed video. It is set only from the trim result, and uploadVideo
     * refuses to start while it is null.
     */
    private String videoPath;
    private CircleProgressDialog uploadDialog;
    /**
     * Video passed in through the "data" extra. It stays null when the caller passes none.
     */
    private HomePageVideoResponse.HomePageVideo video;

    //上传等待框
    private void dismissUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    /**
     * A status is applied only when a video was passed in. Without one, no status-dependent view
     * setup runs here.
     */
    private void initData() {
        if (video != null) {
            updateStatusView(video.getStatus());
        }
    }

    private void initView() {
        TextView title_tv = findViewById(R.id.top_title);
        findViewById(R.id.top_back).setOnClickListener(this);
        title_tv.setText(UserViewUtils.getString4(R.string.home_page_video));
        coverImage = findViewById(R.id.activity_home_page_video);
        plusView = findViewById(R.id.activity_home_page_video_plus);
        tipsView = findViewById(R.id.activity_home_page_video_tips);
        submitButton = findViewById(R.id.activity_home_page_video_btn);
        submitButton.setOnClickListener(this);
    }

    private void pickVideo() {
        // onActivityResult handles picker results under request code 188 and passes the first
        // chosen path on to trimming.
        PickerLauncher.pickSingleVideo(this, null);
    }

    /**
     * 提交视频
     */
    private void submitVideo(List<String> imageUrls) {
        // A null or empty list sends nothing. Only the first uploaded URL is sent, as the "video"
        // parameter.
        if (imageUrls != null && imageUrls.size() > 0) {
            HashMap<String, String> params = UserViewUtils.buildUserParams();
            String videoURL = imageUrls.get(0);
            params.put("video", videoURL);

            // The dialog is dismissed in both callbacks. Result 1 shows a toast, sets RESULT_OK
            // with an empty intent and closes the screen. Any other result shows the server
            // message and keeps the screen open.
            HttpApi.sendGet(DomainConfig.withApiHost("/feed/vshow/add"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
                @Override
                public void onFailure(Throwable error) {
                    dismissUploadDialog();
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    dismissUploadDialog();
                    if (response.getResult() == 1) {
                        UserViewUtils.showToastRes(R.string.commit_success2);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
            });
        }
    }

    /**
     * 根据状态更新视频
     */
    private void updateStatusView(int status) {
        // Statuses 0 and 3 share the editable layout and differ only in showing the plus view or
        // the tips view. Status 3 is also set locally after a trim. Status 2 shows the server
        // cover, keeps the cover clickable and disables submit. Status 1 shows the cover with both
        // views disabled. Any other value leaves the views unchanged.
        switch (status) {
            case 0:
            case 3: {
                if (status == 0) {
                    plusView.setVisibility(View.VISIBLE);
                    tipsView.setVisibility(View.GONE);
                } else {
                    plusView.setVisibility(View.GONE);
                    tipsView.setVisibility(View.VISIBLE);
                }
                coverImage.setOnClickListener(HomePageVideoActivity.this);
                submitButton.setText(UserViewUtils.getString4(R.string.submit));
                submitButton.setTextColor(getResources().getColor(R.color.main_btn_text_color));
                submitButton.setBackgroundResource(R.drawable.btn_circle_bg_selector);
                submitButton.setOnClickListener(HomePageVideoActivity.this);
            }
            break;

            case 2: {
                plusView.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
                // video is dereferenced here. Statuses 1 and 2 only arrive through initData, which
                // has already checked that video is non-null.
                ImageLoader.loadDefaultImage(coverImage, video.getWebp_img());
                coverImage.setOnClickListener(HomePageVideoActivity.this);
                submitButton.setText(UserViewUtils.getString4(R.string.passed));
                submitButton.setTextColor(getResources().getColor(R.color.black_light_333333));
                submitButton.setBackgroundResource(R.drawable.shape_rect_corners_50_eeeeee);
                submitButton.setOnClickListener(null);
            }
            break;

            case 1: {
                plusView.setVisibility(View.GONE);
                tipsView.setVisibility(View.GONE);
                ImageLoader.loadDefaultImage(coverImage, video.getWebp_img());
                coverImage.setOnClickListener(null);
                submitButton.setText(UserViewUtils.getString4(R.string.under_review));
                submitButton.setTextColor(getResources().getColor(R.color.black_light_333333));
                submitButton.setBackgroundResource(R.drawable.shape_rect_corners_50_eeeeee);
                submitButton.setOnClickListener(null);

            }

            break;
            default:
                break;
        }
    }

    private void showUploadDialog() {
        // Created once and reused for every later upload.
        if (uploadDialog == null) {
            uploadDialog = new CircleProgressDialog(this);
        }
        uploadDialog.showMessage(UserViewUtils.getString4(R.string.uploading));
    }

    private FileUploader uploader;

    /**
     * The uploader takes a list, so the single path is wrapped. The byte count measured in
     * uploadVideo is passed along with it.
     */
    private void startUpload(int fileSize) {
        List<String> imagePaths = new ArrayList<>();
        imagePaths.add(videoPath);
        uploader.uploadFiles(imagePaths, fileSize);
    }

    private void trimVideo(String path) {
        Intent intent = new Intent(this, VideoTrimActivity.class);
        intent.putExtra("path", path);
        // onActivityResult matches 192 to read the trimmed path from the returned "path" extra.
        startActivityForResult(intent, 192);
    }

    private void uploadVideo() {
        if (videoPath != null) {
            // The dialog is shown before the uploader exists, because onUploadProcess writes
            // progress into it.
            showUploadDialog();
            if (uploader == null) {
                // The uploader is built once. Its listener chains onAllDone into submitVideo, and
                // onError closes the dialog and shows a toast.
                uploader = new FileUploader(new UploadListener() {

                    @Override
                    public void onAllDone(List<String> images) {
                        submitVideo(images);
                    }

                    @Override
                    public void onError(int resId) {
                        dismissUploadDialog();
                        UserViewUtils.showToastRes(R.string.commit_fail);
                    }

                    @Override
                    public void onUploadProcess(int uploadSize) {
                        uploadDialog.updateProgress(uploadSize);
                    }
                });
            }
            // The size is taken by reading the whole file into memory. A null read leaves it at 0.
            // A read failure shows a toast, logs, closes the dialog and returns before any upload
            // starts.
            int fileSize = 0;
            try {
                uploader.setFileTypeVideo();
                byte[] byte1 = Md5Utils.readFileBytes(videoPath);
                if (byte1 != null) {
                    fileSize += byte1.length;
                }
            } catch (Exception e) {
                UserViewUtils.showToastRes(R.string.file_read_fail);
                LogUtil.getInstance().error(e);
                dismissUploadDialog();
                return;
            }
            startUpload(fileSize);
        } else {
            UserViewUtils.showToastRes(R.string.please_select);
        }
    }

    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or trim changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        trimVideo(result.get(0).getPath());
                    }
                    break;
                case 192:
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(path)) {
                            videoPath = path;
                            ImageLoader.loadDefaultImage(coverImage, "file://" + videoPath);
                            updateStatusView(3);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;

            case R.id.activity_home_page_video:
                pickVideo();
                break;

            case R.id.activity_home_page_video_btn:
                // isFastDoubleClick drops rapid repeat taps, so one tap sequence starts at most
                // one upload.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (videoPath != null) {
                        uploadVideo();
                    } else {
                        UserViewUtils.showToastRes(R.string.please_select);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_video);
        Intent intent = getIntent();
        // When the extra is absent, video stays null and initData applies no status.
        video = (HomePageVideoResponse.HomePageVideo) intent.getSerializableExtra("data");
        // Views must be bound first, because initData calls updateStatusView, which touches them.
        initView();
        initData();
    }


}
