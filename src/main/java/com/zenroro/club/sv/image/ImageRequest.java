/*
 * Describes one image as a Uri, built from a resource id or parsed from a string, plus an optional
 * HierarchyConfig that can be set only once, through imageConfig and then build. intoWithListener
 * makes sure the SimpleDraweeView has a hierarchy and copies every set config value onto it. It
 * then builds a Fresco controller to replace the view's current one. A positive width and height
 * add resizing and progressive decoding. A null Uri means nothing is loaded.
 */
package com.zenroro.club.sv.image;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片加载请求，用于生成一个带有配置的DraweeView。
 */
public class ImageRequest {

    protected Uri uri;
    /**
     * Used only when both width and height are above 0, which switches intoWithListener to a
     * resized pipeline request; at 0 the plain Uri path is taken.
     */
    protected int width;

    protected int height;

    protected HierarchyConfig hierarchyConfig;

    /**
     * Lets imageConfig hand out a builder only once per request.
     */
    protected boolean configured = false;

    public ImageRequest(Context context, int resid) {
        this.uri = Uri.parse("res://" + context.getPackageName() + "/" + resid);
    }

    public ImageRequest(String url) {
        // Any exception thrown while parsing is swallowed and leaves uri null.
        try {
            this.uri = Uri.parse(url);
        }catch (Exception e){
            this.uri = null;
        }
    }

    // this is a helper method to apply hierarchy.
    private void applyHierarchy(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        if (hierarchyConfig == null) {
            return;
        }

        // If both flags are set, the circle wins over rounded corners. The hierarchy's existing
        // rounding params are reused so that settings not changed here survive; a new instance is
        // made only when there are none.
        if (hierarchyConfig.roundAsCircle) {
            com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
            if (roundingParams == null) {
                roundingParams = new com.facebook.drawee.generic.RoundingParams();
            }

            roundingParams.setRoundAsCircle(true);
            // Border color and width are each applied only when not -1.
            if (hierarchyConfig.borderColor != -1) {
                roundingParams.setBorderColor(hierarchyConfig.borderColor);
            }

            if (hierarchyConfig.borderWidth != -1) {
                roundingParams.setBorderWidth(hierarchyConfig.borderWidth);
            }

            hierarchy.setRoundingParams(roundingParams);

        } else if (hierarchyConfig.roundedCorners) {
            com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
            if  (roundingParams == null) {
                roundingParams = new com.facebook.drawee.generic.RoundingParams();
            }

            roundingParams.setCornersRadius(hierarchyConfig.cornerRadius);

            if (hierarchyConfig.borderColor != -1) {
                roundingParams.setBorderColor(hierarchyConfig.borderColor);
            }

            if (hierarchyConfig.borderWidth != -1) {
                roundingParams.setBorderWidth(hierarchyConfig.borderWidth);
            }

            hierarchy.setRoundingParams(roundingParams);

        }

        // For each of the placeholder, retry, failure and progress-bar images, a Drawable takes
        // priority over a resource id. The scale-type overload is used only when a scale type is
        // set. If neither image is set, the scale type alone is ignored.
        if (hierarchyConfig.placeholderDrawable != null) {
            if (hierarchyConfig.placeholderScaleType != null) {
                hierarchy.setPlaceholderImage(hierarchyConfig.placeholderDrawable, hierarchyConfig.placeholderScaleType);
            } else {
                hierarchy.setPlaceholderImage(hierarchyConfig.placeholderDrawable);
            }
        } else if (hierarchyConfig.placeholderResId != -1) {
            if (hierarchyConfig.placeholderScaleType != null) {
                hierarchy.setPlaceholderImage(hierarchyConfig.placeholderResId, hierarchyConfig.placeholderScaleType);
            } else {
                hierarchy.setPlaceholderImage(hierarchyConfig.placeholderResId);
            }
        }

        if (hierarchyConfig.retryDrawable != null) {
            if (hierarchyConfig.retryScaleType != null) {
                hierarchy.setRetryImage(hierarchyConfig.retryDrawable, hierarchyConfig.retryScaleType);
            } else {
                hierarchy.setRetryImage(hierarchyConfig.retryDrawable);
            }
        } else if (hierarchyConfig.retryResId != -1) {
            if (hierarchyConfig.retryScaleType != null) {
                hierarchy.setRetryImage(hierarchyConfig.retryResId, hierarchyConfig.retryScaleType);
            } else {
                hierarchy.setRetryImage(hierarchyConfig.retryResId);
            }
        }

        if (hierarchyConfig.failureDrawable != null) {
            if (hierarchyConfig.failureScaleType != null) {
                hierarchy.setFailureImage(hierarchyConfig.failureDrawable, hierarchyConfig.failureScaleType);
            } else {
                hierarchy.setFailureImage(hierarchyConfig.failureDrawable);
            }
        } else if (hierarchyConfig.failureResId != -1) {
            if (hierarchyConfig.failureScaleType != null) {
                hierarchy.setFailureImage(hierarchyConfig.failureResId, hierarchyConfig.failureScaleType);
            } else {
                hierarchy.setFailureImage(hierarchyConfig.failureResId);
            }
        }

        if (hierarchyConfig.progressBarDrawable != null) {
            if (hierarchyConfig.progressBarScaleType != null) {
                hierarchy.setProgressBarImage(hierarchyConfig.progressBarDrawable, hierarchyConfig.progressBarScaleType);
            } else {
                hierarchy.setProgressBarImage(hierarchyConfig.progressBarDrawable);
            }
        } else if (hierarchyConfig.progressBarResId != -1) {
            if (hierarchyConfig.progressBarScaleType != null) {
                hierarchy.setProgressBarImage(hierarchyConfig.progressBarResId, hierarchyConfig.progressBarScaleType);
            } else {
                hierarchy.setProgressBarImage(hierarchyConfig.progressBarResId);
            }
        }
        if (hierarchyConfig.actualImageScaleType != null) {
            hierarchy.setActualImageScaleType(hierarchyConfig.actualImageScaleType);
        }

        if (hierarchyConfig.fadeDuration != -1) {
            hierarchy.setFadeDuration(hierarchyConfig.fadeDuration);
        }


    }

