/*
 * Static entry point that blocks image-request creation until setup has run. init or
 * initWithListener sets a shared flag and passes the context and an optional request listener to a
 * FrescoInitializer. Until that flag is set, fromUrl and fromResource throw. Each factory returns
 * a new request, which the caller configures and then applies to a view.
 */
package com.zenroro.club.sv.image;

import android.content.Context;

import com.facebook.imagepipeline.listener.RequestListener;

/**
 * 图片加载器。
 *
 */
public final class FrescoLoader {

    /**
     * Set by either init method and never cleared; checkInitialized reads it.
     */
    private static boolean initialized;
    private static FrescoInitializer initializer  = new FrescoInitializer();

    private static void checkInitialized() {
        if (!initialized) {
            throw new UnsupportedOperationException("before use fresco, u should call DFrsco.init().");
        }
    }

    /**
     * 初始化fresco，最好在application的onCreate中调用。
     */
    public static void init(Context context) {
        initialized = true;
        initWithListener(context, null);
    }

    /**
     * 初始化fresco，最好在Application的onCreate中调用.
     */
    public static void initWithListener(Context context, RequestListener freq) {
        initialized = true;
        initializer.initialize(context, freq);
    }

    /**
     * 通过远程url加载图片.
     *
     * @param url 图片Url
     */
    public static StringImageRequest fromUrl(String url) {
        checkInitialized();
        return new StringImageRequest(url);
    }

    /**
     * 通过本地资源id加载图片.
     * @param resid 本地资源id
     */
    public static ImageRequest fromResource(Context context, int resid) {
        checkInitialized();
        return new ImageRequest(context, resid);
    }
}
