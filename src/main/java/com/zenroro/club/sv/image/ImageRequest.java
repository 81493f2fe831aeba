package com.zenroro.club.sv.image;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片加载请求，用于生成一个带有配置的DraweeView。
 */
public class ImageRequest {

    protected Uri uri;
    protected int width;

    protected int height;

    protected HierarchyConfig hierarchyConfig;

    protected boolean configured = false;

    public ImageRequest(Context context, int resid) {
        this.uri = Uri.parse("res://" + context.getPackageName() + "/" + resid);
    }

    public ImageRequest(String url) {
        // If parsing throws, uri stays null and into shows an empty URI instead of loading.
        try {
            this.uri = Uri.parse(url);
        }catch (Exception e){
            this.uri = null;
        }
    }

    // this is a helper method to apply hierarchy.
    private void applyHierarchy(com.facebook.j0.g.a hierarchy) {
        // Without a built config the view's hierarchy is left as it is.
        if (hierarchyConfig == null) {
            return;
        }

        // Circle rounding takes precedence: with roundAsCircle set, roundedCorners and
        // cornerRadius are ignored. Existing rounding params are reused, else a new one is made.
        if (hierarchyConfig.roundAsCircle) {
            com.facebook.j0.g.e_2 roundingParams = hierarchy.m();
            if (roundingParams == null) {
                roundingParams = new com.facebook.j0.g.e_2();
            }

            roundingParams.q(true);
            // Border color and width are applied only when not -1.
            if (hierarchyConfig.borderColor != -1) {
                roundingParams.k(hierarchyConfig.borderColor);
            }

            if (hierarchyConfig.borderWidth != -1) {
                roundingParams.l(hierarchyConfig.borderWidth);
            }

            hierarchy.K(roundingParams);

        } else if (hierarchyConfig.roundedCorners) {
            com.facebook.j0.g.e_2 roundingParams = hierarchy.m();
            if  (roundingParams == null) {
                roundingParams = new com.facebook.j0.g.e_2();
            }

            // cornerRadius is applied as stored, including its -1 default.
            roundingParams.n(hierarchyConfig.cornerRadius);

            if (hierarchyConfig.borderColor != -1) {
                roundingParams.k(hierarchyConfig.borderColor);
            }

            if (hierarchyConfig.borderWidth != -1) {
                roundingParams.l(hierarchyConfig.borderWidth);
            }

            hierarchy.K(roundingParams);

        }

        // For placeholder, retry, failure and progress bar alike, a Drawable wins over a resource
        // id, and the scale type is passed only when set.
        if (hierarchyConfig.placeholderDrawable != null) {
            if (hierarchyConfig.placeholderScaleType != null) {
                hierarchy.A(hierarchyConfig.placeholderDrawable, hierarchyConfig.placeholderScaleType);
            } else {
                hierarchy.z(hierarchyConfig.placeholderDrawable);
            }
        } else if (hierarchyConfig.placeholderResId != -1) {
            if (hierarchyConfig.placeholderScaleType != null) {
                hierarchy.y(hierarchyConfig.placeholderResId, hierarchyConfig.placeholderScaleType);
            } else {
                hierarchy.x(hierarchyConfig.placeholderResId);
            }
        }

        if (hierarchyConfig.retryDrawable != null) {
            if (hierarchyConfig.retryScaleType != null) {
                hierarchy.J(hierarchyConfig.retryDrawable, hierarchyConfig.retryScaleType);
            } else {
                hierarchy.I(hierarchyConfig.retryDrawable);
            }
        } else if (hierarchyConfig.retryResId != -1) {
            if (hierarchyConfig.retryScaleType != null) {
                hierarchy.H(hierarchyConfig.retryResId, hierarchyConfig.retryScaleType);
            } else {
                hierarchy.G(hierarchyConfig.retryResId);
            }
        }

        if (hierarchyConfig.failureDrawable != null) {
            if (hierarchyConfig.failureScaleType != null) {
                hierarchy.w(hierarchyConfig.failureDrawable, hierarchyConfig.failureScaleType);
            } else {
                hierarchy.v(hierarchyConfig.failureDrawable);
            }
        } else if (hierarchyConfig.failureResId != -1) {
            if (hierarchyConfig.failureScaleType != null) {
                hierarchy.u(hierarchyConfig.failureResId, hierarchyConfig.failureScaleType);
            } else {
                hierarchy.t(hierarchyConfig.failureResId);
            }
        }

        if (hierarchyConfig.progressBarDrawable != null) {
            if (hierarchyConfig.progressBarScaleType != null) {
                hierarchy.F(hierarchyConfig.progressBarDrawable, hierarchyConfig.progressBarScaleType);
            } else {
                hierarchy.E(hierarchyConfig.progressBarDrawable);
            }
        } else if (hierarchyConfig.progressBarResId != -1) {
            if (hierarchyConfig.progressBarScaleType != null) {
                hierarchy.D(hierarchyConfig.progressBarResId, hierarchyConfig.progressBarScaleType);
            } else {
                hierarchy.C(hierarchyConfig.progressBarResId);
            }
        }
        if (hierarchyConfig.actualImageScaleType != null) {
            hierarchy.q(hierarchyConfig.actualImageScaleType);
        }

        if (hierarchyConfig.fadeDuration != -1) {
            hierarchy.s(hierarchyConfig.fadeDuration);
        }


    }

    /**
     * DFresco的一些配置
     */
    public ImageConfigBuilder imageConfig() {
        // One-shot: a second call throws, even if build was never called on the first builder.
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

    public void intoWithListener(SimpleDraweeView draweeView, com.facebook.j0.d.d_2 drl){
        // A fresh hierarchy replaces the view's own when overrideHierarchy is set or
        // draweeView.c() is false; the config is applied afterwards, so it lands on the hierarchy
        // actually shown.
        if ((hierarchyConfig != null && hierarchyConfig.overrideHierarchy) || !draweeView.c()) {
            draweeView.setHierarchy(com.facebook.j0.g.b.u(draweeView.getResources()).a());
        }
        applyHierarchy(draweeView.getHierarchy());

        if (uri != null) {
            com.facebook.j0.d.a controller;
            // Resized decoding is requested only when both width and height are positive;
            // otherwise the URI is loaded as is.
            if (width > 0 && height > 0) {
                com.facebook.m0.d.b decodeOptions = com.facebook.m0.d.b.b().m(true).a();
                com.facebook.m0.n.c builder = com.facebook.m0.n.c.r(uri);
                com.facebook.m0.n.b request = builder.y(true).u(decodeOptions).B(new com.facebook.m0.d.e_2(width,height)).a();
                controller = com.facebook.j0.b.a.c.g().B(request).A(drl).D(draweeView.getController()).y(true).build();
            } else {
                controller = com.facebook.j0.b.a.c.g().a(uri).A(drl)
                        .D(draweeView.getController())
                        .y(true)
                        .build();
            }

            draweeView.setController(controller);
        }else{
            // A null uri clears the view by setting an empty URI.
            draweeView.setImageURI("");
        }
    }

    void setHierarchyConfig(HierarchyConfig hierarchyConfig) {
        this.hierarchyConfig = hierarchyConfig;
    }
}
