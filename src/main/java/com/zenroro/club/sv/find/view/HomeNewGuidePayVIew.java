/*
 * Pay-guide banner with a Lottie view and a countdown text. setData restarts a one-second
 * CountDownTimer and records the absolute end time on the elapsed-realtime clock. Detaching from
 * the window cancels a running timer and flags it for resume. Reattaching restarts the timer with
 * the time that is left, so time spent detached still counts down.
 */
package com.zenroro.club.sv.find.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

public class HomeNewGuidePayVIew extends FrameLayout {

    private LottieAnimationView lottieView;
    private TextView countDownText;
    private CountDownTimer countDownTimer;
    private long endTime;
    private boolean resumeOnAttach;

    public HomeNewGuidePayVIew(Context context) {
        this(context, null);
    }

    public HomeNewGuidePayVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewGuidePayVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_new_guide_pay,this,true);
        lottieView = findViewById(R.id.hone_new_guide_lot);
        countDownText = findViewById(R.id.tv_guide_countdown);

    }

    public void  setData(long totalTime){

        // A zero duration only stops a countdown that is already running
        if (totalTime == 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
                return;
            }
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes, so endTime
        // stays valid while the view is detached.
        endTime = SystemClock.elapsedRealtime() + totalTime;
        // Starting a fresh countdown clears any pending resume.
        resumeOnAttach = false;
        countDownTimer = new CountDownTimer(totalTime,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownText.setText(TimeUtil.getCountDownTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Drops the finished timer, so a later detach does not flag it for resume.
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer=null;
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            // For example, endTime 100000 and now 70000 leave 30000 ms to restart from; if the
            // time has already run out, nothing restarts and the text keeps its last value.
            long remaining = endTime - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                setData(remaining);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // A resume is flagged only when a timer was actually running at detach.
            resumeOnAttach = true;
        }
    }

}
