/*
 * Runs scrolling items across two stacked rows of the layout. Each item arrives as a Handler
 * message whose obj is the view to show. A what value of 0 sends it to the second row, and any
 * other value sends it to the first. The item is added to its row, measured, slid at constant
 * speed from the right edge past the left edge over 8 seconds, and removed when the slide ends.
 * The row widths and the travel start both come from CachedSizes.cachedRatio, cast to int.
 */
package com.zenroro.club.sv.room.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.CachedSizes;
import com.beltetix.hila.R;

public class RoomBarrageLayout extends LinearLayout {

    RelativeLayout containerOne;
    RelativeLayout containerTwo;
    int screenWidth;

    public RoomBarrageLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public RoomBarrageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBarrageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The Handler is created without an explicit Looper, so it delivers on the looper of the
     * thread that constructs this layout.
     */
    private Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final int type = msg.what;
            final View view = (View) msg.obj;
            final RelativeLayout container;
            if (type == 0) {
                container = containerTwo;
            } else {
                container = containerOne;
            }
            container.addView(view);
            // The view has not been laid out yet, so it is measured unconstrained here to get its
            // natural width for the end of the slide.
            view.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            int width = view.getMeasuredWidth();
            // The item starts just past the right edge and ends fully past the left edge. For
            // example, with width 300 and screenWidth 1080, it travels 1380 px in 8000 ms.
            ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationX", screenWidth, -width);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // Removal failures are logged rather than thrown, because this runs inside
                        // the animator callback.
                        container.removeView(view);
                    } catch (Exception e) {
                        LogUtil.getInstance().error(e);
                    }
                    super.onAnimationEnd(animation);
                }
            });
            animator.setDuration(8000);
            animator.start();
        }
    };


    private void initView(Context context, AttributeSet attrs) {

        // The layout is inflated with this view as its root, so the two rows are looked up in the
        // returned hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.room_barrage_layout, this);

        screenWidth = (int) CachedSizes.cachedRatio;
        containerOne = (RelativeLayout) view.findViewById(R.id.room_barrage_container1);
        containerOne.getLayoutParams().width = (int) CachedSizes.cachedRatio;
        containerTwo = (RelativeLayout) view.findViewById(R.id.room_barrage_container2);
        containerTwo.getLayoutParams().width = (int) CachedSizes.cachedRatio;
    }
}
