/*
 * Routes activity results from image screens by request code. For 188, a gallery pick is sent
 * through SendImageHelper unless skipped. For 189, a camera shot is scaled and opened in a preview
 * screen under 190. For 190, the preview result either sends the photo or relaunches the camera.
 * Sent files reach the callback given at construction. The activity is captured weakly on the
 * first onActivityResult call, which must come before any path that uses it.
 */
package com.zenroro.club.sv.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.media.picker.activity.PreviewImageFromCameraActivity;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.media.ImageUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * ActivityResult 的处理类，可在启动图片选择器的Activity中直接转发onActivityResult回调，也可在Activity的onActivityResult中调用
 */
public class ImagePickHandler implements Serializable {
    /**
     * When true, gallery results under request code 188 are ignored.
     */
    private boolean skipSendImage;

    /**
     * Set only once, on the first onActivityResult; activities passed in later calls are not
     * stored.
     */
    private WeakReference<Activity> activityRef;

    private SendImageHelper.Callback callback;

    public ImagePickHandler(boolean skipSendImage, SendImageHelper.Callback callback) {
        this.skipSendImage = skipSendImage;
        this.callback = callback;
    }

    /**
     * Reads "file_path" from the camera result and keeps it as "OrigImageFilePath". It writes a
     * scaled JPEG copy's path as "ImageFilePath" and returns true. It returns false with a toast
     * when the path is empty or scaling gives null.
     */
    private boolean prepareImageResult(Intent data, Intent originData) {
        String file = originData.getStringExtra("file_path");
        if (!TextUtils.isEmpty(file)) {
            File f = new File(file);
            data.putExtra("OrigImageFilePath", file);
            f = ImageUtil.getScaledImageFileWithMD5(f, "image/jpeg");
            // The original file is deleted only when "from_local" is present and false; if the
            // flag is missing, it defaults to true and the file is kept.
            if (!originData.getExtras().getBoolean("from_local", true)) {
                AttachmentStore.delete(file);
            }

            if (f != null) {
                ImageUtil.makeThumbnail(activityRef.get(), f);
                data.putExtra("ImageFilePath", f.getAbsolutePath());
                return true;
            }
        }
        Toast.makeText(activityRef.get(), R.string.picker_image_error, Toast.LENGTH_LONG).show();
        return false;
    }

    //打开相机，拍照回调
    private void openCameraPreview(Intent data) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent();
        if (!prepareImageResult(intent, data)) {
            return;
        }

        if (activityRef != null && activityRef.get() != null) {
            intent.setClass(activityRef.get(), PreviewImageFromCameraActivity.class);
            // The preview screen answers with request code 190, which handlePreviewResult handles.
            activityRef.get().startActivityForResult(intent, 190);
        }
    }

    //相册选择图片后的回调
    private void sendGalleryImage(Intent intent) {
        if (intent == null) {
            UserViewUtils.showToastRes(R.string.picker_image_error);
            return;
        }

        // The wrapper forwards to the handler's callback only when one was given, so a null
        // callback just drops the image.
        SendImageHelper.sendImageAfterSelfImagePicker(activityRef.get(), intent, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file,boolean isOriginal) {
                if (ImagePickHandler.this.callback != null) {
                    ImagePickHandler.this.callback.sendImage(file,isOriginal);
                }
            }
        });
    }

    /**
     * 拍照预览之后的回调
     */
    private void handlePreviewResult(final Intent data) {
        if (data == null) {
            return;
        }
        // RESULT_SEND is checked first; when neither flag is set, nothing happens.
        boolean send = data.getBooleanExtra("RESULT_SEND", false);
        if (send) {
            sendPreviewImage(data);
        } else {
            boolean reTake = data.getBooleanExtra("RESULT_RETAKE", false);
            if (reTake) {
                // The relaunched camera reports under 189 again, so shoot and preview repeat until
                // the user sends or leaves.
                PickerLauncher.launchCamera(activityRef.get());
            }
        }
    }

    private void sendPreviewImage(Intent data) {
        SendImageHelper.sendImageAfterPreviewPhotoActivityResult(data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file,boolean isOriginal) {
                if (ImagePickHandler.this.callback != null) {
                    ImagePickHandler.this.callback.sendImage(file, isOriginal);
                }
            }
        });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Throws only when no activity is stored and none is passed.
        boolean activityRefEmpty = activityRef == null && activity == null;
        if (activityRefEmpty) {
            throw new RuntimeException("activity is empty");
        }

        if (activityRef == null) {
            activityRef = new WeakReference<>(activity);
        }

        // Any other request code is ignored.
        switch (requestCode) {
            case 188:
                if (!skipSendImage) {
                    sendGalleryImage(data);
                }
                break;

            case 189:
                openCameraPreview(data);
                break;

            case 190:
                handlePreviewResult(data);
                break;
        }
    }
}
