/*
 * Warms Glide's cache for a list of image URLs without displaying them. Each URL gets a drawable
 * request against the application context, and preload starts loading with no target.
 * DiskCacheStrategy.RESOURCE keeps the decoded result on disk, not the source data.
 */
package com.zenroro.club.sv.products;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenroro.club.core.LoveClubApplication;

import java.util.List;

public final class ImagePreloader {
    public static final void preloadImages(List<String> urls) {
        for (String url : urls) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(LoveClubApplication.getInstance()).load(url);
            requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
            requestBuilder.preload();
        }
    }
}
