/*
 * Returns the absolute path of the device's primary external storage directory.
 */
package com.netease.nim.uikit.common.util.file;

import android.os.Environment;

public class FileUtil {
    public static String sdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
