/*
 * Clips an image view to the oval of its bounds through a view outline. It can also draw a stroke
 * border over the image, where a width of 0 draws none.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a circle.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // A non-square view gives an ellipse rather than a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Starts with no border until setBorderWidth sets a positive width.
        borderPaint.setStrokeWidth(0);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** Border width in pixels; 0 draws no border. */
    public void setBorderWidth(int width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = borderPaint.getStrokeWidth();
        if (w > 0) {
            // The radius is reduced by half the stroke so the stroke stays inside the view: a 100
            // by 100 view with width 4 gets radius 48, painting from 46 to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - w / 2, borderPaint);
        }
    }
}
