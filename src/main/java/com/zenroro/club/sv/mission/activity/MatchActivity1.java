/*
 * Runs the match screen: it loads mission data from the server, shows one or two chat tabs (voice
 * or video), fills six circle slots with faces on a timer and refreshes a random online count.
 * onResume calls loadMission, whose reply goes through applyMissionData to setupTabs and
 * startShuffle; the start button checks permissions and then sends an ask request, opening
 * MissionApplyActivity on success. All timed work runs through one Handler made in onCreate, so
 * onCreate must run before any runnable is posted. The slot pool, face index, stopped flag and
 * in-flight flag are shared between the runnables and the callbacks.
 */
package com.zenroro.club.sv.mission.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.bubbleview.BubbleTextView;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.MissionResponse;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.yanzhenjie.permission.AndPermission;

import net.config.HttpResponseCallback;
import com.zenroro.club.sv.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MatchActivity1 extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate and set to null in onDestroy; the runnables and setupTabs check it
     * before posting.
     */
    private Handler handler;

    /**
     * These four arrays run in parallel: the same index 0–5 is one circle position, and initViews
     * fills them.
     */
    private View[] avatarParents = new View[6];
    private ImageView[] avatarViews = new ImageView[6];
    private TextView[] locationViews = new TextView[6];
    private BubbleTextView[] bubbleViews = new BubbleTextView[6];

    private List<MissionResponse.MissionGirlFace> girlFaces;
    /**
     * Slot indexes free to take a face. shuffleRunnable removes one, and the delayed task in
     * showGirl adds it back after 6 s.
     */
    private List<Integer> availableSlots = new ArrayList<>();
    /**
     * Index into girlFaces of the next face to show; it wraps to 0 after the last face.
     */
    private int currentFaceIndex;
    private TextView[] tabViews = new TextView[2];
    private TextView startTipView;
    private View startButton;
    /**
     * -1 until a tab is chosen. selectTab returns early when asked for the index it already holds.
     */
    private int selectedTab = -1;
    private TextView circleNumView;
    /**
     * Online range from the server as {low, high}; updatePlayNum ignores it unless it has exactly
     * two values.
     */
    private int[] onlineRange;
    private String appFace;
    /**
     * Blocks a second ask request while one is in flight; both callbacks clear it.
     */
    private boolean requesting = false;
    /**
     * True between onStop and onResume; while set, shuffleRunnable returns without rescheduling
     * itself.
     */
    private boolean stopped;
    /**
     * Set by the permission callback just before sendMatchRequest reads it.
     */
    private CallType matchType;
    private RotateAnimation rotateAnimation;
    private View circleView;
    private View tabLine;

    /**
     * Asks the server to join a match. Result 1 opens the waiting screen, -10008 opens the pay
     * dialog, and any other result shows the server message.
     */
    private void sendMatchRequest() {
        if (requesting) {
            return;
        }
        requesting = true;

        HashMap<String, String> map = UserViewUtils.buildUserParams();
        // Voice sends "3", matching the type code that setupTabs labels as voice; video sends "4".
        map.put("type", matchType == CallType.AUDIO ? "3" : "4");

        RequestParams requestParams = new RequestParams(map);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/ask"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Cleared first so the user can tap again whatever the outcome.
                requesting = false;

                if (response.getResult() == 1) {
                    Intent intent = new Intent(MatchActivity1.this, MissionApplyActivity.class);
                    // Only the user's own face is passed; no mission_type extra is set, so
                    // MissionApplyActivity keeps its 60-second wait.
                    intent.putExtra("appface", appFace);
                    startActivity(intent);
                } else if (response.getResult() == -10008) {
                    Navigator.openPayDialog();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                requesting = false;
                super.onFailure(error);
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    /**
     * Called on every onResume. A result of 1 with data rebuilds tabs and faces, -3 shows the
     * server message in a dialog, and anything else shows it as a toast.
     */
    private void loadMission() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        RequestParams requestParams = new RequestParams(map);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/"), requestParams, new HttpResponseCallback(MissionResponse.class) {

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    MissionResponse missionResponse = (MissionResponse) response;
                    if (missionResponse.getData() != null) {
                        applyMissionData(missionResponse.getData());
                    }
                } else if (response.getResult() == -3) {
                    // If building or showing the dialog throws, the message is shown as a toast
                    // instead.
                    try {
                        final CommonDialog dialog = new CommonDialog(MatchActivity1.this);
                        dialog.setMessage(response.getMsg());
                        dialog.setPositiveButton(UserViewUtils.getString4(R.string.understood), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        LogUtil.getInstance().error(e);
                        UserViewUtils.showToast(response.getMsg());
                    }
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }
        });
    }

    /**
     * Hides all tab UI first, so a null or empty type leaves it hidden; initViews relies on this
     * by passing nulls. Each tab's tip text is kept as its view tag for updateTip. The type array
     * may hold at most two entries, one per tab view.
     */
    private void setupTabs(int[] type, String video_txt, String voice_txt, int[] online) {
        tabViews[0].setVisibility(View.INVISIBLE);
        tabViews[1].setVisibility(View.INVISIBLE);
        tabLine.setVisibility(View.INVISIBLE);
        startTipView.setVisibility(View.GONE);
        circleNumView.setVisibility(View.INVISIBLE);

        if (type != null && type.length > 0) {
            int len = type.length;
            tabLine.setVisibility(View.VISIBLE);

            onlineRange = online;

            // Restarts the count loop so the new range shows at once instead of after up to 5 s.
            if (handler != null) {
                handler.removeCallbacks(refreshRunnable);
                handler.post(refreshRunnable);
            }

            for (int i = 0; i < len; ++i) {
                // Only code 3 means voice; any other value is labelled video.
                if (type[i] == 3) {
                    tabViews[i].setText(UserViewUtils.getString4(R.string.voice_chat));
                    if (voice_txt != null) {
                        tabViews[i].setTag(voice_txt);
                    }
                } else {
                    tabViews[i].setText(UserViewUtils.getString4(R.string.video_chat));
                    if (video_txt != null) {
                        tabViews[i].setTag(video_txt);
                    }
                }
                tabViews[i].setVisibility(View.VISIBLE);
            }

            // The earlier choice is kept if that tab still exists. updateTip is called here as
            // well because selectTab returns early for the current index, and the tags may have
            // just changed.
            if (selectedTab >= 0 && selectedTab < len) {
                selectTab(selectedTab);
                updateTip(selectedTab);
            } else {
                selectTab(0);
                updateTip(0);
            }
        }
    }

    private void applyMissionData(MissionResponse.MissionData data) {
        girlFaces = data.getGirl_face();
        currentFaceIndex = 0;
        appFace = data.getAppface();
        onlineRange = data.getOnline();

        setupTabs(data.getType(), data.getVideo_txt(), data.getVoice_txt(), data.getOnline());

        startShuffle();
    }

    /**
     * Shows a random online count in [onlineRange[0], onlineRange[1]). For {100, 200} it gives 100
     * to 199. Equal values use a bound of 1 and give the lower value.
     */
    private void updatePlayNum() {
        // Math.max keeps the bound at least 1. A reversed range such as {200, 100} gets bound 1
        // and always shows 200.
        if (onlineRange != null && onlineRange.length == 2) {
            circleNumView.setVisibility(View.VISIBLE);
            Random random = new Random();
            int playnum = random.nextInt(Math.max(1, onlineRange[1] - onlineRange[0])) + onlineRange[0];
            String numFormat = UserViewUtils.getString4(R.string.play_num);
            circleNumView.setText(String.format(numFormat, playnum));
        }
    }

    /**
     * Reads the tip text that setupTabs stored as the tab's tag; with no tag, the tip is hidden.
     */
    private void updateTip(int index) {
        String text = (String) tabViews[index].getTag();
        if (text != null) {
            startTipView.setText(text);
            startTipView.setVisibility(View.VISIBLE);
        } else {
            startTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Over 200 ms it grows the chosen tab to 1.3x in white and returns the other to 1.0x in gray.
     * Both tabs are also shifted: toward 0 for the first tab and toward -79 dp for the second.
     */
    private void selectTab(int index) {
        if (selectedTab == index) {
            return;
        }

        // Stored before animating, so repeated taps on the same tab return at the top.
        selectedTab = index;

        if (index == 0) {
            PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationX", -ScreenUtil.dip2px(79), 0);
            PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f);
            PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f);
            ObjectAnimator ojvideo = ObjectAnimator.ofPropertyValuesHolder(tabViews[0], holder, holder2, holder3);
            ojvideo.setDuration(200).setInterpolator(new DecelerateInterpolator());
            ojvideo.start();

            tabViews[0].setTextColor(getResources().getColor(R.color.white));

            PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("translationX", -ScreenUtil.dip2px(79), 0);
            PropertyValuesHolder holder5 = PropertyValuesHolder.ofFloat("scaleX", 1.3f, 1.0f);
            PropertyValuesHolder holder6 = PropertyValuesHolder.ofFloat("scaleY", 1.3f, 1.0f);
            ojvideo = ObjectAnimator.ofPropertyValuesHolder(tabViews[1], holder4, holder5, holder6);
            ojvideo.setDuration(200).setInterpolator(new DecelerateInterpolator());
            ojvideo.start();

            tabViews[1].setTextColor(getResources().getColor(R.color.gray_99));
        } else {
            PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationX", 0, -ScreenUtil.dip2px(79));
            PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleX", 1.3f, 1.0f);
            PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("scaleY", 1.3f, 1.0f);
            ObjectAnimator ojvideo = ObjectAnimator.ofPropertyValuesHolder(tabViews[0], holder, holder2, holder3);
            ojvideo.setDuration(200).setInterpolator(new DecelerateInterpolator());
            ojvideo.start();
            tabViews[0].setTextColor(getResources().getColor(R.color.gray_99));

            PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("translationX", 1.25f, 0, -ScreenUtil.dip2px(79));
            PropertyValuesHolder holder5 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f);
            PropertyValuesHolder holder6 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f);
            ojvideo = ObjectAnimator.ofPropertyValuesHolder(tabViews[1], holder4, holder5, holder6);
            ojvideo.setDuration(200).setInterpolator(new DecelerateInterpolator());
            ojvideo.start();
            tabViews[1].setTextColor(getResources().getColor(R.color.white));
        }
        updateTip(index);
    }

    /**
     * Binds the six slots, hides them all and puts every index 0–5 into the free pool. Tapping an
     * avatar shows its bubble; showGirl hides the bubble again when a new face arrives.
     */
    private void initViews() {
        circleNumView = (TextView) findViewById(R.id.mission_circle_num);
        circleView = findViewById(R.id.mission_circle_view);

        avatarParents[0] = findViewById(R.id.mission_circle_appface_parent1);
        avatarParents[1] = findViewById(R.id.mission_circle_appface_parent2);
        avatarParents[2] = findViewById(R.id.mission_circle_appface_parent3);
        avatarParents[3] = findViewById(R.id.mission_circle_appface_parent4);
        avatarParents[4] = findViewById(R.id.mission_circle_appface_parent5);
        avatarParents[5] = findViewById(R.id.mission_circle_appface_parent6);

        locationViews[0] = (TextView) findViewById(R.id.mission_circle_location1);
        locationViews[1] = (TextView) findViewById(R.id.mission_circle_location2);
        locationViews[2] = (TextView) findViewById(R.id.mission_circle_location3);
        locationViews[3] = (TextView) findViewById(R.id.mission_circle_location4);
        locationViews[4] = (TextView) findViewById(R.id.mission_circle_location5);
        locationViews[5] = (TextView) findViewById(R.id.mission_circle_location6);

        avatarViews[0] = (ImageView) findViewById(R.id.mission_circle_appface1);
        avatarViews[1] = (ImageView) findViewById(R.id.mission_circle_appface2);
        avatarViews[2] = (ImageView) findViewById(R.id.mission_circle_appface3);
        avatarViews[3] = (ImageView) findViewById(R.id.mission_circle_appface4);
        avatarViews[4] = (ImageView) findViewById(R.id.mission_circle_appface5);
        avatarViews[5] = (ImageView) findViewById(R.id.mission_circle_appface6);

        bubbleViews[0] = (BubbleTextView) findViewById(R.id.mission_circle_bubble1);
        bubbleViews[1] = (BubbleTextView) findViewById(R.id.mission_circle_bubble2);
        bubbleViews[2] = (BubbleTextView) findViewById(R.id.mission_circle_bubble3);
        bubbleViews[3] = (BubbleTextView) findViewById(R.id.mission_circle_bubble4);
        bubbleViews[4] = (BubbleTextView) findViewById(R.id.mission_circle_bubble5);
        bubbleViews[5] = (BubbleTextView) findViewById(R.id.mission_circle_bubble6);

        for (int i = 0; i < avatarViews.length; ++i) {
            avatarParents[i].setVisibility(View.GONE);
            bubbleViews[i].setVisibility(View.GONE);
            availableSlots.add(i);
            // A final copy is needed so each listener captures its own slot index.
            final int slot = i;
            avatarViews[slot].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubbleViews[slot].setVisibility(View.VISIBLE);
                }
            });
        }

        startButton = findViewById(R.id.mission_start_btn);
        startButton.setOnClickListener(this);
        startTipView = (TextView) findViewById(R.id.mission_start_btn_tips);
        tabViews[0] = (TextView) findViewById(R.id.mission_tab1);
        tabViews[1] = (TextView) findViewById(R.id.mission_tab2);
        tabLine = findViewById(R.id.mission_tab_line);

        tabViews[0].setOnClickListener(this);
        tabViews[1].setOnClickListener(this);
        // Tabs, tip and count stay hidden until mission data arrives.
        setupTabs(null, null, null, null);
    }

    @Override
    protected void initImmersionBar() {
        StatusBarHelper mImmersionBar = StatusBarHelper.with(this);
        mImmersionBar.darkFont(false, 0.2f);
        mImmersionBar.apply();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mission_back:
                finish();
                break;
            case R.id.mission_start_btn:
                if (selectedTab >= 0 && selectedTab < tabViews.length) {
                    // Tabs store only labels, not type codes, so video is detected by comparing
                    // the tab text with the video_chat string.
                    boolean video = tabViews[selectedTab].getText().toString().equals(UserViewUtils.getString4(R.string.video_chat));
                    checkPermissionAndStart(video);
                }
                break;
            case R.id.mission_tab1:
                selectTab(0);
                break;
            case R.id.mission_tab2:
                selectTab(1);
                break;
            case R.id.mission_logs_btn:
                Intent intent = new Intent(this, MissionLogsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The rotation is restarted only if it had already started, so a change before onResume
        // does not start it early.
        if (rotateAnimation != null && circleView != null && rotateAnimation.hasStarted()) {
            circleView.clearAnimation();
            circleView.startAnimation(rotateAnimation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_random_match);
        // Keeps the display on while the user waits on this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The Handler must exist before onResume posts the count and shuffle runnables.
        handler = new Handler();
        initViews();

        // One full turn about the view's own centre. At 40 s per turn this is 9 degrees per
        // second, repeated forever.
        rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(40 * 1000);//设置动画持续周期
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(false);//动画执行完后是否停留在执行完的状态
    }

    @Override
    protected void onDestroy() {
        // Setting the handler to null also stops refreshRunnable from rescheduling and makes
        // startShuffle do nothing.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(shuffleRunnable);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        // Each visit restarts the rotation, reloads mission data (which restarts the shuffle) and
        // restarts the count loop. removeCallbacks before post keeps only one count loop running.
        super.onResume();
        stopped = false;
        if (rotateAnimation != null && circleView != null) {
            circleView.clearAnimation();
            circleView.startAnimation(rotateAnimation);
        }
        loadMission();
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.post(refreshRunnable);
        }
    }

    @Override
    protected void onStop() {
        // The shuffle is not removed here; the stopped flag makes its next run return without
        // reposting.
        super.onStop();
        stopped = true;
        if (circleView != null) {
            circleView.clearAnimation();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Draws a new count, then reposts itself every 5 s until onStop removes it or the handler is
     * null.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayNum();
            if (handler != null) {
                handler.postDelayed(refreshRunnable, 5000);
            }
        }
    };

    // Shows the next face in a random free slot every 1.2 s while the screen is visible
    private Runnable shuffleRunnable = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }

            if (availableSlots.size() > 0) {
                // Picks a random free slot. For example, with pool [0, 3, 5] and Math.random() at
                // 0.7, (int)(0.7 * 3) is 2, so slot 5 is chosen.
                int missionIdx = (int) (Math.random() * availableSlots.size());
                int slot = availableSlots.get(missionIdx);
                showGirl(slot);
                // missionIdx is an int, so this calls remove by position and not by value, taking
                // out the same entry that was just read.
                availableSlots.remove(missionIdx);

                // Cycles through the faces in order; with 4 faces the indexes run 0, 1, 2, 3, 0.
                if (++currentFaceIndex >= girlFaces.size()) {
                    currentFaceIndex = 0;
                }
            }

            // Reschedules even when no slot is free, so faces resume once delayed tasks return
            // slots to the pool.
            handler.postDelayed(shuffleRunnable, 1200);
        }
    };

    /**
     * Needs girlFaces to be non-empty, which startShuffle checks. It fills the slot with the
     * current face, city and intro (empty text when null), hides the bubble and grows the slot
     * from zero over 2 s.
     */
    private void showGirl(final int slot) {
        MissionResponse.MissionGirlFace girlFace = girlFaces.get(currentFaceIndex);
        UserViewUtils.loadCircleImage(AppContext.getContext(), girlFace.getAppface(), 0, avatarViews[slot]);
        if (girlFace.getCity() != null) {
            locationViews[slot].setText(girlFace.getCity());
        } else {
            locationViews[slot].setText("");
        }
        if (girlFace.getIntro() != null) {
            bubbleViews[slot].setText(girlFace.getIntro());
        } else {
            bubbleViews[slot].setText("");
        }
        bubbleViews[slot].setVisibility(View.GONE);
        avatarParents[slot].setVisibility(View.VISIBLE);

        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleX", 0, 1.0f);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("scaleY", 0, 1.0f);
        ObjectAnimator ojvideo = ObjectAnimator.ofPropertyValuesHolder(avatarParents[slot], holder2, holder3);
        ojvideo.setDuration(2000).setInterpolator(new LinearInterpolator());
        ojvideo.start();
        // Hide the face again and give the slot back to the pool
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleViews[slot].setVisibility(View.GONE);
                avatarParents[slot].setVisibility(View.GONE);
                availableSlots.add(slot);
            }
        }, 6000);
    }

    /**
     * Returns at once when Navigator.checkRoomEntry(4) is false. Video asks for camera, microphone
     * and storage; voice asks for the same without the camera. When permission is granted, the
     * call type is set and the ask request is sent; when it is denied, the library's settings
     * dialog opens.
     */
    private void checkPermissionAndStart(final boolean video) {
        if (!Navigator.checkRoomEntry(4)) {
            return;
        }
        if (video) {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int code, List<String> grantedPermissions) {
                    if (video) {
                        matchType = CallType.VIDEO;
                    } else {
                        matchType = CallType.AUDIO;
                    }

                    sendMatchRequest();
                }

                @Override
                public void onFailed(int code, List<String> deniedPermissions) {
                    AndPermission.defaultSettingDialog(MatchActivity1.this).show();
                }
            }).checkPermission(this, 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int code, List<String> grantedPermissions) {
                    if (video) {
                        matchType = CallType.VIDEO;
                    } else {
                        matchType = CallType.AUDIO;
                    }

                    sendMatchRequest();
                }

                @Override
                public void onFailed(int code, List<String> deniedPermissions) {
                    AndPermission.defaultSettingDialog(MatchActivity1.this).show();
                }
            }).checkPermission(this, 100, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


    }

    /**
     * Removes any pending shuffle first, so loading data again on each onResume never runs two
     * loops at once. With no faces, no loop is started.
     */
    private void startShuffle() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(shuffleRunnable);
        if (girlFaces == null || girlFaces.size() == 0) {
            return;
        }

        handler.post(shuffleRunnable);
    }
}
