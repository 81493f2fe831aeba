/*
 * Deletes the image_cache folder under the app cache directory, the same folder LoveClubGlideModel
 * gives Glide's disk cache. It also clears Glide's memory cache when called on the main thread.
 */
package com.zenroro.club.sv.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.zenroro.club.core.LoveClubApplication;

import java.io.File;

public class ImageCacheManager {

    private static ImageCacheManager instance;

    /**
     * Recurses into each child, then deletes the path itself only if it is a file or a directory
     * now empty. Individual delete results are ignored, so true means no exception was thrown, not
     * that everything was removed. If listFiles returns null, the exception is caught and false is
     * returned.
     */
    private boolean deleteRecursive(String fileOrDirectory, boolean deleteSuccess) {
        try {
            File file = new File(fileOrDirectory);
            if (file.isDirectory()) {
                File[] children = file.listFiles();

                for (File child : children) {
                    this.deleteRecursive(child.getAbsolutePath(), true);
                }
            }

            if (deleteSuccess && (!file.isDirectory() || file.listFiles().length == 0)) {
                file.delete();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Created lazily on first call, without locking.
     */
    public static ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }

        return instance;
    }

    /**
     * 清理磁盘中的图片缓存
     */
    public boolean clearImageCache() {
        String path = LoveClubApplication.getInstance().getCacheDir() + "/image_cache";
        return this.deleteRecursive(path, true);
    }

    /**
     * 清理内存
     */
    public boolean clearMemory2() {
        // Glide's clearMemory must run on the main thread, so called from any other thread this
        // returns false without clearing.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(LoveClubApplication.getInstance()).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
