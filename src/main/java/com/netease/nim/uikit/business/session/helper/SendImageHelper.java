package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

/**
 * Hands the pictures chosen by the kit's picker and camera preview to a sender.
 */
public class SendImageHelper {
    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    /** The album picker returns the picked file under "file_path". */
    public static void sendImageAfterSelfImagePicker(Context context, Intent data, Callback callback) {
        String path = data.getStringExtra("file_path");
        if (!TextUtils.isEmpty(path)) {
            callback.sendImage(new File(path), false);
        }
    }

    /** The camera preview returns the scaled file under "ImageFilePath". */
    public static void sendImageAfterPreviewPhotoActivityResult(Intent data, Callback callback) {
        String path = data.getStringExtra("ImageFilePath");
        if (!TextUtils.isEmpty(path)) {
            callback.sendImage(new File(path), false);
        }
    }
}
