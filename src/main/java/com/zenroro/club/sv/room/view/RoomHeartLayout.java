/*
 * Spawns floating heart images that rise from the bottom centre of the layout. Each addHeart call,
 * unless it is within 30 ms of the previous accepted one, adds an ImageView holding one of 17
 * random drawables. It then plays a 500 ms fade-and-grow followed by a 3000 ms cubic Bézier flight
 * to a random point on the top edge, and removes the view when the whole sequence ends. The flight
 * shape and endpoints depend on the size cached in onMeasure and on getWidth(), so hearts can only
 * be added once the layout has a size larger than 100 px in each dimension.
 */
package com.zenroro.club.sv.room.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltetix.hila.R;

import java.util.Random;

public class RoomHeartLayout extends RelativeLayout {

    /**
     * This is filled with exactly 17 drawables in loadDrawables, matching the nextInt(17) bound in
     * addHeart.
     */
    private Drawable[] heartDrawables;
    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Every heart gets these dimensions, taken from the first drawable, whichever drawable it
     * actually shows.
     */
    private int heartWidth;
    private int heartHeight;
    /**
     * This single params object is shared by every heart view, and its rules place each new heart
     * at the bottom centre before the flight sets x and y.
     */
    private LayoutParams heartParams;
    private Random random = new Random();
    /**
     * These are cached from onMeasure and used as the bounds for the start point and the control
     * points.
     */
    private int viewWidth;
    private int viewHeight;
    private long lastAddTime = 0L;
    /**
     * This holds four entries, indexed by nextInt(4) in createHeartAnimator.
     */
    private Interpolator[] interpolators;

    public RoomHeartLayout(Context context) {
        super(context);
        loadDrawables();
    }

