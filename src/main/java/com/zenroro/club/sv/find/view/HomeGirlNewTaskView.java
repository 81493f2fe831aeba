/*
 * Home-screen card for a new-girl task. setData loads the task image, sets a tap that navigates by
 * the guide's uri type and param, starts a countdown from the guide's time and shows the card. The
 * countdown writes the formatted remaining time each second and hides the card when it ends. Both
 * hide and a new countdown cancel the running timer first, so at most one timer is alive.
 */
package com.zenroro.club.sv.find.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.zenroro.club.sv.bean.http.FindMatchResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.ui.Navigator;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import app.ui.binding.NewGirlTaskGuideBinding;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class HomeGirlNewTaskView extends FrameLayout {

    /**
     * Must be set through setLifeCycle before getLifeCycle is called, otherwise the getter throws.
     */
    public LifecycleOwner lifeCycle;
    private CountDownTimer countDownTimer;
    private long taskEndTime;
    private NewGirlTaskGuideBinding binding;

    public HomeGirlNewTaskView(Context context) {
        this(context, null);
    }

    public HomeGirlNewTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeGirlNewTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding is created during construction, so setData can rely on it being present.
        initBinding();
    }

    public final void setLifeCycle(LifecycleOwner lifeCycle) {
        Intrinsics.checkNotNullParameter(lifeCycle, "<set-?>");
        this.lifeCycle = lifeCycle;
    }

    private final void initBinding() {
        this.binding = NewGirlTaskGuideBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public final void hide() {
        cancelCountDown();
        setVisibility(GONE);
    }

    /**
     * A zero duration only cancels the running timer and leaves the text as it was; for example
     * 90000 ms ticks about once a second for 90 seconds and then hides the card.
     */
    public final void startCountDown(long millis) {
        cancelCountDown();
        if (millis == 0) {
            return;
        }
        CountDownTimer timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onFinish() {
                hide();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The resource prefix is passed in a StringBuilder to the formatter together with
                // the remaining millis.
                String currentStr = TimeUtil.getStandardCountDown(millisUntilFinished, new StringBuilder().append(UserViewUtils.getString4(R.string.new_girl_task_countdown_str)));
                binding.taskCountdown.setText(currentStr.toString());
                // Holds the latest remaining milliseconds, not an absolute end time.
                taskEndTime = millisUntilFinished;
            }
        };
        this.countDownTimer = timer;
        if (timer != null) {
            timer.start();
        }
    }

    public final void cancelCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the field lets hide and startCountDown be called again without error.
        this.countDownTimer = null;
    }

    /**
     * Throws if setLifeCycle was never called, like an uninitialised late property.
     */
    public final LifecycleOwner getLifeCycle() {
        LifecycleOwner lifeCycle = this.lifeCycle;
        if (lifeCycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifeCycle");
        }
        return lifeCycle;
    }

    public final void setData(final FindMatchResponse.NewGirlTaskGuide newGirlTaskGuide) {
        Intrinsics.checkNotNullParameter(newGirlTaskGuide, "newGirlTaskGuide");
        NewGirlTaskGuideBinding newGirlTaskGuideBinding = this.binding;
        if (newGirlTaskGuideBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskViewBinding");
        }
        ImageLoader.loadDefaultImage(newGirlTaskGuideBinding.taskImg, newGirlTaskGuide.getTaskImg());
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only a weak reference to the context is handed to navigation, so the listener
                // does not keep it strongly reachable.
                Navigator.dispatchJump(new WeakReference<>(getContext()), newGirlTaskGuide.getUri_type(), newGirlTaskGuide.getUri_param());
            }
        });
        // The countdown starts before the card is shown; a zero time shows the card with no timer
        // running.
        startCountDown(newGirlTaskGuide.getTaskGuideTime());
        setVisibility(VISIBLE);
    }
}
