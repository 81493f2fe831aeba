/*
 * Shows a horizontal progress bar as a fill View sized to a fraction of this layout's width. A
 * centred bold TextView sits over the fill to show "progress / total" when showText is on.
 * initView reads colours, sizes and numbers from styled attributes by index, builds both children
 * and animates to the starting progress. animateProgress runs a ValueAnimator from the old
 * fraction to the new one, resizing the fill on each frame. A final exact width is set when the
 * animator ends.
 */
package com.zenroro.club.sv.base.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ProgressView extends FrameLayout {
    private TextView textView;
    private View progressFill;
    /**
     * progress is the latest target value and total the denominator of every fraction; total must
     * be nonzero for the fractions to be finite.
     */
    int progress;
    int total;
    private boolean showText = false;
    /**
     * Duration in ms for a full 0-to-total sweep; shorter moves get a proportional share.
     */
    private int animationDuration = 2000;
    private ValueAnimator progressAnimator;

    int textSize;
    int textColor;
    int backgroundColor;
    int fillColor;

    public ProgressView(Context context) {
        super(context);
        initView(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProgressView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    void initView(final Context context, AttributeSet attrs) {
        // Attributes by styleable index: 6 text colour, 5 duration, 0 background, 2 fill colour, 1
        // progress, 4 total, 7 text size in pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, app.ui.res.Styleable.progress_attr);
        textColor = a.getColor(6, 0xFF2F2F2F);
        animationDuration = a.getInt(5, 2000);
        backgroundColor = a.getColor(0, 0xFFFFFFFF);
        fillColor = a.getColor(2, 0xFF50B7FF);
        progress = a.getInt(1, 0);
        total = a.getInt(4, 100);
        a.getString(3);
        textSize = a.getDimensionPixelSize(7, com.netease.nim.uikit.common.util.sys.ScreenUtil.sp2px(22));
        a.recycle();
        textView = new TextView(context);
        progressFill = new View(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams viewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The fill is added first so the text is drawn on top of it.
        addView(progressFill, viewParams);
        addView(textView, textParams);

        progressFill.setBackgroundColor(fillColor);
        setBackgroundColor(backgroundColor);

        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // 0xffffff has a zero alpha byte, so the text background is fully transparent and the fill
        // shows through.
        textView.setBackgroundColor(0xffffff);


        if (showText) {
            textView.setText(progress + " / " + total );
        }
        animateProgress(progress);
    }

    public void animateProgress(final int progress) {
        // E.g. total 100 moving 20 to 80 gives 0.2 to 0.8 and 2000*0.6 = 1200ms; going 80 to 20
        // gives a negative value and a small step like 20 to 30 gives 200, and both are raised to
        // 500ms.
        final float oldPercent =  (this.progress * 1.0f  ) / total * 1.0f;
        final float percent =  (progress * 1.0f  ) / total * 1.0f;
        int decimalDuration = (int) (animationDuration * (percent - oldPercent) * 1.0f);
        decimalDuration = decimalDuration < 500 ? 500 : decimalDuration;

        // Stored before animating, so getProgress returns the new target at once.
        this.progress = progress;

        if (progressAnimator != null) {
            // Cancelling runs the old animator's end listener, which sets the fill to that
            // animator's target before the new animation starts, so two animators never resize the
            // fill together.
            progressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(oldPercent, percent);
        progressAnimator = animator;
        animator.setDuration(decimalDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (showText) {
                    textView.setText( (int) (total * value ) + " / " + total);
                }
                LayoutParams params = (LayoutParams) progressFill.getLayoutParams();
                // The animated value is a fraction of this view's current width; e.g. width 600 at
                // 0.5 gives a 300px fill.
                params.width = (int) (getWidth() * value);
                progressFill.setLayoutParams(params);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showText) {
                    textView.setText(ProgressView.this.progress + " / " + total );
                }
                LayoutParams params = (LayoutParams) progressFill.getLayoutParams();
                // Sets the exact final width, since frame values are truncated to int and may stop
                // short of the target.
                params.width = (int) (getWidth() * percent);
                progressFill.setLayoutParams(params);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });
        animator.start();
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        // Changes nothing on screen; the new total takes effect on the next animateProgress, which
        // also uses it for the starting fraction.
        this.total = total;
    }
}
