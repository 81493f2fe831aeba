/*
 * Shows a matchmaking screen where six avatar slots around a rotating circle fill one at a time
 * with faces from the server, plus a start button that asks the server for a video match once
 * camera, audio and storage permissions are granted. onResume fetches mission data, and its
 * success path stores the face list, tip text and online range, then starts the circle ticker. The
 * ticker and the play-number refresher are Runnables posted on one shared Handler, which
 * initCircleViews creates. Slot indices move out of freeSlots when a face is shown and return six
 * seconds later. onStop sets the stopped flag that ends the ticker chain, and onResume clears it.
 */
package com.zenroro.club.sv.mission.activity.match;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.bubbleview.BubbleTextView;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.MissionResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.mission.activity.MissionLogsActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.zenroro.club.sv.util.StatusBarHelper;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MatchVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and used only as the Intent context when opening the logs screen.
     */
    private WeakReference<Activity> activityRef;
    private TextView[] tipTexts = new TextView[2];
    /**
     * Selects the type code sent with match and log requests: "3" for AUDIO, otherwise "4"; it
     * starts as VIDEO and nothing shown changes it.
     */
    private CallType matchType = CallType.VIDEO;
    private View startButton;
    private TextView startTips;
    /**
     * Blocks a second match request until the pending one calls back; both callbacks clear it.
     */
    private boolean requesting = false;
    private Handler handler;
    /**
     * Cursor into girlFaces for the next face to show; it wraps to 0 at the end of the list.
     */
    private int girlIndex;
    /**
     * The four slot arrays are parallel, indexed by slot number 0 to 5.
     */
    private View[] circleParents = new View[6];
    private ImageView[] circleAvatars = new ImageView[6];
    private TextView[] circleLocations = new TextView[6];
    private BubbleTextView[] circleBubbles = new BubbleTextView[6];
    /**
     * Slot numbers that are currently hidden and free to take a new face.
     */
    private List<Integer> freeSlots = new ArrayList<Integer>();
    private RotateAnimation rotateAnimation;
    private int statusBarHeight;
    private ImageView backButton;
    private ConstraintLayout topLayout;
    private LottieAnimationView startLottie;
    private List<MissionResponse.MissionGirlFace> girlFaces;
    private String appFace;
    private TextView playNumText;
    /**
     * Read as a two-value range, low then high, by refreshPlayNum.
     */
    private int[] onlineRange;
    private View circleView;
    /**
     * Set in onStop and cleared in onResume; it lets circleTicker end its own repost chain.
     */
    private boolean stopped;


    /**
     * On result 1 it opens MissionApplyActivity with appFace, on -10008 it opens the pay dialog,
     * and on any other result it toasts the server message; a network failure toasts a generic
     * error.
     */
    private void requestMatch() {
        if (requesting) return;
        requesting = true;
        String url = DomainConfig.withApiHost("/social/mission/ask");//请求的服务器地址
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("type", matchType == CallType.AUDIO ? "3" : "4");
        HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                requesting = false;
                super.onFailure(e);
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                requesting = false;
                if (baseResponse.getResult() == 1) {
                    //前往 mission
                    Intent intent = new Intent(LoveClubApplication.currentActivity, MissionApplyActivity.class);
                    intent.putExtra("appface",appFace);
                    startActivity(intent);
                } else {
                    if (baseResponse.getResult() == -10008) {
                        Navigator.openPayDialog();
                    }
                    else {
                        UserViewUtils.showToast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Runs on every onResume; a successful result with non-null data goes to applyMissionData,
     * which also (re)starts the circle ticker.
     */
    private void fetchMissionData() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        String url = DomainConfig.withApiHost("/social/mission/");//请求的服务器地址
        HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback(MissionResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                if (baseResponse.getResult() == 1) {
                    MissionResponse response = (MissionResponse) baseResponse;
                    if (response.getData() != null) {
                        applyMissionData(response.getData());

                    }
                } else {
                    // For result -3 the server message is shown in a dialog instead of a toast.
                    if(baseResponse.getResult() == -3) {
                        try {
                            final CommonDialog dialog = new CommonDialog(LoveClubApplication.currentActivity);
                            dialog.setMessage(baseResponse.getMsg());
                            dialog.setPositiveButton(UserViewUtils.getString4(R.string.understood), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            // Returning here skips the toast below, so the message appears only
                            // once.
                            return;
                        }
                        catch (Exception e) {
                            // If the dialog cannot be built or shown, the error is logged and
                            // execution falls through to the toast with the same message.
                            LogUtil.getInstance().error(e);
                        }
                    }
                    UserViewUtils.showToast(baseResponse.getMsg());
                }
            }
        });

    }

    private void initCircleViews() {
        //炫动画
        handler = new Handler();
        // One full turn every 40 seconds around the view's own center, repeated forever; it is
        // only started on circleView in onResume and onConfigurationChanged.
        rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(40000);//设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(false);

        playNumText = (TextView) findViewById(R.id.mission_circle_num);
        circleView = findViewById(R.id.mission_circle_view);
        circleParents[0] = findViewById(R.id.mission_circle_appface_parent1);
        circleParents[1] = findViewById(R.id.mission_circle_appface_parent2);
        circleParents[2] = findViewById(R.id.mission_circle_appface_parent3);
        circleParents[3] = findViewById(R.id.mission_circle_appface_parent4);
        circleParents[4] = findViewById(R.id.mission_circle_appface_parent5);
        circleParents[5] = findViewById(R.id.mission_circle_appface_parent6);

        circleLocations[0] = (TextView) findViewById(R.id.mission_circle_location1);
        circleLocations[1] = (TextView) findViewById(R.id.mission_circle_location2);
        circleLocations[2] = (TextView) findViewById(R.id.mission_circle_location3);
        circleLocations[3] = (TextView) findViewById(R.id.mission_circle_location4);
        circleLocations[4] = (TextView) findViewById(R.id.mission_circle_location5);
        circleLocations[5] = (TextView) findViewById(R.id.mission_circle_location6);

        circleAvatars[0] = (ImageView) findViewById(R.id.mission_circle_appface1);
        circleAvatars[1] = (ImageView) findViewById(R.id.mission_circle_appface2);
        circleAvatars[2] = (ImageView) findViewById(R.id.mission_circle_appface3);
        circleAvatars[3] = (ImageView) findViewById(R.id.mission_circle_appface4);
        circleAvatars[4] = (ImageView) findViewById(R.id.mission_circle_appface5);
        circleAvatars[5] = (ImageView) findViewById(R.id.mission_circle_appface6);

        circleBubbles[0] = (BubbleTextView) findViewById(R.id.mission_circle_bubble1);
        circleBubbles[1] = (BubbleTextView) findViewById(R.id.mission_circle_bubble2);
        circleBubbles[2] = (BubbleTextView) findViewById(R.id.mission_circle_bubble3);
        circleBubbles[3] = (BubbleTextView) findViewById(R.id.mission_circle_bubble4);
        circleBubbles[4] = (BubbleTextView) findViewById(R.id.mission_circle_bubble5);
        circleBubbles[5] = (BubbleTextView) findViewById(R.id.mission_circle_bubble6);

        // circleAvatars has six entries, so every slot starts hidden and freeSlots starts as 0
        // through 5.
        for (int i = 0; i < circleAvatars.length; ++i) {
            circleParents[i].setVisibility(View.GONE);
            circleBubbles[i].setVisibility(View.GONE);
            freeSlots.add(i);
            // A final copy of i is needed for capture by the listener; tapping an avatar reveals
            // only that slot's bubble.
            final int index = i;
            circleAvatars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    circleBubbles[index].setVisibility(View.VISIBLE);
                }
            });

        }
        startButton = findViewById(R.id.mission_start_btn);
        startButton.setOnClickListener(this);
        startTips = (TextView) findViewById(R.id.mission_start_btn_tips);
    }


    private void applyMissionData(MissionResponse.MissionData data) {
        girlFaces = data.getGirl_face();
        // Resets the cursor when a new list is shorter than the old position, e.g. cursor 7 with a
        // 5-item list becomes 0, so showGirlFace never reads past the end. An empty list also
        // resets to 0, and startCircleTicker then refuses to run.
        if (girlFaces != null && girlIndex >= girlFaces.size()) {
            girlIndex = 0;
        }
        appFace = data.getAppface();
        onlineRange = data.getOnline();
        updateTips(data.getVideo_txt());
        startCircleTicker();
    }


    private void refreshPlayNum() {
        // Needs exactly two entries; otherwise the text is left as it was.
        if(onlineRange != null && onlineRange.length == 2) {
            playNumText.setVisibility(View.VISIBLE);
            Random random = new Random();
            // nextInt returns 0 to bound minus 1, and low is added. With [100, 200] the result is
            // 100 to 199. If high is not above low, the bound becomes 1 and the result is always
            // low.
            int num = random.nextInt(Math.max(1, onlineRange[1] - onlineRange[0])) + onlineRange[0];
            String numText = String.format(UserViewUtils.getString4(R.string.play_num), num);
            playNumText.setText(numText);
        }
    }


    private void updateTips(String tip) {
        // A null or empty tip hides the tip view.
        if (TextUtils.isEmpty(tip)) {
            startTips.setVisibility(View.GONE);
        } else {
            startTips.setText(tip);
            startTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The face comes from girlIndex, not from the slot index; circleTicker advances girlIndex
     * after this call.
     */
    private void showGirlFace(final int index) {
        MissionResponse.MissionGirlFace face = girlFaces.get(girlIndex);
        UserViewUtils.loadPlaceholderImage(AppContext.get(), face.getAppface(), 0, circleAvatars[index]);
        // Null city or intro become empty text, so a reused slot never keeps the previous face's
        // text.
        if(face.getCity() != null) {
            circleLocations[index].setText(face.getCity());
        }
        else {
            circleLocations[index].setText("");
        }
        if(face.getIntro() != null) {
            circleBubbles[index].setText(face.getIntro());
        }
        else {
            circleBubbles[index].setText("");
        }
        // The bubble starts hidden for each new face; only a tap on the avatar reveals it.
        circleBubbles[index].setVisibility(View.GONE);
        circleParents[index].setVisibility(View.VISIBLE);

        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 1f);
        // The slot grows from zero to full size over 2 seconds.
        ObjectAnimator ani1 = ObjectAnimator.ofPropertyValuesHolder(circleParents[index], pvhScaleX, pvhScaleY).setDuration(2000);
        ani1.setInterpolator(new LinearInterpolator());
        ani1.start();

        // After 6 seconds the slot is hidden and given back to freeSlots. With a tick every 1.2
        // seconds, about 6 / 1.2 = 5 slots are busy at steady state.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                circleBubbles[index].setVisibility(View.GONE);
                circleParents[index].setVisibility(View.GONE);
                freeSlots.add(index);
            }
        }, 6000);
    }

    private void checkPermissionAndStart(final boolean isVideo) {
        // A cached room id means a call is in progress; it is switched to P2P, finished and its
        // channel left before matching.
        if (!TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid())) {
            AgoraManager.getInstance().changeCallType(AgoraManager.CallType.P2P);
            RoomInfoCache.finishGotoCallP2pCall();
            AgoraManager.getInstance().leaveChannel2();
        }
        // A false result from Navigator.checkRoomEntry ends the start attempt before any
        // permission prompt.
        if (!Navigator.checkRoomEntry(4)) {
            return;
        }
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // Any denied permission opens the system settings dialog instead of matching.
                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(LoveClubApplication.currentActivity).show();
            }

            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // The match request is sent only after all four permissions are granted, and two
                // analytics events record the user's sex.
                requestMatch();
                Analytics.trackEvent("analy_random_match_video_click", "" + UserLoginInfo.getInstance().getSex());
                Analytics.trackEventWithType("match_start", "video", "" + UserLoginInfo.getInstance().getSex());
            }
        }).checkPermission(LoveClubApplication.currentActivity, 100, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    private void startCircleTicker() {
        // Removing before posting keeps a single ticker chain when every resume triggers a fetch
        // and a new start.
        if (handler != null && girlFaces != null && girlFaces.size() != 0) {
            handler.removeCallbacks(circleTicker);
            handler.post(circleTicker);
        }
    }

    /**
     * Reschedules itself every 5 seconds while handler is non-null; onPause and onStop remove it,
     * and onResume removes it and posts it again.
     */
    private Runnable playNumRefresher = new Runnable() {
        @Override
        public void run() {
            refreshPlayNum();
            if (handler != null) handler.postDelayed(playNumRefresher, 5000);
        }
    };

    private Runnable circleTicker = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the chain; the next successful fetch restarts it.
            if (stopped) return;
            if (freeSlots.size() > 0) {
                // index is a position in freeSlots and location is the slot number stored there.
                int index = (int) (Math.random() * freeSlots.size());
                int location = freeSlots.get(index);
                showGirlFace(location);
                // remove(int) removes by position, not by value. With freeSlots [2, 4, 5] and
                // index 1, slot 4 is shown and [2, 5] remains.
                freeSlots.remove(index);

                girlIndex++;
                if (girlIndex >= girlFaces.size()) {
                    girlIndex = 0;
                }
            }
            // When no slot is free, it just waits another 1.2 seconds and tries again.
            handler.postDelayed(this, 1200);
        }
    };

    private void initViews() {
        topLayout = (ConstraintLayout) findViewById(R.id.cl_top_layout);
        // The cast requires the top layout's parent to be a LinearLayout. The margin uses the
        // height stored by initImmersionBar and stays 0 if that has not run yet.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        params.topMargin = statusBarHeight;
        backButton = findViewById(R.id.mission_back);
        backButton.setOnClickListener(this);

        findViewById(R.id.mission_logs_btn).setOnClickListener(this);

        startLottie = (LottieAnimationView) findViewById(R.id.start_match_lottie);

    }

    @Override
    protected void initImmersionBar() {
        StatusBarHelper bar = StatusBarHelper.with(this);
        bar.statusBarDarkFont(false, 0.2f);
        bar.init();
        // Stores the status bar height that initViews applies as the top margin.
        statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
    }

    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mission_back) {
            finish();
        } else if (id == R.id.mission_logs_btn) {
            Intent intent = new Intent(activityRef.get(), MissionLogsActivity.class);
            // The logs screen gets the same type code that the match request sends.
            intent.putExtra("type", matchType == CallType.AUDIO ? "3" : "4");
            startActivity(intent);
            Analytics.trackEvent("analy_random_match_history_click", "" + UserLoginInfo.getInstance().getSex());
        }
        else if(id == R.id.mission_start_btn) {
            checkPermissionAndStart(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The rotation is restarted only if it had already started, so a paused screen stays
        // still.
        if(rotateAnimation != null && circleView != null && rotateAnimation.hasStarted()) {
            circleView.clearAnimation();
            circleView.startAnimation(rotateAnimation);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_video);
        activityRef = new WeakReference<Activity>(this);
        Window window = getWindow();
        // Keeps the screen on while this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initCircleViews creates the handler that onResume and the ticker depend on, so both
        // calls must run before the first resume.
        initViews();
        initCircleViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clearing handler also stops playNumRefresher, whose repost checks for null.
            handler.removeCallbacks(circleTicker);
            handler = null;
        }
    }

    @Override
    protected void onPause() {
        // Pausing stops the rotation and the play-number refresher but leaves circleTicker running
        // until onStop sets stopped.
        super.onPause();
        if(circleView != null) {
            circleView.clearAnimation();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(playNumRefresher);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the fetch so that the ticker restarted by applyMissionData is not stopped
        // at once.
        stopped = false;
        startLottie.playAnimation();
        if (rotateAnimation != null) {
            if(circleView != null) {
                circleView.clearAnimation();
                circleView.startAnimation(rotateAnimation);
            }
        }

        fetchMissionData();

        if (handler != null) {
            handler.removeCallbacks(playNumRefresher);
            handler.post(playNumRefresher);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The ticker is halted through this flag on its next tick rather than by removing its
        // callback.
        stopped = true;
        if(circleView != null) {
            circleView.clearAnimation();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }

        if(startLottie != null) {
            if(startLottie.isAnimating()) {
                // The start animation is paused only if it is playing; onResume plays it again.
                startLottie.pauseAnimation();
            }
        }

        if (handler != null) {
            handler.removeCallbacks(playNumRefresher);
        }
    }

}
