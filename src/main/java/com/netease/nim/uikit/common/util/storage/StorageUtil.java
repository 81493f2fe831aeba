package com.netease.nim.uikit.common.util.storage;

import com.netease.nim.uikit.api.NimUIKit;

import java.io.File;

public class StorageUtil {
    /** A path for fileName in the app's cache folder of that type; its folder is created. */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(NimUIKit.getContext().getCacheDir(), type.dir);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
