/*
 * Runs a screen where the user previews their own camera stream and starts or stops a video match
 * broadcast. onCreate builds the views and attaches the shared LiveStreamManager preview view.
 * While the screen is resumed, statusPoller fetches the match status every 5 seconds, and
 * updateStatus fills the counters and the avatar strip from the shared faces list. Start asks the
 * server for permission and a push address, and the stream manager's callbacks then switch the
 * screen into the matching state. Back or close returns to idle and a second back leaves, while
 * the floating window button hands the stream to a floating view and finishes without releasing
 * it.
 */
package com.zenroro.club.sv.mission.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.FilterResponse;
import com.zenroro.club.sv.bean.http.GirlVideoMatchStartResponse;
import com.zenroro.club.sv.bean.http.GirlVideoMatchStatusResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.find.view.FilterDialog;
import com.zenroro.club.sv.live.stream.LiveStreamManager;
import com.zenroro.club.sv.mission.view.GirlVideoMatchTipsDialog;
import com.zenroro.club.sv.mission.view.GirlVideoStartForbiddenDialog;
import com.zenroro.club.sv.util.UserViewUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.yanzhenjie.permission.SettingDialog;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GirlVideoMatchActivity extends BaseActivity implements View.OnClickListener, LiveStreamManager.StreamListener {
    private FrameLayout previewParent;
    private View backBtn;
    private View helpBtn;
    private RecyclerView usersView;
    private MatchUserAdapter adapter;
    private TextView onlineText;
    private TextView chatNumText;
    private TextView tipsText;
    private View beautyBtn;
    private View filterBtn;
    private View windowBtn;
    private View startBtn;
    private TextView startTitle;
    private TextView startTips;
    private View startCloseBtn;
    /**
     * True only between showMatchingState and showIdleState; it decides whether back returns to
     * idle or leaves, and it makes startMatch a no-op while set.
     */
    private boolean matching = false;
    /**
     * Lets only one filter config request be in flight at a time; it is cleared in both the
     * failure and success callbacks.
     */
    private boolean requesting = false;
    /**
     * Posts statusPoller on the main thread; releasePreview sets it to null, and after that
     * onResume and onPause skip polling.
     */
    private Handler handler;

    /**
     * Avatar addresses read directly by MatchUserAdapter; updateStatus clears and refills the list
     * on each successful poll.
     */
    private List<String> faces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves any floating room held by AgoraManager before this screen sets up its own stream.
        AgoraManager.getInstance().leaveFloatRoom();
        setContentView(R.layout.activity_girl_video_match);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created in onCreate, so it is bound to the main thread's looper and statusPoller runs on
        // the UI thread.
        handler = new Handler();
        initViews();
        // Must run after initViews, because showMatchingState changes the buttons that initViews
        // looks up.
        setupPreview();
        // The tips dialog shows once per install: the flag defaults to true and is written as
        // false right after the first display.
        boolean showTips = (boolean) UserLoginInfo.getInstance().getSpUtils().get("girl_video_match_tips", true);
        if(showTips) {
            GirlVideoMatchTipsDialog dialog = new GirlVideoMatchTipsDialog(this);
            dialog.show();
            UserLoginInfo.getInstance().getSpUtils().put("girl_video_match_tips", false);
        }
    }

    private void requestFilterConfig() {
        // Repeated taps while a request is pending are dropped rather than opening several
        // dialogs.
        if(requesting) {
            return;
        }

        requesting = true;
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        String url = "/live/videopa/getCfg";
        url = DomainConfig.withApiHost(url);
        RequestParams requestParams = new RequestParams(params);
        // On result 1 the returned config builds a FilterDialog; any other result shows the
        // server's message.
        HttpApi.sendGet(url, requestParams, new HttpResponseCallback(FilterResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                requesting = false;
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                FilterResponse info = (FilterResponse) response;
                int result = info.getResult();
                if (result == 1) {
                    FilterDialog filterDialog = new FilterDialog(GirlVideoMatchActivity.this, false, info.getData());
                    filterDialog.show();
                } else {
                    UserViewUtils.showToast(info.getMsg());
                }

                requesting = false;
            }
        });

    }

    /**
     * Failures and non-1 results are ignored here; the next poll 5 seconds later simply tries
     * again.
     */
    private void requestMatchStatus() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        String url = "/live/videopa/status";
        url = DomainConfig.withApiHost(url);
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(url, requestParams, new HttpResponseCallback(GirlVideoMatchStatusResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                int result = response.getResult();
                if (result == 1) {
                    GirlVideoMatchStatusResponse info = (GirlVideoMatchStatusResponse) response;
                    GirlVideoMatchStatusResponse.GirlVideoMatchStatus status = info.getData();
                    updateStatus(status);
                }
            }
        });
    }

    private void setupPreview() {
        previewParent = findViewById(R.id.activity_girl_video_match_preview_parent);

        // Coming back from the floating window, the stream is already set up, so the screen goes
        // straight to the matching state instead of calling init again.
        if(getIntent().getBooleanExtra("from_window", false)) {
            showMatchingState();
        } else {
            LiveStreamManager.getInstance().init();
        }

        // The GL view belongs to the manager and may still sit in another parent, such as the
        // floating window. A view can have only one parent, so it is detached first; otherwise
        // addView would throw.
        View view = LiveStreamManager.getInstance().getGLSurfaceView();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            previewParent.addView(view);
        }
    }

    private void releasePreview() {
        // Clearing the listener stops later stream callbacks from touching this finishing
        // activity; polling is then stopped and the preview is removed from the layout.
        LiveStreamManager.getInstance().setListener(null);

        if(handler != null) {
            handler.removeCallbacks(statusPoller);
            handler = null;
        }

        previewParent.removeAllViews();
    }

    private void updateStatus(GirlVideoMatchStatusResponse.GirlVideoMatchStatus status) {
        onlineText.setText(String.valueOf(status.getOnlinenum()));
        chatNumText.setText(String.valueOf(status.getChatnum()));
        // startTips shows the recommended count as a bare number.
        startTips.setText(String.valueOf(status.getRecomnum()));
        onlineText.setVisibility(View.VISIBLE);
        chatNumText.setVisibility(View.VISIBLE);

        faces.clear();
        // A null or empty faces list leaves the strip empty instead of keeping the previous
        // avatars.
        if(status.getFaces() != null && status.getFaces().size() > 0) {
            faces.addAll(status.getFaces());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * matching is not set here. It becomes true only when onStarted reports that the stream is up,
     * so the progress dialog stays visible across both the request and the stream start.
     */
    private void startMatch() {
        if(matching) {
            return;
        }

        loading(false);

        HashMap<String, String> params = UserViewUtils.buildUserParams();
        String url = "/live/videopa/start_live";
        url = DomainConfig.withApiHost(url);
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(url, requestParams, new HttpResponseCallback(GirlVideoMatchStartResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                GirlVideoMatchStartResponse info = (GirlVideoMatchStartResponse) response;
                int result = info.getResult();
                if (result == 1 && info.getData() != null) {
                    // With state 1 the listener is registered before startLive, so that onStarted
                    // or onFailed2 reach this activity and close the progress dialog. State 0
                    // means starting is refused, and the forbidden dialog shows the returned data.
                    if (info.getData().getState() == 1) {
                        LiveStreamManager.getInstance().setListener(GirlVideoMatchActivity.this);
                        LiveStreamManager.getInstance().startLive(info.getData().getRtmp());
                    } else if (info.getData().getState() == 0) {
                        dismissProgressDialog();
                        new GirlVideoStartForbiddenDialog(GirlVideoMatchActivity.this, info.getData()).show();
                    }
                } else {
                    dismissProgressDialog();
                    UserViewUtils.showToast(info.getMsg());
                }
            }
        });
    }

    private void showMatchingState() {
        // The filter button is made INVISIBLE rather than GONE, so it keeps its space in the
        // layout while matching.
        beautyBtn.setVisibility(View.GONE);
        filterBtn.setVisibility(View.INVISIBLE);
        windowBtn.setVisibility(View.VISIBLE);
        startTitle.setText(UserViewUtils.getString4(R.string.video_matching));
        startTips.setVisibility(View.VISIBLE);
        startCloseBtn.setVisibility(View.VISIBLE);
        tipsText.setVisibility(View.VISIBLE);
        matching = true;
    }

    private void initViews() {
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        helpBtn = findViewById(R.id.activity_girl_video_match_help);
        helpBtn.setOnClickListener(this);

        usersView = findViewById(R.id.activity_girl_video_match_users);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        usersView.setLayoutManager(manager);
        // Puts 5dp on each side of every avatar, which gives 10dp between neighbours.
        usersView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ScreenUtil.dip2px(5);
                outRect.right = ScreenUtil.dip2px(5);
            }
        });

        adapter = new MatchUserAdapter();
        usersView.setAdapter(adapter);

        onlineText = findViewById(R.id.activity_girl_video_match_online);
        chatNumText = findViewById(R.id.activity_girl_video_match_chatnum);
        tipsText = findViewById(R.id.activity_girl_video_match_tips);
        beautyBtn = findViewById(R.id.activity_girl_video_match_beauty);
        beautyBtn.setOnClickListener(this);
        filterBtn = findViewById(R.id.activity_girl_video_match_filter);
        filterBtn.setOnClickListener(this);
        windowBtn = findViewById(R.id.activity_girl_video_match_window);
        windowBtn.setOnClickListener(this);
        startBtn = findViewById(R.id.activity_girl_video_match_start);
        startBtn.setOnClickListener(this);
        startTitle = findViewById(R.id.activity_girl_video_match_start_title);
        startTips = findViewById(R.id.activity_girl_video_match_start_tips);
        startCloseBtn = findViewById(R.id.activity_girl_video_match_start_close);
        startCloseBtn.setOnClickListener(this);
    }

    /**
     * release is false when the floating window keeps the stream running, so the manager must not
     * be torn down.
     */
    private void exitMatch(boolean release) {
        finish();
        releasePreview();
        if(release) {
            LiveStreamManager.getInstance().release();
        }
    }

    /**
     * Clearing the listener first makes this fire once per start. runOnUiThread posts the UI
     * changes to the main thread in case the callback arrives on another thread.
     */
    @Override
    public void onStarted() {
        LiveStreamManager.getInstance().setListener(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMatchingState();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Only closes the progress dialog; matching stays false, so the screen remains idle and start
     * can be pressed again.
     */
    @Override
    public void onFailed2() {
        LiveStreamManager.getInstance().setListener(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press while matching stops the live push and returns to idle; back from
        // idle leaves and releases the stream manager.
        if(matching) {
            showIdleState();
        } else {
            exitMatch(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.activity_girl_video_match_help:
                Navigator.openWebView(this, "", DomainConfig.withApiHost("/event/jump/match_skill"));
                break;
            case R.id.activity_girl_video_match_beauty:
                LiveStreamManager.getInstance().showBeautyPanel(v);
                break;
            case R.id.activity_girl_video_match_filter:
                // Quick repeated taps are ignored so that only one config request or permission
                // check starts.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                requestFilterConfig();
                break;
            case R.id.activity_girl_video_match_window:
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                // The floating view needs the system overlay permission, requested with code 100.
                // Once it is granted, the stream is paused, the preview is detached and the
                // floating view is shown, then streaming resumes and the screen exits without
                // releasing the manager.
                new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        LiveStreamManager.getInstance().pause();
                        LiveStreamManager.getInstance().onReleased();
                        previewParent.removeAllViews();
                        LiveStreamManager.getInstance().showFloatingView();
                        LiveStreamManager.getInstance().resume();
                        exitMatch(false);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // When the permission is denied, a dialog points the user to the system
                        // settings to grant it.
                        SettingDialog dialog = com.yanzhenjie.permission.AndPermission.defaultSettingDialog(GirlVideoMatchActivity.this);
                        dialog.setTitle(UserViewUtils.getString4(R.string.friendly_reminder));
                        dialog.setMessage(UserViewUtils.getString4(R.string.float_window_permission));
                        dialog.setPositiveButton(UserViewUtils.getString4(R.string.go_to_setting));
                        dialog.show();
                    }
                }).checkSystemAlertWindowPermission(this, 100);

                break;
            case R.id.activity_girl_video_match_start:
                startMatch();
                break;
            case R.id.activity_girl_video_match_start_close:
                showIdleState();
                break;
        }
    }

    /**
     * post, not postDelayed, so the first status request runs right away on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LiveStreamManager.getInstance().resume();

        if(handler != null) {
            handler.post(statusPoller);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If a floating view exists, the stream keeps running for it; otherwise it is paused with
        // the screen.
        if(LiveStreamManager.getInstance().getFloatingView() == null) {
            LiveStreamManager.getInstance().pause();
        }

        if(handler != null) {
            // Stops the polling loop; onResume starts it again.
            handler.removeCallbacks(statusPoller);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    // Refreshes the match status every 5 seconds unless the stream is paused.
    private Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            if(!LiveStreamManager.getInstance().isPaused()) {
                requestMatchStatus();
            }

            // Reposts itself even while the stream is paused, so the loop runs until onPause or
            // releasePreview removes it.
            handler.postDelayed(statusPoller, 5000);
        }
    };

    /**
     * Stops the live push and restores the idle controls, while the preview stays attached so the
     * user can start again.
     */
    public void showIdleState() {
        LiveStreamManager.getInstance().stopLive(false);

        beautyBtn.setVisibility(View.VISIBLE);
        filterBtn.setVisibility(View.VISIBLE);
        windowBtn.setVisibility(View.GONE);
        startTitle.setText(UserViewUtils.getString4(R.string.start_video_match));
        startTips.setVisibility(View.GONE);
        startCloseBtn.setVisibility(View.GONE);
        tipsText.setVisibility(View.GONE);
        matching = false;
    }

    /**
     * Has a single view type, so every holder is a UserViewHolder from
     * girl_video_match_users_item.
     */
    private class MatchUserAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return faces == null ? 0 : faces.size();
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            String item = faces.get(position);

            UserViewUtils.loadAvatar(userViewHolder.avatarView, item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.girl_video_match_users_item, parent, false);
            return new UserViewHolder(view);
        }
    }

    private class UserViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView avatarView;

        public UserViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.appface_view);
        }
    }
}
