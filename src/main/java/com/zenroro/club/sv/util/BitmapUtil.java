/*
 * Compresses a bitmap into a JPEG file. All the save methods end in saveBitmapToFile.
 */
package com.zenroro.club.sv.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes pictures to files as JPEG. */
public class BitmapUtil {

    public BitmapUtil(Context context) {
    }

    public void saveBitmap(String path, Bitmap bitmap) {
        saveBitmapToFile(bitmap, path);
    }

    public static File saveBitmap(Bitmap bitmap, String path) {
        return saveBitmapToFile(bitmap, path);
    }

    /** The written file, or null when it can't be written. */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        // Creates missing parent directories; a failure here shows up as the IOException below.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality is fixed at 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            // The caller gets null instead of an exception.
            return null;
        }
    }
}
