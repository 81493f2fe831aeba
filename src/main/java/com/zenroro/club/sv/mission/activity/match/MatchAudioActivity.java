/*
 * Runs the random voice-match screen: each time it resumes it fetches mission data from
 * /social/mission/, and one Handler then drives two loops, a 5-second online-count refresh drawn
 * from a server-sent range and a 1.2-second rotation that pops girl avatars into six fixed slots,
 * each hidden and freed again after 6 seconds. The slot loop shares availableSlots (free slot
 * indices), faceIndex (cursor into girlFaces) and the stopped flag. The start button goes through
 * a live-room exit, an entry check and a permission check, then asks /social/mission/ask for a
 * match and opens the apply screen on success. onCreate must bind views and create the Handler
 * before onResume posts any task.
 */
package com.zenroro.club.sv.mission.activity.match;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenroro.club.sv.util.StatusBarHelper;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.bubbleview.BubbleTextView;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.MissionResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.mission.activity.MissionLogsActivity;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/** 随机语音页*/
public class MatchAudioActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and read only in onClick, where it is the context for the Intent to the logs
     * screen.
     */
    private WeakReference<Activity> activityRef;
    /** 返回按钮 */
    private ImageView backButton;
    /** 顶部区域 */
    private ConstraintLayout topLayout;
    /** 状态栏高度 */
    private int statusBarHeight;
    /**
     * Both Lottie views are played in every onResume and cancelled in onStop if they are still
     * running.
     */
    private LottieAnimationView audioLottie;
    private LottieAnimationView startLottie;

    /** 主播头像背景 */
    private View[] appFaceParents = new View[6];
    /** 主播头像 */
    private ImageView[] appFaceImages = new ImageView[6];
    /** 主播地址 */
    private TextView[] locationTexts = new TextView[6];
    /** 主播冒泡文字 */
    private BubbleTextView[] bubbleTexts = new BubbleTextView[6];
    /**
     * Only touched in onPause, where any animation on it is cleared.
     */
    private View circleView;
    /**
     * Created in bindCircleViews and set to null in onDestroy after faceRotator is removed;
     * onlineCountTicker checks it for null before posting itself again.
     */
    private Handler handler;
    /** 可用头像位置 */
    private List<Integer> availableSlots = new ArrayList<>();
    /** 在线人数范围，在两数之间取随机数 */
    private int[] onlineRange;
    /** 在线人数 */
    private TextView circleNumText;
    /** 开始按钮 */
    private View startButton;
    /** 开始按钮下的文字 */
    private TextView startTipsText;
    /** 女孩头像 */
    private List<MissionResponse.MissionGirlFace> girlFaces;
    /** 记录展示到哪个女孩头像 */
    private int faceIndex;
    /** 传给匹配申请页的头像 */
    private String appFace;
    /** 匹配类型 语音/视频 */
    private CallType matchType = CallType.AUDIO;
    /**
     * Blocks repeat taps while a match request is in flight; both callbacks reset it, so a new
     * attempt is possible after every response.
     */
    private boolean requesting = false;
    /** 是否隐藏 */
    private boolean stopped;

    /**
     * Sends the user params plus a type code (3 for audio, 4 for video) and branches on the result
     * code: 1 opens MissionApplyActivity with appFace, which stays null until applyMissionData has
     * run; -10008 opens the pay dialog; any other code shows the server message as a toast.
     */
    private void requestMatch() {
        if (requesting) return;
        requesting = true;
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // type id 3：语音 4：视频
        params.put("type", matchType == CallType.AUDIO ? "3" : "4");
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/ask"),
                new RequestParams(params),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable e) {
                        requesting = false;
                        super.onFailure(e);
                        // 网络错误
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        requesting = false;

                        // appFace comes from the latest mission data load, so the apply screen
                        // shows the avatar sent by the server for this session.
                        if (response.getResult() == 1) {
                            // 匹配
                            Intent intent = new Intent(LoveClubApplication.currentActivity, MissionApplyActivity.class);
                            intent.putExtra("appface", appFace);
                            startActivity(intent);
                        } else if (response.getResult() == -10008) {
                            Navigator.openPayDialog();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }

                });
    }

    /**
     * Called on every onResume; a result of 1 with data hands off to applyMissionData, which also
     * restarts the avatar rotation.
     */
    private void loadMissionInfo() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/"),
                new RequestParams(params),
                new HttpResponseCallback(MissionResponse.class) {
                    @Override
                    public void onFailure(Throwable e) {
                        // 网络错误
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if(response.getResult() == 1){
                            MissionResponse missionResponse = (MissionResponse) response;
                            if (missionResponse.getData() != null) {
                                applyMissionData(missionResponse.getData());
                            }
                        } else {
                            // Result -3 shows the server message in a dialog with a single dismiss
                            // button instead of a toast.
                            if(response.getResult() == -3){
                                try {
                                    final CommonDialog commonDialog = new CommonDialog(LoveClubApplication.currentActivity);
                                    commonDialog.setMessage(response.getMsg());
                                    commonDialog.setPositiveButton(UserViewUtils.getString4(R.string.understood), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            commonDialog.dismiss();
                                        }
                                    });
                                    commonDialog.show();
                                    // Returning here skips the toast below; if building or showing
                                    // the dialog throws, the error is logged and control falls
                                    // through to the toast, so the message is still shown.
                                    return;
                                } catch (Exception e) {
                                    LogUtil.getInstance().error(e);
                                }
                            }
                            UserViewUtils.showToast(response.getMsg());
                        }

                    }
                });
    }

    /** 绑定view */
    private void bindCircleViews() {
        // bindCircleViews runs from onCreate, so the Handler exists before onResume posts the
        // online-count ticker.
        handler = new Handler();
        circleNumText = findViewById(R.id.mission_circle_num);
        circleView = findViewById(R.id.mission_circle_view);

        appFaceParents[0] = findViewById(R.id.mission_circle_appface_parent1);
        appFaceParents[1] = findViewById(R.id.mission_circle_appface_parent2);
        appFaceParents[2] = findViewById(R.id.mission_circle_appface_parent3);
        appFaceParents[3] = findViewById(R.id.mission_circle_appface_parent4);
        appFaceParents[4] = findViewById(R.id.mission_circle_appface_parent5);
        appFaceParents[5] = findViewById(R.id.mission_circle_appface_parent6);

        locationTexts[0] = findViewById(R.id.mission_circle_location1);
        locationTexts[1] = findViewById(R.id.mission_circle_location2);
        locationTexts[2] = findViewById(R.id.mission_circle_location3);
        locationTexts[3] = findViewById(R.id.mission_circle_location4);
        locationTexts[4] = findViewById(R.id.mission_circle_location5);
        locationTexts[5] = findViewById(R.id.mission_circle_location6);

        appFaceImages[0] = findViewById(R.id.mission_circle_appface1);
        appFaceImages[1] = findViewById(R.id.mission_circle_appface2);
        appFaceImages[2] = findViewById(R.id.mission_circle_appface3);
        appFaceImages[3] = findViewById(R.id.mission_circle_appface4);
        appFaceImages[4] = findViewById(R.id.mission_circle_appface5);
        appFaceImages[5] = findViewById(R.id.mission_circle_appface6);

        bubbleTexts[0] = findViewById(R.id.mission_circle_bubble1);
        bubbleTexts[1] = findViewById(R.id.mission_circle_bubble2);
        bubbleTexts[2] = findViewById(R.id.mission_circle_bubble3);
        bubbleTexts[3] = findViewById(R.id.mission_circle_bubble4);
        bubbleTexts[4] = findViewById(R.id.mission_circle_bubble5);
        bubbleTexts[5] = findViewById(R.id.mission_circle_bubble6);

        // Every slot starts hidden and free, so availableSlots begins as [0, 1, 2, 3, 4, 5];
        // bindCircleViews runs only from onCreate, so the list is filled once.
        for (int i = 0; i < appFaceImages.length; i++) {
            appFaceParents[i].setVisibility(View.GONE);
            bubbleTexts[i].setVisibility(View.GONE);
            // 记录可用空间
            availableSlots.add(i);
            // The loop variable is copied to a final local so each listener refers to its own
            // slot.
            final int index = i;
            appFaceImages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击头像时显示冒泡文字
                    bubbleTexts[index].setVisibility(View.VISIBLE);

                }
            });
        }

        startButton = findViewById(R.id.mission_start_btn);
        startButton.setOnClickListener(this);
        startTipsText = findViewById(R.id.mission_start_btn_tips);
    }

    /**
     * 显示遇见程序相关数据
     */
    private void applyMissionData(MissionResponse.MissionData missionData) {
        // 设置遇见在线人数、头像数据
        girlFaces = missionData.getGirl_face();
        // Resetting the cursor makes every reload start again from the first face in the new list.
        faceIndex = 0;
        appFace = missionData.getAppface();
        onlineRange = missionData.getOnline();
        // 设置前提文案
        showVideoText(missionData.getVideo_txt());
        // Called on every successful load; startFaceRotation removes any pending rotation before
        // posting, so repeated resumes do not stack rotation loops.
        startFaceRotation();
    }

    /**
     * Reschedules itself every 5 seconds for as long as the Handler exists; onPause and onStop
     * remove it and onResume posts it again.
     */
    private Runnable onlineCountTicker = new Runnable() {
        @Override
        public void run() {
            refreshOnlineCount();
            if (handler != null) {
                // 每5s轮训一次
                handler.postDelayed(onlineCountTicker, 5000L);
            }
        }
    };

    /**
     * 在线人数轮训
     */
    private void refreshOnlineCount() {
        // Only a two-element range is used; otherwise the count view keeps its current visibility
        // and text.
        if (onlineRange != null && onlineRange.length == 2) {
            circleNumText.setVisibility(View.VISIBLE);
            Random random = new Random();
            // Random.nextInt needs a positive bound, so equal values use a bound of 1 and give the
            // first value. The upper value is never drawn: {100, 200} gives 100 to 199.
            int onlineCount = random.nextInt(Math.max(1, onlineRange[1] - onlineRange[0])) + onlineRange[0];
            circleNumText.setText(String.format(UserViewUtils.getString4(R.string.play_num), onlineCount));
        }
    }

    /**
     * 展示视频说明文案
     */
    private void showVideoText(String videoText) {
        // 配置开始按钮文案为空时，不展示开始文案
        if (TextUtils.isEmpty(videoText)) {
            // An empty or null text hides the tips view rather than showing an empty line.
            startTipsText.setVisibility(View.GONE);
        } else {
            startTipsText.setText(videoText);
            startTipsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示女孩app中的头像，城市等信息，在预定好的区域随机展示
     */
    private void showGirlFace(final int index) {
        // index is the screen slot, while the face data comes from the shared faceIndex cursor,
        // which faceRotator advances after this call.
        MissionResponse.MissionGirlFace girlFace = girlFaces.get(faceIndex);
        UserViewUtils.loadPlaceholderImage(AppContext.getContext(), girlFace.getAppface(), 0, appFaceImages[index]);
        // Null city or intro is replaced by an empty string, so a reused slot never shows text
        // left over from the previous face.
        if (girlFace.getCity() != null) {
            locationTexts[index].setText(girlFace.getCity());
        } else {
            locationTexts[index].setText("");
        }
        if (girlFace.getIntro() != null) {
            bubbleTexts[index].setText(girlFace.getIntro());
        } else {
            bubbleTexts[index].setText("");
        }
        // Hides a bubble that a tap may have opened during the slot's previous use.
        bubbleTexts[index].setVisibility(View.GONE);
        appFaceParents[index].setVisibility(View.VISIBLE);
        // The slot grows from zero size to full size on both axes over 2 seconds at a constant
        // rate.
        PropertyValuesHolder pointX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1f);
        PropertyValuesHolder pointY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(appFaceParents[index], pointX, pointY).setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();

        // 6秒后消失
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleTexts[index].setVisibility(View.GONE);
                appFaceParents[index].setVisibility(View.GONE);
                // 添加可用位置
                availableSlots.add(index);
            }
        }, 6000L);
    }

    /**
     * 校验权限
     */
    private void checkPermissionAndMatch(boolean isVideo) {
        // When the user is in a live room, the call type is switched to P2P, the room is finished
        // and the channel is left before matching starts.
        if (AgoraManager.getInstance().isInLiveRoom()) {
            AgoraManager.getInstance().changeCallType(AgoraManager.CallType.P2P);
            RoomInfoCache.finishGotoCallP2pCall();
            AgoraManager.getInstance().leaveChannel2();
        }

        // If the entry check fails, nothing is requested and no permission prompt is shown.
        if (!Navigator.checkRoomEntry(4)) return;

        // Request code 100 covers microphone and storage access; on success the match request is
        // sent and two analytics events are logged with the user's sex, and on denial the system
        // permission settings screen is opened.
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                requestMatch();
                //语音随机匹配
                Analytics.trackEvent("analy_random_match_audio_click", ""+ UserLoginInfo.getInstance().getSex());
                Analytics.trackCategoryEvent("match_start", "voice",""+UserLoginInfo.getInstance().getSex());
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                com.yanzhenjie.permission.AndPermission.permissionSetting(LoveClubApplication.currentActivity).execute();
            }
        }).checkPermission(LoveClubApplication.currentActivity, 100,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Posts itself every 1.2 seconds until stopped is set in onStop; onResume clears stopped but
     * does not repost this runnable, so after a stop the loop only starts again through a
     * successful loadMissionInfo.
     */
    private Runnable faceRotator = new Runnable() {
        @Override
        public void run() {
            if (stopped) return;
            if (availableSlots.size() > 0) {
                // 随机取一个空闲位置
                int next = (int) (Math.random() * availableSlots.size());
                int index = availableSlots.get(next);
                showGirlFace(index);
                // 去掉已展示的位置
                availableSlots.remove(next);

                // 展示完最后一个后，重头展示女孩头像
                faceIndex++;
                // The cursor wraps around, so with three faces it runs 0, 1, 2, 0, and faces
                // repeat for as long as the loop runs.
                if (faceIndex >= girlFaces.size()) {
                    faceIndex = 0;
                }
            }
            // 每1.2秒展示一个女孩头像
            handler.postDelayed(faceRotator, 1200L);
        }
    };

    /**
     * 开始遇见女孩头像动画
     */
    private void startFaceRotation() {
        // With no faces or no Handler the rotation is not started, which also keeps the
        // girlFaces.get call in showGirlFace from running on an empty list.
        if (girlFaces == null || girlFaces.size() == 0) return;
        if (handler == null) return;
        // Removing before posting keeps exactly one rotation chain pending.
        handler.removeCallbacks(faceRotator);
        handler.post(faceRotator);
    }

    /**
     * 初始化所有view
     */
    private void initViews(){
        topLayout = findViewById(R.id.cl_top_layout);
        // The cast requires the top layout's parent to be a LinearLayout; the status-bar height
        // becomes its top margin so the top bar sits below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        backButton = findViewById(R.id.mission_back);
        backButton.setOnClickListener(this);

        findViewById(R.id.mission_logs_btn).setOnClickListener(this);
        audioLottie = findViewById(R.id.audio_lot);
        startLottie = findViewById(R.id.start_match_lottie);
    }

    /**
     * 初始化顶部状态栏
     */
    @Override
    protected void initImmersionBar() {
        StatusBarHelper bar = StatusBarHelper.with(this);
        bar.statusBarDarkFont(false, 0.2f);
        bar.init();
        // Stored for initViews, which applies it as the top margin of the top layout.
        statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
    }

    /**
     * 是否显示MissionView
     */
    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mission_back:
                finish();
                break;
            case R.id.mission_logs_btn:
                // 跳转到遇见历史界面
                Intent intent = new Intent(activityRef.get(), MissionLogsActivity.class);
                // Uses the same 3/4 type mapping as requestMatch, so the logs screen lists records
                // of the current match type.
                intent.putExtra("type", matchType == CallType.AUDIO ? "3" : "4");
                startActivity(intent);
                //随机匹配记录
                Analytics.trackEvent("analy_random_match_history_click",""+ UserLoginInfo.getInstance().getSex());
                break;
            case R.id.mission_start_btn:
                //开始匹配
                boolean isVideo = false;
                checkPermissionAndMatch(isVideo);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews and bindCircleViews, because both look up views
        // by id.
        this.setContentView(R.layout.activity_match_audio);
        activityRef = new WeakReference<Activity>(this);
        // Keeps the display on while this screen is showing its animations and waiting for a
        // match.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initViews();
        bindCircleViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // faceRotator is removed before the Handler is dropped; the later null checks in onPause
        // and onStop rely on this field being null.
        if (handler != null) {
            handler.removeCallbacks(faceRotator);
            handler = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (circleView != null) {
            circleView.clearAnimation();
        }
        if (handler != null) {
            // 不显示时，暂停轮训
            handler.removeCallbacks(onlineCountTicker);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing stopped lets faceRotator keep going once the mission load below restarts it.
        stopped = false;
        audioLottie.playAnimation();
        startLottie.playAnimation();
        loadMissionInfo();
        if (handler != null) {
            // 每5s轮训一次
            handler.removeCallbacks(onlineCountTicker);
            handler.post(onlineCountTicker);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting stopped makes faceRotator return on its next tick without posting itself again;
        // the ticker is removed here as well as in onPause.
        stopped = true;
        if(audioLottie != null && audioLottie.isAnimating()){
            audioLottie.cancelAnimation();
        }
        if(startLottie != null && startLottie.isAnimating()){
            startLottie.cancelAnimation();
        }
        if (handler != null) {
            handler.removeCallbacks(onlineCountTicker);
        }
    }

}
