/*
 * Waits for a match after an ask succeeds. It shows the user's own face, plays looping music while
 * the screen is in the foreground and runs a countdown of 60 s, or 30 s when mission_type is 2.
 * When the countdown ends, it shows a failure toast and closes. showSuccess stops the countdown
 * and reveals the matched face. Each onPause before a match tells the server to leave the mission.
 */
package com.zenroro.club.sv.mission.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;
import com.zenroro.club.sv.util.StatusBarHelper;

import java.io.IOException;
import java.util.HashMap;

public class MissionApplyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private SimpleDraweeView ballView;
    private View waitingView;
    private View successView;
    private View successContent;
    private ImageView leftPhoto;
    private ImageView rightPhoto;
    /**
     * Read from the mission_type extra, defaulting to 0. The value 2 selects the 30-second wait
     * and the discover analytics events.
     */
    private int matchType;
    /**
     * Set by showSuccess; once true, onPause no longer sends the leave request.
     */
    private boolean matched = false;
    private int durationSeconds = 60;
    private CountDownTimer countDownTimer;
    private MediaPlayer mediaPlayer;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.mission_back);
        backButton.setOnClickListener(this);
        ballView = (SimpleDraweeView) findViewById(R.id.mission_ball_view);

        UserViewUtils.loadAvatarById(ballView, R.drawable.webp_mission_ball);

        waitingView = findViewById(R.id.mission_waiting_view);
        successView = findViewById(R.id.mission_success_view);
        successContent = findViewById(R.id.mission_success_view_content);
        leftPhoto = (ImageView) findViewById(R.id.mission_success_photo_view_left);
        rightPhoto = (ImageView) findViewById(R.id.mission_success_photo_view_right);
    }

    /**
     * Sends the leave request to the server; the reply is ignored.
     */
    private void leaveMission() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        RequestParams requestParams = new RequestParams(map);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/leave"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {

            @Override
            public void onSuccess(HttpBaseResponse response) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        StatusBarHelper mImmersionBar = StatusBarHelper.with(this);
        mImmersionBar.darkFont(false, 0.2f);
        mImmersionBar.apply();
    }

    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mission_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_apply);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();

        matchType = getIntent().getIntExtra("mission_type", 0);
        if (matchType == 2) {
            durationSeconds = 30;
        }

        String appface = getIntent().getStringExtra("appface");
        UserViewUtils.loadCircleImage(AppContext.getContext(), appface, 0, leftPhoto);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Ticks every second but onTick does nothing, so only the end matters: 60 s is 60000 ms,
        // or 30000 ms for type 2.
        countDownTimer = new CountDownTimer(durationSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Type 2 shows the discover-busy toast and logs a failure event with the user's
                // sex; other types show the generic match-fail toast.
                if (matchType == 2) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.discover_busy));
                    Analytics.logEvent("analy_discover_match_fail", "" + UserLoginInfo.getInstance().getSex());
                } else {
                    UserViewUtils.showToastRes(R.string.match_fail);
                }
                finish();
                // The field is cleared so onDestroy does not cancel the same timer again.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player built in the matching onResume, so each foreground visit uses a
        // fresh player.
        mediaPlayer.release();
        mediaPlayer = null;

        // This runs on every pause before a match, including when the screen only goes to the
        // background.
        if (!matched) {
            leaveMission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        mediaPlayer = new MediaPlayer();
        // A raw resource is read through its offset and length within the package file; the
        // descriptor is closed once prepare has read it.
        AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.mission_music);
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mediaPlayer.prepare();
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    /**
     * Cancels the countdown so the failure path cannot fire, and sets matched so onPause skips the
     * leave request. It then swaps the waiting view for the success view, scales the content in
     * over 800 ms and logs a success event chosen by match type.
     */
    public void showSuccess(final String left, String right) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        matched = true;
        UserViewUtils.loadCircleImage(AppContext.getContext(), right, 0, rightPhoto);
        waitingView.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);

        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 0, 1.0f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 0, 1.0f);
        ObjectAnimator ojvideo = ObjectAnimator.ofPropertyValuesHolder(successContent, holder1, holder2);
        ojvideo.setDuration(800).setInterpolator(new LinearInterpolator());
        ojvideo.start();
        if (matchType == 2) {
            Analytics.logEvent("analy_discover_match_success", "" + UserLoginInfo.getInstance().getSex());
        } else {
            Analytics.logEvent("analy_random_match_success", "" + UserLoginInfo.getInstance().getSex());
        }
    }
}
