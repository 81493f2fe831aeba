/*
 * Launches the system album picker or camera, saves the picture into one output file and returns
 * that file's path. onCreate settles the output path and starts the system activity.
 * onActivityResult writes the picture through save and sets the result before finishing, and a
 * cancel or any failure gives RESULT_CANCELED. A "from" value of 1, or no value, means the album;
 * any other value means the camera.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one picture from the camera (from 2) or the album (from 1) and returns it as a file under
 * "file_path" ("from_local" tells an album file from a new capture).
 */
public class PickImageActivity extends Activity {
    /**
     * Also the default when the intent has no "from" extra.
     */
    private static final int FROM_ALBUM = 1;

    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxCount, boolean crop, boolean isSupportOriginal, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("file_path", outPath);
        activity.startActivityForResult(intent, requestCode);
    }

    private String outPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outPath = getIntent().getStringExtra("file_path");
        if (TextUtils.isEmpty(outPath)) {
            // Without a given path, a temp file named by a 32-character UUID plus .jpg is used.
            outPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
        }
        // Runs only on first creation, so a recreated activity waits for the pending result
        // instead of opening a second picker.
        if (savedInstanceState == null) {
            Intent pick = getIntent().getIntExtra("from", FROM_ALBUM) == FROM_ALBUM
                    ? new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    : new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean album = getIntent().getIntExtra("from", FROM_ALBUM) == FROM_ALBUM;
        if (resultCode == RESULT_OK && data != null && save(data, album)) {
            setResult(RESULT_OK, new Intent().putExtra("file_path", outPath).putExtra("from_local", album));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean save(Intent data, boolean album) {
        try (OutputStream out = new FileOutputStream(outPath)) {
            if (album) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                return true;
            }
            // Without an output URI the camera returns only a small preview bitmap in the "data"
            // extra, which is written here as JPEG at quality 90.
            Bitmap bitmap = data.getParcelableExtra("data");
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }
}
