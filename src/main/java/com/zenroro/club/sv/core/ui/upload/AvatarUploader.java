/*
 * Takes a new avatar from image selection through cropping to upload and registration. The host
 * activity forwards results to onActivityResult: request 188 reads the picked media with
 * PictureSelector and sends the first path to PhotoClipActivity, and 0xbf uploads the cropped path
 * through FileUploader. When the upload returns a URL, it is sent as "key" to the appface photo
 * endpoint, and onReset fires only if that call reports result 1. The activity's progress dialog
 * stays up across both requests.
 */
package com.zenroro.club.sv.core.ui.upload;

import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.my.UserPhotoResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.my.activity.PhotoClipActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.HashMap;
import java.util.List;

public class AvatarUploader {

    private BaseActivity activity;

    private FileUploader fileUploader;

    private UploadListener listener;

    public AvatarUploader(BaseActivity activity, UploadListener listener) {
        this.activity = activity;
        this.listener = listener;

        fileUploader = new FileUploader(new UploadListener() {
            @Override
            public void onDone(String url) {
                // The listener gets the raw upload URL before the registration request is sent, so
                // onDone does not yet mean the avatar was applied.
                if (null != AvatarUploader.this.listener) {
                    AvatarUploader.this.listener.onDone(url);
                }
                uploadPhoto(url);
            }

            @Override
            public void onError(int errorCode) {
                // On upload failure only the dialog is closed; no toast is shown and the listener
                // is not told.
                AvatarUploader.this.activity.dismissProgressDialog();
            }
        });
    }

    private void startUpload(String avatarPath) {
        fileUploader.uploadFile(avatarPath);
        activity.loading();
    }

    private void startClip(String path) {
        // 开始剪裁
        Intent intent = new Intent(activity, PhotoClipActivity.class);
        intent.putExtra("path", path);
        // 0xbf is the request code that onActivityResult matches to pick up the cropped path.
        activity.startActivityForResult(intent, 0xbf);
    }

    private void uploadPhoto(String cover) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("key", cover);

        HttpApi.sendGet(DomainConfig.withApiHost("/photo/uploadAppface"), new RequestParams(params), new HttpResponseCallback(UserPhotoResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                activity.dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                activity.dismissProgressDialog();
                if (response.getResult() == 1) {
                    UserViewUtils.showToastRes(R.string.appface_update_success);
                    if (null != listener) {
                        listener.onReset();
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * 获取 onActivityResult 并处理
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (188 == requestCode) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // An empty selection does nothing, and only the first item is cropped.
            if (localMedias.size() > 0) {
                startClip(localMedias.get(0).getPath());
            }
        } else if (0xbf == requestCode){
            // A null result intent is ignored and nothing is uploaded.
            if (null != data) {
                String path = data.getStringExtra("path");
                startUpload(path);
            }
        }
    }

    public void launchPicker() {
        PickerLauncher.pickSingleImage(activity, null);
    }
}
