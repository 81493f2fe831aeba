/*
 * Places a circular cover disc at the right edge, centred vertically. While playing, two
 * self-rescheduling loops run on a WeakHandler: message 0 turns the disc one degree every 50 ms,
 * and message 1 adds a note ImageView every 1300 ms. Each note travels a Bezier path for 3000 ms
 * while fading, scaling and tilting, then removes itself. onSizeChanged starts playback, so the
 * loops begin only once the disc has a layout position for the path to read.
 */
package com.zenroro.club.sv.dynamic.view.musicnote;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zenroro.club.sv.util.DensityUtils;
import com.zenroro.club.sv.dynamic.view.musicnote.util.WeakHandler;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import app.ui.res.Styleable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicalNoteLayout extends RelativeLayout implements WeakHandler.Callback2 {

    private Random random = new Random();
    /**
     * Set from the layout height in onSizeChanged and used only to place the Bezier control point.
     */
    private int width;
    private CircleMusicView circleView;
    /**
     * Holds three entries, the first drawable and then the second twice, so the second drawable
     * appears on two notes out of every three.
     */
    private List<Drawable> noteDrawables;
    private android.widget.RelativeLayout.LayoutParams noteParams;
    private WeakHandler handler;
    private int noteHalfHeight;
    private int noteHalfWidth;
    /**
     * Pre-incremented before use, so the first note added uses index 1.
     */
    private int noteIndex;

    public MusicalNoteLayout(Context context) {
        this(context, null);
    }

    public MusicalNoteLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicalNoteLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    /**
     * Each call creates a new ImageView with the shared params. The animator then overrides its
     * position through setX/setY, and the listener removes it at the end, so with a 3000 ms life
     * and 1300 ms spacing no more than three notes exist at once.
     */
    private void addNote(int index){
        ImageView imageView = new ImageView(getContext());
        Drawable drawable = noteDrawables.get(index);
        imageView.setImageDrawable(drawable);
        addView(imageView, noteParams);

        Animator animator = createNoteAnimator(imageView);
        animator.addListener(new RemoveViewListener(imageView));
        animator.start();
    }

    private ValueAnimator createMoveAnimator(View view) {
        // Starts a quarter note-height left of the disc's horizontal centre, at the disc's bottom
        // edge. Ends at half the disc's left offset and half a disc height above its top. Disc
        // geometry is read at call time, so a completed layout is needed.
        PointF startValue = new PointF(circleView.getX() + circleView.getWidth() / 2 - noteHalfHeight / 2, circleView.getBottom());
        PointF endValue = new PointF(circleView.getLeft() / 2, circleView.getTop() - circleView.getHeight() / 2);
        // The curve bends toward (70, width - width/4): with width 400 that point is (70, 300).
        BezierEvaluator evaluator = new BezierEvaluator(new PointF(70, width - width / 4), new PointF(50, width - width / 3));
        ValueAnimator bezierAnimator = ValueAnimator.ofObject(evaluator, startValue, endValue);
        bezierAnimator.addUpdateListener(new PositionListener(view));
        bezierAnimator.setDuration(3000);
        return bezierAnimator;
    }

    private AnimatorSet createAppearAnimator(View view) {
        // Keyframes are spread evenly: the note fades in over the first third, stays opaque, and
        // fades out over the last third.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 0f);
        alphaAnimator.setDuration(3000);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, .5f, 1f);
        scaleXAnimator.setDuration(1200);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, .5f, 1f);
        scaleYAnimator.setDuration(1200);

        // nextInt(70) - 35 gives a final tilt between -35 and 34 degrees.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, (float) (random.nextInt(70) - 35));
        rotationAnimator.setDuration(2300);

        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration replaces each child's own, so all four animations run for 3000 ms.
        animatorSet.setDuration(3000);

        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, rotationAnimator);
        return animatorSet;
    }


    private Animator createNoteAnimator(View view) {
        AnimatorSet animatorSetEntrance = createAppearAnimator(view);
        ValueAnimator bezierValueAnimator = createMoveAnimator(view);

        AnimatorSet animatorSetFinal = new AnimatorSet();
        animatorSetFinal.playTogether(animatorSetEntrance, bezierValueAnimator);
        // An interpolator on the outer set applies to every child, so alpha, scale, tilt and path
        // all progress evenly.
        animatorSetFinal.setInterpolator(new LinearInterpolator());
        animatorSetFinal.setTarget(view);

        return animatorSetFinal;
    }





    /**
     * Creates the handler first, then reads the disc size (45dp default) and an optional
     * placeholder, recycling the attributes in finally. It adds the disc and then prepares the
     * note drawables and the shared note params.
     */
    private void initView(Context context, AttributeSet attrs) {
        handler = new WeakHandler(this);

        int defaultSize = DensityUtils.dp2px(getContext(), 45.0F);

        TypedArray a = context.obtainStyledAttributes(
                attrs, Styleable.MusicalNoteLayout, 0, 0);

        int size;
        Drawable placeHolder;
        try {
            size = a.getDimensionPixelOffset(1, defaultSize);
            placeHolder =  a.getDrawable(0);
        } finally {
            a.recycle();
        }

        circleView = new CircleMusicView(getContext());
        if (placeHolder != null) {
            circleView.setImageDrawable(placeHolder);
        }
        circleView.setId(R.id.music_view_id);

        LayoutParams viewParams = new RelativeLayout.LayoutParams(size, size);
        viewParams.addRule(CENTER_VERTICAL);
        viewParams.addRule(ALIGN_PARENT_RIGHT);
        viewParams.rightMargin = DensityUtils.dp2px(getContext(), 10.0F);
        addView(circleView, viewParams);

        Drawable noteDrawable1 = getResources().getDrawable(R.drawable.icon_rotaing_note1);
        Drawable noteDrawable2 = getResources().getDrawable(R.drawable.icon_rotaing_note2);

        noteDrawables = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            noteDrawables.add((i == 0) ? noteDrawable1 : noteDrawable2);
        }

        // Both half sizes come from the first note drawable and are used for both drawables.
        noteHalfHeight = noteDrawable1.getIntrinsicHeight() / 2;
        noteHalfWidth = noteDrawable1.getIntrinsicWidth() / 2;

        noteParams = new RelativeLayout.LayoutParams(50, 50);
        noteParams.addRule(ALIGN_PARENT_BOTTOM);
        noteParams.addRule(ALIGN_PARENT_RIGHT);
        // Puts a note's initial spot under the disc's centre; because the disc's bottomMargin is
        // 0, the note hangs half its height below the bottom edge.
        noteParams.rightMargin = viewParams.rightMargin + size / 2 - noteHalfWidth / 2;
        noteParams.bottomMargin = viewParams.bottomMargin - noteHalfHeight;
    }

    public void setPlaying(boolean playing) {
        // Clearing both loops first means repeated calls, such as one per size change, never run
        // two copies of a loop; passing false leaves both stopped.
        handler.removeMessages(0);
        handler.removeMessages(1);

        if (playing) {
            handler.sendEmptyMessage(0);
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message reschedules itself, so a loop keeps going until setPlaying removes it.
        if (msg.what == 0) {
            circleView.advance();
            handler.sendEmptyMessageDelayed(0, 50);
        } else if (msg.what == 1) {
            // Cycles the indices 1, 2, 0, 1 and so on over the three drawables.
            if (++noteIndex >= noteDrawables.size()) {
                noteIndex = 0;
            }
            addNote(noteIndex);
            handler.sendEmptyMessageDelayed(1, 1300);
        }
    }

    private class PositionListener implements ValueAnimator.AnimatorUpdateListener{
        private View view;

        public PositionListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Applies absolute positions in this layout's coordinates on every frame.
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
        }
    }

    private class RemoveViewListener extends AnimatorListenerAdapter{
        private  View view;

        public RemoveViewListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Detaches the note from this layout once its animation ends.
            removeView(view);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any resize restarts both loops through setPlaying.
        this.width = h;
        setPlaying(true);
    }

    public void setImageBitmap(Bitmap bm) {
        circleView.setImageBitmap(bm);
    }

    public void setImageResource(int resId) {
        circleView.setImageResource(resId);
    }
    
    public void setImggeUrl(String imgUrl){
        // Hands loading of the image into the disc to ImageLoader.
        ImageLoader.loadCircleImage(circleView, imgUrl);
    }

}
