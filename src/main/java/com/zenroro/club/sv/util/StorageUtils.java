package com.zenroro.club.sv.util;

import android.content.Context;

import java.io.File;

/**
 * Places of the app's own files.
 */
public class StorageUtils {
    /** The RTC engine's log file, in the app's files folder. */
    public static String getRtcLogPath(Context context) {
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        return new File(dir, "rtc.log").getAbsolutePath();
    }
}
