/*
 * Plain holder of optional display settings. ImageConfigBuilder fills it, and ImageRequest reads
 * it when applying a hierarchy. A value of -1 or null means unset, and the view's current setting
 * is then left alone.
 */
package com.zenroro.club.sv.image;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * 加载图片的一些配置，该类不应该直接使用。
 *
 */
class HierarchyConfig {

    // 一些全局配置
    boolean overrideHierarchy = false;  // 是否使用新的hierarchy（默认false，表示只设置没有设置hierarchy的SimpleDrawView）
    /**
     * -1 keeps the hierarchy's current fade duration; any other value, including 0, is applied.
     */
    int fadeDuration = -1;              // 图片的渐变时间

    // 设置占位图
    Drawable placeholderDrawable = null;
    int placeholderResId = -1;
    ScalingUtils.ScaleType placeholderScaleType;

    // 设置失败图片
    Drawable failureDrawable;
    int failureResId = -1;
    ScalingUtils.ScaleType failureScaleType;

    // 设置重试图片
    Drawable retryDrawable;
    int retryResId = -1;
    ScalingUtils.ScaleType retryScaleType;

    // 设置加载框
    Drawable progressBarDrawable;
    int progressBarResId = -1;
    ScalingUtils.ScaleType progressBarScaleType;

    // 设置ActualImage的属性
    ScalingUtils.ScaleType actualImageScaleType;

    // 设置圆角
    boolean roundAsCircle = false;
    boolean roundedCorners = false;
    float cornerRadius = -1;
    int borderWidth = -1;
    int borderColor = -1;

}
