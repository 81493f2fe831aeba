/*
 * Frees the in-memory image caches of both Glide and Fresco. handleTrimMemory takes a
 * ComponentCallbacks2 trim level, clears everything when the UI is hidden, then passes the level
 * on to Glide.
 */
package com.zenroro.club.sv.glide;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.Glide;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.app.AppContext;

/**
 * 清理glide缓存
 */
public class GlideCacheManager {

    //清除内存缓存
    public static void clearAll() {
        Glide.get(AppContext.getContext()).clearMemory();

        // A failure from Fresco is logged and never reaches the caller; Glide's memory is already
        // cleared by then.
        try {
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    /**
     * 清除内存回调
     *
     * @param level the memory-related event
     */
    public static void handleTrimMemory(int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            clearAll();
        }

        // Glide trims for every level, including right after a full clear.
        Glide.get(AppContext.getContext()).trimMemory(level);
    }

}
