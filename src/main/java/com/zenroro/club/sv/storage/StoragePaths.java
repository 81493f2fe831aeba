/*
 * Builds fixed storage paths once, when the class first loads, under the external cache directory
 * or, failing that, a package-named folder in external files. For root R: appDir R/app/, videoDir
 * R/app/video/, cacheDir R/app/video/cache, stBeautyDir R/app/st_beauty/.
 */
package com.zenroro.club.sv.storage;

import android.content.Context;
import android.text.TextUtils;

import com.zenroro.club.sv.util.app.AppContext;

import java.io.File;
import java.io.IOException;

public class StoragePaths {
    public static final String appDir;
    public static final String cacheDir;
    public static final String recodePath;
    public static final String videoDir;
    public static final String stBeautyDir;

    static {
        String tmp = getStorageRoot(AppContext.getContext()) + File.separator + "app" + File.separator;
        appDir = tmp;
        tmp += "video" + File.separator;
        videoDir = tmp;
        cacheDir = tmp + "cache";
        recodePath = tmp + "recode.mp4";
        stBeautyDir = appDir + "st_beauty" + File.separator;
    }

    /**
     * Falls back to the files directory when the cache directory is unavailable or its canonical
     * path cannot be read.
     */
    public static String getStorageRoot(Context context) {
        String externalPath = null;
        try {
            if (null != context.getExternalCacheDir()) {
                externalPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(externalPath)) {
            externalPath = context.getExternalFilesDir("root") + "/" + AppContext.getContext().getPackageName();
        }

        return externalPath;
    }
}
