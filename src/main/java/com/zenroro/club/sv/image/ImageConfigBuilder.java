/*
 * Collects settings into a new HierarchyConfig. On build it attaches that config to the request it
 * was created for and returns the same request, so the chain can end with into.
 */
package com.zenroro.club.sv.image;

/**
 * 设置加载Fresco图片的一些配置。
 */
public class ImageConfigBuilder {

    private ImageRequest request;
    private HierarchyConfig config;

    public ImageConfigBuilder(ImageRequest request) {
        this.request = request;
        config = new HierarchyConfig();
    }

    /**
     * 图片渐变的动画时长.
     */
    public ImageConfigBuilder setFadeDuration(int durationMs) {
        config.fadeDuration = durationMs;
        return this;
    }

    /**
     * 开始设置。
     */
    public ImageRequest build() {
        request.setHierarchyConfig(config);
        return request;
    }
}
