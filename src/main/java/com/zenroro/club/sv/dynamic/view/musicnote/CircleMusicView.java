/*
 * Draws its image drawable as a circular cover that rotates about its centre, framed by a ring of
 * background, buffered and played arcs. onSizeChanged fixes the side length and ring rectangle
 * that onDraw depends on. onDraw rotates the drawable inside an offscreen layer, clips it to a
 * circle with a cached mask bitmap, and then draws the three arcs unrotated. advance steps the
 * angle one degree per call, and the two progress setters take sweep angles in degrees measured
 * clockwise from the top.
 */
package com.zenroro.club.sv.dynamic.view.musicnote;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.res.Styleable;
import com.zenroro.club.sv.util.DensityUtils;

public class CircleMusicView extends AppCompatImageView {

    private int defaultSize;
    /**
     * Rotation of the cover in degrees; advance keeps it within 0 to 360.
     */
    private float degree;
    private Paint ringPaint;
    private int borderWidth;
    private int bufferColor;
    private int bgColor;
    private int progressColor;
    /**
     * Sweep angle in degrees rather than a fraction: 180 fills half the ring.
     */
    private float bufferProgress;
    private float progress;
    private RectF ovalRect;
    /**
     * Side of the drawn square, the smaller of width and height; zero until onSizeChanged runs.
     */
    private int size;
    private Paint maskPaint;

    private Bitmap cachedBitmap;

    public CircleMusicView(Context context) {
        this(context, null);
    }

    public CircleMusicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMusicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Paints an opaque oval, inset by borderWidth, on a transparent bitmap. Under DST_IN only
     * cover pixels inside the oval survive, which leaves the border band clear for the ring: size
     * 135 with border 30 keeps the disc from 30 to 105.
     */
    private Bitmap createMaskBitmap() {
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        canvas.drawOval(new RectF(borderWidth, borderWidth, size - borderWidth, size - borderWidth), paint);

        return output;
    }

    /**
     * Defaults are a 10dp border, a light gray buffer arc, a black background ring and a yellow
     * progress arc. The TypedArray is recycled in finally even if a read throws.
     */
    private void initAttributes(Context context, AttributeSet attributeSet) {
        defaultSize = DensityUtils.dp2px(getContext(), 45.0F);
        int defaltBorderWidth = DensityUtils.dp2px(getContext(), 10.0F);

        TypedArray a = context.obtainStyledAttributes(
                attributeSet, Styleable.CircleMusicView, 0, 0);

        try {
            borderWidth =  a.getDimensionPixelOffset(3, defaltBorderWidth);
            bufferColor = a.getColor(2, Color.LTGRAY);
            bgColor = a.getColor(0, Color.BLACK);
            progressColor = a.getColor(1, Color.YELLOW);
        } finally {
            a.recycle();
        }
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setFilterBitmap(true);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStrokeWidth(borderWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * An exact spec wins, an at-most spec caps the default, and an unspecified spec uses the
     * default; a default of 135 with AT_MOST 100 gives 100.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, size);
        }
        return result;
    }

    private void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    /**
     * One degree per call, wrapping to 0 once past 360; MusicalNoteLayout calls this every 50 ms,
     * about 20 degrees per second.
     */
    public void advance() {
        degree += 1f;
        if (degree > 360f) {
            degree = 0;
        }
        setDegree(degree);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable, or with a nine-patch one, nothing is drawn, the ring included.
        if (drawable != null && !(drawable instanceof NinePatchDrawable)) {
            // The offscreen layer makes DST_IN erase only the cover's pixels and not what already
            // lies beneath on the canvas.
            int saved = canvas.saveLayer(0, 0, size, size, null, Canvas.ALL_SAVE_FLAG);
            // Rotate the cover around its centre
            canvas.rotate(degree, size / 2, size / 2);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(canvas);
            // Built on the first draw and reused until recycled or the size changes.
            if (cachedBitmap == null || cachedBitmap.isRecycled() || cachedBitmap.getWidth() != size) {
                cachedBitmap = createMaskBitmap();
            }
            // The mask is drawn under the rotation, but as a centred circle it covers the same
            // area at any angle.
            canvas.drawBitmap(cachedBitmap, 0, 0, maskPaint);
            // Restoring pops the rotation, so the arcs below are drawn unrotated.
            canvas.restoreToCount(saved);

            // The full background circle comes first; the buffer and progress arcs start at the
            // top (-90) and each paints over the one before.
            ringPaint.setColor(bgColor);
            canvas.drawArc(ovalRect, 0, 360, false, ringPaint);
            ringPaint.setColor(bufferColor);
            canvas.drawArc(ovalRect, -90, bufferProgress, false, ringPaint);
            ringPaint.setColor(progressColor);
            canvas.drawArc(ovalRect, -90, progress, false, ringPaint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(defaultSize, widthMeasureSpec);
        int height = measureDimension(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        size = Math.min(w, h);
        // Uses integer halves of the border: with border 30 and size 135 the rect spans 15 to 120,
        // so a 30-pixel stroke covers 0 to 135.
        ovalRect = new RectF(0 + borderWidth / 2, 0 + borderWidth / 2, -borderWidth / 2 + size, -borderWidth / 2 + size);
    }

    public void setBufferProgress(float progress) {
        this.bufferProgress = progress;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Resetting the angle makes each new cover start upright.
        degree = 0;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        degree = 0;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
