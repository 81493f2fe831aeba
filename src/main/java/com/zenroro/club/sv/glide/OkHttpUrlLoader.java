/*
 * Connects Glide's GlideUrl model to OkHttp. The factory holds one Call.Factory and builds loaders
 * that share it, and each load wraps the URL in an OkHttpStreamFetcher that issues the request
 * through that factory.
 */
package com.zenroro.club.sv.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

/**
 * 自定义的 ModelLoader，使用OkHttp来发送图像请求。
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory callFactory;

    public OkHttpUrlLoader(Call.Factory cf) {
        super();
        this.callFactory = cf;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            GlideUrl model,
            int width,
            int height,
            Options options) {
        // The GlideUrl is both the cache key and the request; width, height and options do not
        // change it.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(this.callFactory, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Claims every GlideUrl without checking its scheme or host.
        return true;
    }

    /**
     * 创建 OkHttpUrlLoader 的工厂
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private Call.Factory callFactory;

        public Factory(Call.Factory client) {
            this.callFactory = client;
        }

        /**
         * The call factory is not shut down here.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(this.callFactory);
        }
    }
}