    public RoomHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables();
    }

    public RoomHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDrawables();
    }

    /**
     * The fade-in always runs before the path flight. AnimatorSet.setInterpolator hands the
     * randomly chosen interpolator to its child animations, so the timing of a heart's motion
     * varies from one heart to the next.
     */
    private Animator createHeartAnimator(View target) {
        AnimatorSet scaleAlphaAnimator = createScaleAlphaAnimator(target);
        ValueAnimator pathAnimator = createPathAnimator(target);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scaleAlphaAnimator);
        animatorSet.playSequentially(scaleAlphaAnimator, pathAnimator);
        int random = this.random.nextInt(4);
        animatorSet.setInterpolator(interpolators[random]);
        animatorSet.setTarget(target);
        return animatorSet;
    }

    /**
     * c1 uses scale 2, which keeps it in the upper part of the layout, while c2 may fall anywhere
     * in the top viewHeight - 100 px. The flight starts at the bottom centre and ends at y 0 at a
     * random x in [0, getWidth()), so getWidth() must be positive.
     */
    private ValueAnimator createPathAnimator(View target) {

        PointF c1 = randomControlPoint(2);
        PointF c2 = randomControlPoint(1);
        // This uses integer division. For example, viewWidth 600 and heartWidth 60 give a start x
        // of 270.
        PointF s = new PointF((viewWidth - heartWidth) / 2, viewHeight - heartHeight);
        PointF e = new PointF(random.nextInt(getWidth()), 0);
        BezierEvaluator evaluator = new BezierEvaluator(c1, c2);
        ValueAnimator bezierAnimator = ValueAnimator.ofObject(evaluator, s, e);
        bezierAnimator.addUpdateListener(new HeartPathUpdateListener(target));
        bezierAnimator.setTarget(target);
        bezierAnimator.setDuration(3000);
        return bezierAnimator;
    }

    private AnimatorSet createScaleAlphaAnimator(View target) {
        // All three properties grow from 0.2 to 1 together, so a heart appears faint and small,
        // then reaches full size.
        ObjectAnimator scaleAlpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.setDuration(500);
        scaleAnimatorSet.setInterpolator(new LinearInterpolator());
        scaleAnimatorSet.playTogether(scaleAlpha, scaleX, scaleY);
        scaleAnimatorSet.setTarget(target);
        return scaleAnimatorSet;
    }

    /**
     * Random.nextInt throws IllegalArgumentException unless viewWidth and viewHeight exceed 100.
     * For example, with viewHeight 900 and scale 2, y falls in [0, 400).
     */
    private PointF randomControlPoint(int scale) {
        PointF pointF = new PointF();
        pointF.x = random.nextInt(viewWidth - 100);
        pointF.y = random.nextInt(viewHeight - 100) / scale;
        return pointF;
    }

    private void loadDrawables() {
        heartDrawables = new Drawable[17];
        Drawable heart1 = getResources().getDrawable(R.drawable.room_heart1);
        Drawable heart2 = getResources().getDrawable(R.drawable.room_heart2);
        Drawable heart3 = getResources().getDrawable(R.drawable.room_heart3);
        Drawable heart4 = getResources().getDrawable(R.drawable.room_heart4);
        Drawable heart5 = getResources().getDrawable(R.drawable.room_heart5);
        Drawable heart6 = getResources().getDrawable(R.drawable.room_heart6);
        Drawable heart7 = getResources().getDrawable(R.drawable.room_heart7);
        Drawable heart8 = getResources().getDrawable(R.drawable.room_heart8);
        Drawable heart9 = getResources().getDrawable(R.drawable.room_heart9);
        Drawable heart10 = getResources().getDrawable(R.drawable.room_heart10);
        Drawable heart11 = getResources().getDrawable(R.drawable.room_heart11);
        Drawable heart12 = getResources().getDrawable(R.drawable.room_heart12);
        Drawable heart13 = getResources().getDrawable(R.drawable.room_heart13);
        Drawable heart14 = getResources().getDrawable(R.drawable.room_heart14);
        Drawable heart15 = getResources().getDrawable(R.drawable.room_heart15);
        Drawable heart16 = getResources().getDrawable(R.drawable.room_heart16);
        Drawable heart17 = getResources().getDrawable(R.drawable.room_heart17);
        heartDrawables[0] = heart1;
        heartDrawables[1] = heart2;
        heartDrawables[2] = heart3;
        heartDrawables[3] = heart4;
        heartDrawables[4] = heart5;
        heartDrawables[5] = heart6;
        heartDrawables[6] = heart7;
        heartDrawables[7] = heart8;
        heartDrawables[8] = heart9;
        heartDrawables[9] = heart10;
        heartDrawables[10] = heart11;
        heartDrawables[11] = heart12;
        heartDrawables[12] = heart13;
        heartDrawables[13] = heart14;
        heartDrawables[14] = heart15;
        heartDrawables[15] = heart16;
        heartDrawables[16] = heart17;
        // The size is two-thirds of the intrinsic size, rounded down. For example, 90 px becomes
        // 60 px.
        heartHeight = heart1.getIntrinsicHeight() * 2 / 3;
        heartWidth = heart1.getIntrinsicWidth() * 2 / 3;
        heartParams = new RelativeLayout.LayoutParams(heartWidth, heartHeight);
        heartParams.addRule(CENTER_HORIZONTAL, TRUE);
        heartParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    public void addHeart() {

        // Calls arriving less than 30 ms after the last accepted one are dropped, so each heart is
        // tied to its own animation.
        if (System.currentTimeMillis() - lastAddTime < 30)
            return;
        lastAddTime = System.currentTimeMillis();

        ImageView kaBoom = new ImageView(getContext());
        Drawable drawable = heartDrawables[random.nextInt(17)];
        kaBoom.setImageDrawable(drawable);
        kaBoom.setLayoutParams(heartParams);
        addView(kaBoom);
        Animator animator = createHeartAnimator(kaBoom);
        // The listener detaches the view once the full sequence ends, so finished hearts do not
        // pile up as children.
        animator.addListener(new RemoveViewOnEndListener(kaBoom));
        animator.start();

    }

    /**
     * The size is refreshed on every measure pass, so hearts added after a resize use the new
     * bounds.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    private class RemoveViewOnEndListener extends AnimatorListenerAdapter {

        private View heartView;

        public RemoveViewOnEndListener(View heartView) {
            this.heartView = heartView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(heartView);
        }
    }

    /**
     * This moves the heart along the evaluated curve with setX and setY, and fades it as the path
     * advances. Alpha is one minus the animator's fraction, so it is 1 at launch, 0.5 halfway and
     * 0 at the top.
     */
    private class HeartPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private View heartView;

        public HeartPathUpdateListener(View heartView) {
            this.heartView = heartView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            heartView.setX(pointF.x);
            heartView.setY(pointF.y);
            heartView.setAlpha(1 - animation.getAnimatedFraction());
        }
    }
}
