/*
 * Picture view whose display mode maps to a platform scale type, plus a zoom switch that is only
 * stored here for isScaleEnabled to return.
 */
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The editor's picture view: fits the picture to the screen or shows it as is; zoom can be switched off. */
public class ImageViewTouchBase extends ImageView {
    public enum DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    private DisplayType displayType = DisplayType.FIT_IF_BIGGER;
    private boolean scaleEnabled = true;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the default mode, so a new view starts with CENTER_INSIDE scaling.
        setDisplayType(displayType);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        // NONE centres without scaling, FIT_TO_SCREEN scales up or down to fit with the aspect
        // kept, and FIT_IF_BIGGER only shrinks pictures larger than the view.
        setScaleType(type == DisplayType.NONE ? ScaleType.CENTER : type == DisplayType.FIT_TO_SCREEN ? ScaleType.FIT_CENTER : ScaleType.CENTER_INSIDE);
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }
}
