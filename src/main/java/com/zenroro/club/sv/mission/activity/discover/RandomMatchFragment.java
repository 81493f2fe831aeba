/*
 * Drives a random-match screen: a rotating circle where six avatar slots pop in and out, an online
 * count that changes every five seconds, and one or two tabs that choose voice or video matching.
 * After initViews binds the views and creates the Handler, resumeMission fetches mission data from
 * the server. A successful fetch stores the faces, app face and online range, rebuilds the tabs
 * and starts the slot loop. Two Runnables share the Handler: playNumTask rewrites the count every
 * 5000 ms and slotTask fills a free slot every 1200 ms. Pressing start checks room entry and
 * permissions for the selected tab, then asks the server for a match and acts on the result code.
 */
package com.zenroro.club.sv.mission.activity.discover;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.view.BaseFragment;
import com.zenroro.club.sv.base.ui.view.bubbleview.BubbleTextView;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.MissionResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 随机匹配
 */

public class RandomMatchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The four slot arrays are parallel: index i in each refers to the same one of six slots
     * around the circle, all bound in initViews.
     */
    private View[] circleParents = new View[6];
    private ImageView[] appFaceViews = new ImageView[6];
    private TextView[] locationViews = new TextView[6];
    private BubbleTextView[] bubbleViews = new BubbleTextView[6];
    private TextView circleNumText;
    /**
     * Indices of slots not showing a face. initViews fills it with 0..5, slotTask removes an index
     * when it shows that slot, and showGirlSlot adds it back 6000 ms later.
     */
    private List<Integer> freeSlots = new ArrayList<>();
    private TextView[] tabViews = new TextView[2];
    private View tabLine;
    /**
     * Stays -1 until the first selectTab call, so the start button does nothing before the tabs
     * are built.
     */
    private int selectedTab = -1;
    private TextView startBtnTips;
    private RotateAnimation circleAnimation;
    private View circleView;
    private View rootView;
    /**
     * Faces cycled through the slots; replaced on each successful load, with girlIndex reset to 0
     * so it stays within the new list.
     */
    private List<MissionResponse.MissionGirlFace> girlFaces;
    /**
     * Passed as the appface extra to MissionApplyActivity when a match request succeeds.
     */
    private String appFace;
    /**
     * Created in initViews and set to null in onDestroy; the null checks around its uses rely on
     * that order.
     */
    private Handler handler;

    @Override
    protected void pauseMission() {
        super.pauseMission();
        // Setting paused makes slotTask return without reposting itself, so the slot loop ends
        // without removeCallbacks; only the count task has to be removed.
        paused = true;
        if(circleView != null) {
            circleView.clearAnimation();
        }
        if(circleAnimation != null) {
            circleAnimation.cancel();
        }
        if(handler != null) {
            handler.removeCallbacks(playNumTask);
        }
    }

    @Override
    protected void resumeMission() {
        super.resumeMission();
        paused = false;
        if(circleAnimation != null && circleView != null) {
            circleView.clearAnimation();
            circleView.startAnimation(circleAnimation);
        }
        // The slot loop restarts only through this load's success path, which calls startSlotLoop.
        loadMissionData();
        if(handler != null) {
            // Removing before posting keeps a single playNumTask chain; two chains would each
            // repost every 5000 ms and refresh the count twice as often.
            handler.removeCallbacks(playNumTask);
            handler.post(playNumTask);
        }
    }

    /**
     * Two values, min and max, read by refreshPlayNum; any other length leaves the count
     * untouched.
     */
    private int[] onlineRange;
    /**
     * Set by the permission callbacks just before they call requestMatch, which reads it.
     */
    private CallType matchType;
    private boolean paused = false;
    /**
     * True while a match request is in flight, so repeated taps send only one request; both
     * callbacks clear it before doing anything else.
     */
    private boolean requesting;

    private void requestMatch() {
        if(requesting) {
            return;
        }
        requesting = true;
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        String type = "";
        // Server type code: 3 for audio, 4 for anything else, matching the codes updateTabs reads
        // from the tab types.
        if(matchType == CallType.AUDIO) {
            type = "3";
        }else {
            type = "4";
        }
        params.put("type", type);
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/ask"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                requesting = false;
                super.onFailure(throwable);
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                requesting = false;
                // Result 1 opens the apply screen with the stored app face, -10008 opens the pay
                // dialog, and any other result shows the server message as a toast.
                if(response.getResult() == 1) {
                    Intent intent = new Intent(LoveClubApplication.currentActivity, MissionApplyActivity.class);
                    intent.putExtra("appface", appFace);
                    startActivity(intent);
                }else if(response.getResult() == -10008) {
                    Navigator.openPayDialog();
                }else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the mission data; on success with non-null data it hands it to showMissionData,
     * which drives the tabs, the count and the slots.
     */
    private void loadMissionData() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/"), requestParams, new HttpResponseCallback(MissionResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                UserViewUtils.showToast(UserViewUtils.getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if(response.getResult() == 1) {
                    MissionResponse missionResponse = (MissionResponse) response;
                    if(missionResponse.getData() != null) {
                        showMissionData(missionResponse.getData());
                    }
                }else {
                    // Result -3 shows the server message in a dialog with a single dismiss button
                    // instead of a toast. If building or showing the dialog throws, the error is
                    // logged and the code falls through to the toast.
                    if(response.getResult() == -3) {
                        try {
                            final CommonDialog dlg = new CommonDialog(LoveClubApplication.currentActivity);
                            dlg.setMessage(response.getMsg());
                            dlg.setPositiveButton(UserViewUtils.getString(R.string.understood), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dlg.dismiss();
                                }
                            });
                            dlg.show();
                            return;
                        }catch (Exception e) {
                            LogUtil.getInstance().error(e);
                        }
                    }
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Hides the tabs, line, tips and count. When types is non-empty, it shows tab i for types[i]:
     * 3 gives a voice tab tagged with voiceTips, and any other value gives a video tab tagged with
     * videoTips. A null tips string leaves any earlier tag on that tab. initViews calls it with
     * all nulls, so everything starts hidden.
     */
    private void updateTabs(final int[] types, String videoTips, String voiceTips, final int[] onlineRange) {
        tabViews[0].setVisibility(View.INVISIBLE);
        tabViews[1].setVisibility(View.INVISIBLE);
        tabLine.setVisibility(View.INVISIBLE);
        startBtnTips.setVisibility(View.GONE);
        circleNumText.setVisibility(View.INVISIBLE);
        if(types != null && types.length > 0) {
            final int len = types.length;
            tabLine.setVisibility(View.VISIBLE);
            this.onlineRange = onlineRange;
            // Restarting the count task shows a number at once instead of up to 5000 ms later, and
            // makes the count visible again.
            if(handler != null) {
                handler.removeCallbacks(playNumTask);
                handler.post(playNumTask);
            }
            for(int i = 0;i < len;i++) {
                if(types[i] == 3) {
                    tabViews[i].setText(UserViewUtils.getString(R.string.voice_chat));
                    if(voiceTips != null) {
                        tabViews[i].setTag(voiceTips);
                    }
                }else {
                    tabViews[i].setText(UserViewUtils.getString(R.string.video_chat));
                    if(videoTips != null) {
                        tabViews[i].setTag(videoTips);
                    }
                }
                tabViews[i].setVisibility(View.VISIBLE);
            }
            // A previous selection within the new tab count is kept. Because selectTab returns
            // early for the current tab, updateTabHint is called directly so the hint follows the
            // new tags. Example: selectedTab 1 with a single type falls back to tab 0.
            if(selectedTab >= 0 && selectedTab < len) {
                selectTab(selectedTab);
                updateTabHint(selectedTab);
            }else {
                selectTab(0);
                updateTabHint(0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mission_start_btn: {
                // The request type comes from the selected tab's label: video when it equals the
                // video_chat string that updateTabs set, audio otherwise.
                if(selectedTab >= 0 && selectedTab < tabViews.length) {
                    String typeTxt = tabViews[selectedTab].getText().toString();
                    if(typeTxt.equals(UserViewUtils.getString(R.string.video_chat))) {
                        checkPermissionAndMatch(true);
                    }else {
                        checkPermissionAndMatch(false);
                    }
                }
                break;
            }
            case R.id.mission_tab1: {
                selectTab(0);
                break;
            }
            case R.id.mission_tab2: {
                selectTab(1);
                break;
            }
        }
    }

    /**
     * Refreshes the count and reposts itself every 5000 ms while the Handler exists; pauseMission
     * and onStop stop it with removeCallbacks.
     */
    private Runnable playNumTask = new Runnable() {
        @Override
        public void run() {
            refreshPlayNum();
            if(handler != null) {
                handler.postDelayed(playNumTask, 5000);
            }
        }
    };

    /**
     * Every 1200 ms it shows the face at girlIndex in a random free slot and advances girlIndex,
     * wrapping to 0; with three faces the order is 0, 1, 2, 0. When no slot is free it only
     * reschedules, and when paused it returns without reposting, which ends the loop.
     */
    private Runnable slotTask = new Runnable() {
        @Override
        public void run() {
            if(paused) {
                return;
            }
            if(freeSlots.size() > 0) {
                // Math.random() is below 1, so index falls between 0 and size - 1.
                int index = (int) (Math.random() * freeSlots.size());
                int pos = freeSlots.get(index);
                showGirlSlot(pos);
                // index is a primitive int, so this removes by position, not the Integer value
                // pos.
                freeSlots.remove(index);
                girlIndex++;
                if(girlIndex >= girlFaces.size()) {
                    girlIndex = 0;
                }
            }
            handler.postDelayed(slotTask, 1200);
        }
    };

    private int girlIndex;
    /**
     * Requires a non-empty face list and a live Handler, since slotTask indexes girlFaces.
     * Removing before posting keeps one loop running when data is reloaded.
     */
    private void startSlotLoop() {
        if(girlFaces == null || girlFaces.size() == 0 || handler == null) {
            return;
        }
        handler.removeCallbacks(slotTask);
        handler.post(slotTask);
    }

    /**
     * Stops unless Navigator.checkRoomEntry(4) allows entry. Video asks for camera, microphone and
     * storage permissions, and audio the same without camera. On grant the callback sets
     * matchType, requests the match and logs an analytics event with the user's sex; on refusal
     * the library's settings dialog is shown.
     */
    private void checkPermissionAndMatch(boolean video) {
        if(!Navigator.checkRoomEntry(4)) {
            return;
        }
        if(video) {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onFailed(int i, List<String> list) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(LoveClubApplication.currentActivity).show();
                }

                @Override
                public void onSucceed(int i, List<String> list) {
                    matchType = CallType.VIDEO;
                    requestMatch();
                    Analytics.onEvent("analy_random_match_video_click", ""+ UserLoginInfo.getInstance().getSex());
                }
            }).checkPermission(LoveClubApplication.currentActivity, 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onFailed(int i, List<String> list) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(LoveClubApplication.currentActivity).show();
                }

                @Override
                public void onSucceed(int i, List<String> list) {
                    matchType = CallType.AUDIO;
                    requestMatch();
                    Analytics.onEvent("analy_random_match_audio_click", ""+ UserLoginInfo.getInstance().getSex());
                }
            }).checkPermission(LoveClubApplication.currentActivity, 100, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void refreshPlayNum() {
        // Without a two-value range the count is not written and stays hidden from updateTabs.
        if(onlineRange != null && onlineRange.length == 2) {
            circleNumText.setVisibility(View.VISIBLE);
            Random random = new Random();
            // nextInt(max - min) + min yields min to max - 1, e.g. {100, 200} gives 100..199.
            // Equal values use a bound of 1 and give min.
            int count = random.nextInt(Math.max(1, onlineRange[1] - onlineRange[0])) + onlineRange[0];
            circleNumText.setText(String.format(UserViewUtils.getString(R.string.play_num), count));
        }
    }

    /**
     * Shows the tips string stored as tab pos's tag under the start button, or hides the tips line
     * when that tab has no tag.
     */
    private void updateTabHint(int pos) {
        String tag = (String) tabViews[pos].getTag();
        if(tag != null) {
            startBtnTips.setText(tag);
            startBtnTips.setVisibility(View.VISIBLE);
        }else {
            startBtnTips.setVisibility(View.GONE);
        }
    }

    /**
     * Animates both tabs over 200 ms: the chosen tab grows from scale 1 to 1.3 and turns white,
     * and the other shrinks from 1.3 to 1 and turns gray. Choosing tab 0 slides both tabs from -79
     * dp to 0; choosing tab 1 slides tab 0 from 0 to -79 dp.
     */
    private void selectTab(int pos) {
        // Returning early avoids replaying the animation, whose start and end scales assume the
        // tab actually changes.
        if(selectedTab == pos) {
            return;
        }
        selectedTab = pos;
        if(pos == 0) {
            PropertyValuesHolder left = PropertyValuesHolder.ofFloat("translationX", -ScreenUtil.dip2px(79), 0);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(tabViews[0], left, scaleX, scaleY).setDuration(200);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
            tabViews[0].setTextColor(getResources().getColor(R.color.white));
            left = PropertyValuesHolder.ofFloat("translationX", -ScreenUtil.dip2px(79), 0);
            scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.3f, 1f);
            scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.3f, 1f);
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(tabViews[1], left, scaleX, scaleY).setDuration(200);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
            tabViews[1].setTextColor(getResources().getColor(R.color.gray_99));

        }else {
            PropertyValuesHolder left = PropertyValuesHolder.ofFloat("translationX", 0, -ScreenUtil.dip2px(79));
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.3f, 1f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.3f, 1f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(tabViews[0], left, scaleX, scaleY).setDuration(200);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
            tabViews[0].setTextColor(getResources().getColor(R.color.gray_99));

            left = PropertyValuesHolder.ofFloat("translationX", 1.25f, 0, -ScreenUtil.dip2px(79));
            scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f);
            scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f);
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(tabViews[1], left, scaleX, scaleY).setDuration(200);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
            tabViews[1].setTextColor(getResources().getColor(R.color.white));
        }
        updateTabHint(pos);
    }

    /**
     * Must run before any other method, because it creates the Handler and binds every view the
     * other methods use.
     */
    private void initViews(View body) {
        handler = new Handler();
        // One full turn about the view's centre every 40 s at constant speed; repeat count -1 is
        // Animation.INFINITE, so it only stops when cleared or cancelled.
        circleAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator novaInterpolator = new LinearInterpolator();
        circleAnimation.setInterpolator(novaInterpolator);
        circleAnimation.setDuration(40_000);
        circleAnimation.setRepeatCount(-1);
        circleAnimation.setFillAfter(false);

        circleNumText = (TextView) body.findViewById(R.id.mission_circle_num);
        circleView = body.findViewById(R.id.mission_circle_view);

        circleParents[0] = body.findViewById(R.id.mission_circle_appface_parent1);
        circleParents[1] = body.findViewById(R.id.mission_circle_appface_parent2);
        circleParents[2] = body.findViewById(R.id.mission_circle_appface_parent3);
        circleParents[3] = body.findViewById(R.id.mission_circle_appface_parent4);
        circleParents[4] = body.findViewById(R.id.mission_circle_appface_parent5);
        circleParents[5] = body.findViewById(R.id.mission_circle_appface_parent6);

        locationViews[0] = (TextView) body.findViewById(R.id.mission_circle_location1);
        locationViews[1] = (TextView) body.findViewById(R.id.mission_circle_location2);
        locationViews[2] = (TextView) body.findViewById(R.id.mission_circle_location3);
        locationViews[3] = (TextView) body.findViewById(R.id.mission_circle_location4);
        locationViews[4] = (TextView) body.findViewById(R.id.mission_circle_location5);
        locationViews[5] = (TextView) body.findViewById(R.id.mission_circle_location6);

        appFaceViews[0] = (ImageView) body.findViewById(R.id.mission_circle_appface1);
        appFaceViews[1] = (ImageView) body.findViewById(R.id.mission_circle_appface2);
        appFaceViews[2] = (ImageView) body.findViewById(R.id.mission_circle_appface3);
        appFaceViews[3] = (ImageView) body.findViewById(R.id.mission_circle_appface4);
        appFaceViews[4] = (ImageView) body.findViewById(R.id.mission_circle_appface5);
        appFaceViews[5] = (ImageView) body.findViewById(R.id.mission_circle_appface6);

        bubbleViews[0] = (BubbleTextView) body.findViewById(R.id.mission_circle_bubble1);
        bubbleViews[1] = (BubbleTextView) body.findViewById(R.id.mission_circle_bubble2);
        bubbleViews[2] = (BubbleTextView) body.findViewById(R.id.mission_circle_bubble3);
        bubbleViews[3] = (BubbleTextView) body.findViewById(R.id.mission_circle_bubble4);
        bubbleViews[4] = (BubbleTextView) body.findViewById(R.id.mission_circle_bubble5);
        bubbleViews[5] = (BubbleTextView) body.findViewById(R.id.mission_circle_bubble6);

        // Every slot starts hidden and free. Tapping a face reveals its bubble, which showGirlSlot
        // hides again when the slot is reused or 6000 ms after it appears.
        for(int i = 0;i < appFaceViews.length;i++) {
            circleParents[i].setVisibility(View.GONE);
            bubbleViews[i].setVisibility(View.GONE);
            freeSlots.add(i);
            final int index = i;
            appFaceViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bubbleViews[index].setVisibility(View.VISIBLE);
                }
            });
        }

        startButton = body.findViewById(R.id.mission_start_btn);
        startButton.setOnClickListener(this);
        startBtnTips = (TextView) body.findViewById(R.id.mission_start_btn_tips);

        tabViews[0] = (TextView) body.findViewById(R.id.mission_tab1);
        tabViews[1] = (TextView) body.findViewById(R.id.mission_tab2);
        tabLine = body.findViewById(R.id.mission_tab_line);

        tabViews[0].setOnClickListener(this);
        tabViews[1].setOnClickListener(this);

        updateTabs(null, null, null, null);
    }

    @Override
    public void prepareContent() {
    }

    public static RandomMatchFragment newInstance(final int isFeed) {
        Bundle b = new Bundle();
        b.putInt("isFeed", isFeed);
        RandomMatchFragment f = new RandomMatchFragment();
        f.setArguments(b);
        return f;
    }

    private View startButton;

    /**
     * Fills slot pos with the face at girlIndex, using empty text for a null city or intro, then
     * scales the slot in from 0 to full size over 2000 ms with the bubble hidden. After 6000 ms
     * the slot and bubble are hidden and pos goes back into freeSlots, five 1200 ms ticks after
     * slotTask took it out.
     */
    private void showGirlSlot(final int pos) {
        MissionResponse.MissionGirlFace info = girlFaces.get(girlIndex);
        UserViewUtils.loadCircleImage(AppContext.getContext(), info.getAppface(), 0, appFaceViews[pos]);
        if(info.getCity() != null) {
            locationViews[pos].setText(info.getCity());
        }else {
            locationViews[pos].setText("");
        }
        if(info.getIntro() != null) {
            bubbleViews[pos].setText(info.getIntro());
        }else {
            bubbleViews[pos].setText("");
        }
        bubbleViews[pos].setVisibility(View.GONE);
        circleParents[pos].setVisibility(View.VISIBLE);

        PropertyValuesHolder x = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(circleParents[pos], x, y).setDuration(2000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleViews[pos].setVisibility(View.GONE);
                circleParents[pos].setVisibility(View.GONE);
                freeSlots.add(pos);
            }
        }, 6_000);
    }

    /**
     * onlineRange is also set inside updateTabs, but only when types is non-empty; setting it here
     * keeps the count range even when no tabs come back.
     */
    private void showMissionData(final MissionResponse.MissionData data) {
        girlFaces = data.getGirl_face();
        girlIndex = 0;
        appFace = data.getAppface();
        onlineRange = data.getOnline();
        updateTabs(data.getType(), data.getVideo_txt(), data.getVoice_txt(), data.getOnline());
        startSlotLoop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_random_match, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new WeakReference<>(getActivity());
        this.rootView = view;
        initViews(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Restarts the rotation only if it had already started, so a configuration change before
        // the first resume does not start it early.
        if(circleAnimation != null && circleView != null && circleAnimation.hasStarted()) {
            circleView.clearAnimation();
            circleView.startAnimation(circleAnimation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same teardown as pauseMission: the paused flag ends slotTask at its next tick, and the
        // count task is removed.
        paused = true;
        if(circleView != null) {
            circleView.clearAnimation();
        }
        if(circleAnimation != null) {
            circleAnimation.cancel();
        }
        if(handler != null) {
            handler.removeCallbacks(playNumTask);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // slotTask is removed before the Handler is dropped, so no queued slot tick runs after the
        // fragment is destroyed.
        if(handler != null) {
            handler.removeCallbacks(slotTask);
            handler = null;
        }
    }
}
