/*
 * Shows a two-column grid of users loaded from /social/mission/users, with buttons into the audio
 * and video match screens and the mission log, plus a footer button that reloads the list.
 * onCreate sets the weak activity reference, then initViews builds the views and adapter, then
 * loadUsers fills the grid and switches between the list and an animated empty view. handIntent
 * stores the online counts that initViews displays and an optional user that the next successful
 * load pins to the top. Tapping a card's video button runs the camera and microphone check, then
 * requestMeetCall asks /social/mission/ask and opens MissionApplyActivity when the server accepts.
 */
package com.zenroro.club.sv.mission.activity.match;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.mission.activity.MissionLogsActivity;
import com.zenroro.club.sv.mission.adapter.DiscoverAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import com.zenroro.club.sv.util.RandomUtils;

import com.zenroro.club.sv.util.StatusBarHelper;

import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchVideoWebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Context for the layout manager, footer inflation, intents and permission dialogs is read
     * through this reference, so it must be assigned before initViews runs.
     */
    private WeakReference<Activity> activityRef;

    private ImageView backButton;

    private ConstraintLayout topLayout;
    /**
     * Height of the system status bar, used as the top margin of the top bar so the bar sits below
     * it.
     */
    private int statusBarHeight;

    private TextView audioOnlineText;
    private TextView videoOnlineText;

    /**
     * Online counts passed in the intent; when one is empty, initViews shows a generated number in
     * its place.
     */
    private String audioOnline;
    private String videoOnline;

    /**
     * Sent as the "page" query value and replaced after each successful load by the page the
     * server returns, so the footer reload asks for whatever page the server named last.
     */
    private int page = 1;
    private CallType matchType = CallType.VIDEO;

    private RecyclerView discoverList;
    private DiscoverAdapter discoverAdapter;

    /**
     * User from the intent extra "FindWebP" that the first non-empty load places at position 0; it
     * is cleared afterwards so later reloads show the server list unchanged.
     */
    private DiscoverMatchResponse.DiscoverData.DiscoverBean pendingBean;

    private View emptyView;
    private LottieAnimationView emptyAnimation;

    /**
     * Requests one page of users and replaces the adapter data; a network failure, a result other
     * than 1 or an empty list all switch to the empty view.
     */
    private void loadUsers() {
        Map<String, String> param = UserViewUtils.buildUserParams();
        param.put("page", "" + page);

        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/users"), new RequestParams(param), new HttpResponseCallback<DiscoverMatchResponse>(DiscoverMatchResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
                showEmptyState(emptyView);
            }

            @Override
            public void onSuccess(HttpBaseResponse result) {
                if (result.getResult() == 1) {
                    DiscoverMatchResponse data = (DiscoverMatchResponse) result;
                    if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {

                        List<DiscoverMatchResponse.DiscoverData.DiscoverBean> dataList = data.getData().getList();

                        // Keeps the list length the server sent while putting pendingBean first: a
                        // server entry with the same uid is removed, otherwise the last entry is
                        // dropped. For a list of 10 without that uid, the tenth entry is removed
                        // and pendingBean is inserted at 0, leaving 10.
                        if(pendingBean != null){
                            boolean replaced = false;
                            // The loop breaks right after the removal, so iteration does not
                            // continue over the changed list.
                            for(DiscoverMatchResponse.DiscoverData.DiscoverBean bean : data.getData().getList()){
                                if(pendingBean.getUid() == bean.getUid()){
                                    dataList.remove(bean);
                                    replaced = true;
                                    break;
                                }
                            }
                            if(!replaced){
                                // The size check above guarantees at least one entry here, so the
                                // last index is at least 0.
                                dataList.remove(dataList.size() - 1);
                            }

                            dataList.add(0, pendingBean);
                        }

                        discoverAdapter.setNewData(dataList);
                        pendingBean = null;
                        page = data.getData().getPage();

                        // The footer with the reload button is added only once; without this check
                        // each load would append another footer.
                        if(discoverAdapter.getFooterLayoutCount() == 0){
                            discoverAdapter.addFooterView(createFooterView());
                        }

                        // If result is 1 but the list is null or empty, the empty state is
                        // shown instead.
                        hideEmptyState(emptyView);
                    } else {
                        showEmptyState(emptyView);
                    }
                } else {
                    showEmptyState(emptyView);
                }
            }
        });
    }


    /**
     * Hides the grid, starts the empty-state animation only if it is not already running, and logs
     * an analytics event with the user's sex on every call.
     */
    private void showEmptyState(View emptyView) {
        emptyView.setVisibility(View.VISIBLE);
        discoverList.setVisibility(View.GONE);

        if(!emptyAnimation.isAnimating()){
            emptyAnimation.playAnimation();
        }

        Analytics.trackEvent("analy_discover_switcha_empty", "" + UserLoginInfo.getInstance().getSex());
    }

    private void hideEmptyState(View emptyView) {
        emptyView.setVisibility(View.GONE);
        discoverList.setVisibility(View.VISIBLE);

        if(emptyAnimation.isAnimating()){
            emptyAnimation.cancelAnimation();
        }
    }

    /**
     * Must run before loadUsers, since the load callbacks use discoverList, discoverAdapter,
     * emptyView and emptyAnimation.
     */
    private void initViews() {
        statusBarHeight = StatusBarHelper.getStatusBarHeight(this);

        topLayout = findViewById(R.id.cl_top_layout);
        // The cast requires the top layout's parent to be a LinearLayout.
        LinearLayout.LayoutParams topParam = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        topParam.topMargin = statusBarHeight;

        backButton = (ImageView) findViewById(R.id.mission_back);
        backButton.setOnClickListener(this);

        emptyView = findViewById(R.id.fl_empty);
        emptyAnimation = findViewById(R.id.lottie_empty_view);

        findViewById(R.id.cl_go_audio).setOnClickListener(this);
        findViewById(R.id.cl_go_video).setOnClickListener(this);

        audioOnlineText = findViewById(R.id.tv_audio_online);
        videoOnlineText = findViewById(R.id.tv_video_online);

        // Both counts use the same format string; the fallback value is 2000 plus
        // RandomUtils.randomInt(6000).
        videoOnlineText.setText(!TextUtils.isEmpty(videoOnline) ?
                UserViewUtils.getFormattedString(R.string.home_match_online_num, videoOnline) :
                UserViewUtils.getFormattedString(R.string.home_match_online_num, "" + (2000 + RandomUtils.randomInt(6000))));

        audioOnlineText.setText(!TextUtils.isEmpty(audioOnline) ?
                UserViewUtils.getFormattedString(R.string.home_match_online_num, audioOnline) :
                UserViewUtils.getFormattedString(R.string.home_match_online_num, "" + (2000 + RandomUtils.randomInt(6000))));

        findViewById(R.id.mission_logs_btn).setOnClickListener(this);

        discoverList = findViewById(R.id.rv_discover);
        discoverList.setLayoutManager(new GridLayoutManager(activityRef.get(), 2));
        discoverList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions 1, 3, 5 (where position plus one is even) form the right column. Outer
                // edges get 13dp and each card 5dp on its inner side, so two cards sit 10dp apart;
                // position 0 takes the else branch as a left-column card.
                if ((parent.getChildAdapterPosition(view) + 1) % 2 == 0) {
                    outRect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(13);
                    outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5);
                } else {
                    outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(13);
                    outRect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5);
                }
                outRect.bottom = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5);
            }
        });

        discoverAdapter = new DiscoverAdapter(0, null);
        discoverAdapter.setVideoListener(videoClickListener);
        discoverList.setAdapter(discoverAdapter);
    }

    /**
     * Builds the footer shown under the grid; its button reloads using the current page value and
     * logs a switch-list event.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_discover_footer_layout, null, false);
        view.findViewById(R.id.cl_refresh_btn).setOnClickListener((v) -> {
            loadUsers();

            Analytics.trackEvent("analy_discover_click_switch_list", "" + UserLoginInfo.getInstance().getSex());
        });
        return view;
    }


    /**
     * Routes a card's video button to the permission check; the adapter calls it only for users
     * that are not busy.
     */
    DiscoverAdapter.VideoClickListener videoClickListener = new DiscoverAdapter.VideoClickListener() {
        @Override
        public void onVideoClick(DiscoverMatchResponse.DiscoverData.DiscoverBean bean) {
            checkCallPermission(bean);
        }
    };


    /*
     * 检查通话权限
     */
    public void checkCallPermission(DiscoverMatchResponse.DiscoverData.DiscoverBean bean) {
        // On denial, the library's settings dialog is shown for the request code; if showing it
        // throws, a toast asks the user to grant the permissions by hand.
        AndPermissionCheck permissionCheck = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {
                try {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activityRef.get(), requestCode).show();
                } catch (Exception e) {
                    UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                }
            }

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                requestMeetCall(CallType.VIDEO, bean);
            }
        });

        // Request code 100 covers camera and microphone together; requestMeetCall runs only when
        // the check reports success.
        permissionCheck.checkPermission(activityRef.get(), 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }


    /*
     * 请求通话
     */
    public void requestMeetCall(CallType callType, DiscoverMatchResponse.DiscoverData.DiscoverBean userInfo) {
        // Without a network no request is sent; the attempt is still logged with code 2, the same
        // code used for failures.
        if (NetworkUtil.isNetAvailable(activityRef.get())) {
            Map<String, String> param = UserViewUtils.buildUserParams();
            // type is sent as 4 and tuid is the card's uid.
            param.put("type", "" + 4);
            param.put("tuid", "" + userInfo.getUid());
            HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/ask"), new RequestParams(param), new HttpResponseCallback(HttpBaseResponse.class) {

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);

                    Analytics.trackEventParam("meet_her_call", "click", "" + 2);
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }

                @Override
                public void onSuccess(HttpBaseResponse result) {
                    int res = result.getResult();

                    if (res == 1) {

                        // Code 1 marks an accepted call in analytics; the other paths log 2.
                        Analytics.trackEventParam("meet_her_call", "click", "" + 1);

                        // Starts the apply screen with the caller's avatar, the target uid as a
                        // string and mission_type 2.
                        Intent intent = new Intent(activityRef.get(), MissionApplyActivity.class);
                        intent.putExtra("appface", UserLoginInfo.getInstance().getAppface());
                        intent.putExtra("uid", "" + userInfo.getUid());
                        intent.putExtra("mission_type", 2);
                        activityRef.get().startActivity(intent);
                    } else {

                        Analytics.trackEventParam("meet_her_call", "click", "" + 2);

                        // -10008: not enough coins for the call
                        if (res == -10008) {
                            Navigator.openPayDialog();
                        } else {
                            UserViewUtils.showToast(result.getMsg());
                        }
                    }
                }
            });
        } else {
            Analytics.trackEventParam("meet_her_call", "click", "" + 2);
            UserViewUtils.showToastRes(R.string.fail_to_net);
        }
    }


    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);

        audioOnline = intent.getStringExtra("AudioOnline");
        videoOnline = intent.getStringExtra("VideoOnline");
        // pendingBean is null when the extra is absent, and loadUsers then shows the server list
        // as it comes.
        pendingBean = (DiscoverMatchResponse.DiscoverData.DiscoverBean) intent.getSerializableExtra("FindWebP");
    }


    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Log and back handle themselves and return; the audio and video buttons only choose the
        // target and fall through to the shared startActivity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.mission_logs_btn:
                intent = new Intent(activityRef.get(), MissionLogsActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);

                Analytics.trackEvent("analy_random_match_history_click", "" + UserLoginInfo.getInstance().getSex());
                return;
            case R.id.cl_go_audio:
                intent = new Intent(activityRef.get(), MatchAudioActivity.class);
                break;
            case R.id.cl_go_video:
                intent = new Intent(activityRef.get(), MatchVideoActivity.class);
                break;
            case R.id.mission_back:
                finish();
                return;
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_match_video_web);
        // Set before initViews, which reads it for the grid's layout manager.
        activityRef = new WeakReference<>(this);
        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();
        loadUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the empty-state animation so it does not keep running once the activity is
        // destroyed.
        if (emptyAnimation != null && emptyAnimation.isAnimating()) {
            emptyAnimation.cancelAnimation();
        }
    }
}
