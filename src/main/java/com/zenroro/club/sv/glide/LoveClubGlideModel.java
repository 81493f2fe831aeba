/*
 * Sets up Glide with a memory cache of one tenth of the heap limit, an 80 MiB disk cache in
 * image_cache, and an OkHttp client for loading every GlideUrl through OkHttpUrlLoader.
 */
package com.zenroro.club.sv.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class LoveClubGlideModel implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Example: a 256 MiB limit is 268435456 bytes, which gives a cache of 26843545 bytes.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();//获取系统分配给应用的总内存大小
        int maxSize = maxMemory / 10;//设置图片内存缓存占用十分之一

        builder.setMemoryCache(new LruResourceCache(maxSize));//设置内存缓存大小
        // 80<<20 is 83886080 bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_cache", 80<<20));//设置磁盘缓存大小为80Mb，位于应用缓存文件夹下的 image_cache 文件夹中
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        // One client serves all image loads: it retries failed connections, allows 15 s to connect
        // and 60 s per read.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)         //设置出现错误进行重新连接。
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .build();

        // replace removes Glide's default GlideUrl-to-InputStream loaders, so network images go
        // only through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
