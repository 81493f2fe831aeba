package com.zenroro.club.sv.image;

import android.graphics.drawable.Drawable;

import com.facebook.j0.f.q;

/**
 * 加载图片的一些配置，该类不应该直接使用。
 *
 */
class HierarchyConfig {

    // 一些全局配置
    boolean overrideHierarchy = false;  // 是否使用新的hierarchy（默认false，表示只设置没有设置hierarchy的SimpleDrawView）
    int fadeDuration = -1;              // 图片的渐变时间

    // 设置占位图
    Drawable placeholderDrawable = null;
    /**
     * -1 means unset for resource ids, fade and border fields, and applyHierarchy skips those. A
     * non-null Drawable wins over its resource id.
     */
    int placeholderResId = -1;
    q.b placeholderScaleType;

    // 设置失败图片
    Drawable failureDrawable;
    int failureResId = -1;
    q.b failureScaleType;

    // 设置重试图片
    Drawable retryDrawable;
    int retryResId = -1;
    q.b retryScaleType;

    // 设置加载框
    Drawable progressBarDrawable;
    int progressBarResId = -1;
    q.b progressBarScaleType;

    // 设置ActualImage的属性
    q.b actualImageScaleType;

    // 设置圆角
    boolean roundAsCircle = false;
    boolean roundedCorners = false;
    float cornerRadius = -1;
    int borderWidth = -1;
    int borderColor = -1;

}