    /**
     * DFresco的一些配置
     */
    public ImageConfigBuilder imageConfig() {
        // A second call on the same request throws; the returned builder writes into this request
        // when build is called.
        if (configured) {
            throw new UnsupportedOperationException("u can't enter imageConfig repeat, only set once enough.");
        }
        configured = true;
        return new ImageConfigBuilder(ImageRequest.this);
    }

    /**
     * 将该请求作用到SimpleDraweeView上。
     */
    public void into(SimpleDraweeView draweeView) {
        intoWithListener(draweeView,null);
    }

    public void intoWithListener(SimpleDraweeView draweeView, com.facebook.drawee.controller.ControllerListener drl){
        // A new default hierarchy replaces the old one when overrideHierarchy is set or the view
        // has none; otherwise config values are layered onto the existing hierarchy.
        if ((hierarchyConfig != null && hierarchyConfig.overrideHierarchy) || !draweeView.hasHierarchy()) {
            draweeView.setHierarchy(com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(draweeView.getResources()).build());
        }
        applyHierarchy(draweeView.getHierarchy());

        if (uri != null) {
            com.facebook.drawee.controller.AbstractDraweeController controller;
            // Both sizes must be positive here. For example, 200 by 200 asks the pipeline to
            // resize to that size, render progressively and decode preview frames. Otherwise the
            // controller is built from the Uri alone.
            if (width > 0 && height > 0) {
                com.facebook.imagepipeline.common.ImageDecodeOptions decodeOptions = com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build();
                com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
                com.facebook.imagepipeline.request.ImageRequest request = builder.setProgressiveRenderingEnabled(true).setImageDecodeOptions(decodeOptions).setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width,height)).build();
                // Passing in the view's current controller lets Fresco reuse it; both paths start
                // animations automatically.
                controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setImageRequest(request).setControllerListener(drl).setOldController(draweeView.getController()).setAutoPlayAnimations(true).build();
            } else {
                controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri).setControllerListener(drl)
                        .setOldController(draweeView.getController())
                        .setAutoPlayAnimations(true)
                        .build();
            }

            draweeView.setController(controller);
        }else{
            // With no Uri, no controller is built, and the view is given an empty URI string
            // instead.
            draweeView.setImageURI("");
        }
    }

    void setHierarchyConfig(HierarchyConfig hierarchyConfig) {
        this.hierarchyConfig = hierarchyConfig;
    }
}
