/*
 * Shows a two-column grid of recommended users for one of three guide modes chosen by the
 * "guide_type" extra. Each page is fetched from an endpoint that depends on the mode, and tapping
 * a user opens a text chat, a video question request or a truth-or-dare chat. handIntent stores
 * guideType, and initViews reads it to pick the title and apiPath before loadDiscoverList first
 * runs. The page counter is shared by the loader and the footer refresh button: each successful
 * non-empty response replaces the list and advances the page. Failures and refreshes past the
 * limit swap the grid for an empty view whose text and button depend on the mode.
 */
package com.zenroro.club.sv.mission.activity.match;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse;
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse.DiscoverData.DiscoverBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.mission.adapter.MatchGuideAdapter;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import net.config.HttpResponseCallback;
import com.zenroro.club.sv.util.StatusBarHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 匹配引导页：按引导类型展示推荐用户列表
 */
public class MatchGuideActivity extends BaseActivity {

    private ConstraintLayout topLayout;         /* 页面头部（透明状态栏高度处理） */
    private ImageView backButton;               /* 左侧返回按钮 */
    private TextView titleView;                 /* 中间标题 */
    private RecyclerView recyclerView;

    /**
     * Starts at 1 and advances only after a successful non-empty load. Because the footer stops
     * requesting once it reaches 4, at most three successful pages are shown, one after another.
     */
    private int page = 1;                     /* 请求第几页 */
    /**
     * Stays null when guideType is outside 0 to 2, because the switch's default branch leaves it
     * unset.
     */
    private String apiPath;                     /* 请求不同的分类 */
    /**
     * Following the switch in initViews, 0 is chat, 1 is video and 2 is truth or dare. The same
     * value also sets the adapter's mode and the empty-state wording.
     */
    private int guideType = 0;                /* 不同引导玩法分类 */
    private View emptyView;              /* 空白缺省页 */
    private TextView emptyTextView;
    private Button emptyButton;

    /**
     * Created in onCreate before initViews, which already needs it for the grid's layout manager.
     */
    private WeakReference<Activity> activityRef;

    private int statusBarHeight;

    private MatchGuideAdapter adapter;

    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);
        // A missing extra falls back to 0, the chat mode.
        guideType = intent.getIntExtra("guide_type", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_guide);
        activityRef = new WeakReference<>(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();
        loadDiscoverList();
    }

    private void initViews() {
        // Both request callbacks in loadDiscoverList call dismissProgressDialog, on success and on
        // failure alike.
        loading();  // 显示加载动画

        statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
        // 沉浸式状态栏适配高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (topLayout = findViewById(R.id.cl_top_layout)).getLayoutParams();
        // Pushes the header down by the status bar height so it is not drawn under the status bar.
        // The cast assumes the header's parent is a LinearLayout.
        params.topMargin = statusBarHeight;
        //左侧取消按钮
        (backButton = findViewById(R.id.mission_logs_btn)).setOnClickListener(v -> {
            finish();
        });
        titleView = (TextView)findViewById(R.id.match_top_title_layout);
        // Must run after guideType is known, because the title and apiPath chosen here decide what
        // loadDiscoverList requests.
        switch (guideType){
            case 0:                            //聊心事
                titleView.setText(UserViewUtils.getString4(R.string.guide_chat_title));
                apiPath = "/v1-1/match/guide_chat";
                break;
            case 1:                            //视频
                titleView.setText(UserViewUtils.getString4(R.string.guide_video_title));
                apiPath = "/social/mission/users";
                break;
            case 2:                            //真心话大冒险
                titleView.setText(UserViewUtils.getString4(R.string.guide_game_title));
                apiPath = "/v1-1/match/guide_trueordare";
                break;
            default:
                break;
        }


        //缺省页面
        emptyView = findViewById(R.id.fl_empty);
        emptyTextView = findViewById(R.id.textView10);
        emptyButton = findViewById(R.id.bt_empty_go);

        // recycler
        recyclerView = findViewById(R.id.rv_discover);
        recyclerView.setLayoutManager(new GridLayoutManager(activityRef.get(), 2));
        // Item间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even adapter positions form the left column. For example, position 0 gives
                // (0+1)%2 = 1, so it gets left 13dp and right 5dp. Position 1 gives 2%2 = 0, so it
                // gets right 13dp and left 5dp. The result is wide outer edges, a 10dp gap between
                // columns and 5dp below every cell, including the footer.
                if (!((parent.getChildAdapterPosition(view) + 1) % 2 == 0)) {
                    outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(13.0F);
                    outRect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F);

                } else {
                    outRect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(13.0F);
                    outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F);
                }
                outRect.bottom = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F);
            }
        });

        // 初始化适配器
        adapter = new MatchGuideAdapter(0, null);
        adapter.setMatchType(guideType);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 点击不同玩法的入口
     */
    MatchGuideAdapter.OnGuideClickListener itemClickListener = new MatchGuideAdapter.OnGuideClickListener() {
        @Override
        public void onGuideClick(DiscoverBean bean, int position) {
            // The adapter's second argument selects the action: 0 opens a text chat, 1 a video
            // request and 2 a truth-or-dare chat. Any other value does nothing.
            switch (position){
                case 0:
                    //文字
                    SessionHelper.startP2pChat(activityRef.get(),bean.getUid()+"",null,bean.getNick_name());
                    break;
                case 1:
                    //视频
                    requestCameraPermission(bean);
                    break;
                case 2:
                    //真心话大冒险
                    P2PMessageActivity.start(activityRef.get(), bean.getUid()+"", null, bean.getNick_name(), null, "truth_game");
                    break;
            }
        }
    };

    /**
     * 检测麦克风，摄像头权限
     */
    private void requestCameraPermission(DiscoverBean discoverBean){
        // The video request is sent only when both permissions are granted. On denial, the code
        // tries to show the system settings dialog and falls back to a toast if that throws.
        AndPermissionCheck check=new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                sendMissionRequest(CallType.VIDEO,discoverBean);
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                try {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activityRef.get(), requestCode).show();
                }catch (Exception e){
                    UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                }
            }
        });
        // Request code 100 is handed back to both callbacks, which pass it on to the settings
        // dialog.
        check.checkPermission(activityRef.get(),100, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 底部刷新按钮
     */
    private View createFooterView() {
        View footer = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_discover_footer_layout, null, false);
        footer.findViewById(R.id.cl_refresh_btn).setOnClickListener(v -> {
            // Reaching 4 means three pages have already loaded, so a further tap shows the empty
            // state instead of requesting again.
            if (page >= 4){
                showEmptyState(emptyView);
            }else{
                loadDiscoverList();
            }
        });
        return footer;
    }

    private void loadDiscoverList() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("uid", UserLoginInfo.getInstance().getUid() + "");
        // 翻页
        params.put("page", page + "");
        HttpApi.sendGet(DomainConfig.withApiHost(apiPath), new RequestParams(params), new HttpResponseCallback<DiscoverMatchResponse>(DiscoverMatchResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
                // A network failure replaces the grid with the empty state whatever was shown
                // before.
                showEmptyState(emptyView);
            }

            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                dismissProgressDialog();
                if (baseResponse.getResult() == 1) {
                    DiscoverMatchResponse data = (DiscoverMatchResponse) baseResponse;
                    // A missing or empty list returns without touching the views or the page. The
                    // grid keeps its previous content, and the next refresh asks for the same page
                    // again.
                    if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() <= 0){
                        return;
                    }
                    List<DiscoverBean> beans = data.getData().getList();
                    // Replaces the shown users rather than appending, so only one page is visible
                    // at a time.
                    adapter.setNewData(beans);
                    // 添加刷新按钮
                    if (adapter.getFooterLayoutCount() == 0){
                        adapter.addFooterView(createFooterView());
                    }
                    showContentList(emptyView);
                    // Advanced after the list is shown, so the next refresh requests the following
                    // page.
                    page++;
                } else {
                    // Any result other than 1 counts as no data.
                    showEmptyState(emptyView);
                }
            }
        });
    }

    /**
     * 显示内容列表，隐藏暂无数据提示
     */
    private void showContentList(View emptyView) {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示暂无数据提示，隐藏内容列表
     */
    private void showEmptyState(View emptyView) {
        // Modes 0 and 2 share the chat wording; every other value, including 1, gets the video
        // wording.
        if (guideType == 0 || guideType == 2) {
            emptyTextView.setText(UserViewUtils.getString4(R.string.guide_empty_chat_tips));
            emptyButton.setText(UserViewUtils.getString4(R.string.guide_empty_go));
        } else {
            emptyTextView.setText(UserViewUtils.getString4(R.string.guide_empty_video_tips));
            emptyButton.setText(UserViewUtils.getString4(R.string.guide_empty_go_match));
        }

        // 点击其他方式找，依情况而定
        emptyButton.setOnClickListener(v -> {
            switch (guideType){
                case 0:
                case 2:
                    finish();
                    break;
                case 1:
                    startActivity(new Intent(MatchGuideActivity.this, MatchVideoWebActivity.class));
                    break;
            }
        });
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 发送视频问答
     */
    public void sendMissionRequest(final CallType callType, final DiscoverBean bean) {
        // Checks connectivity locally so that no request is sent while offline.
        if (!NetworkUtil.isNetAvailable(activityRef.get())) {
            UserViewUtils.showToastRes(R.string.fail_to_net);
            return;
        }
        final HashMap<String, String> params = UserViewUtils.buildUserParams();
        // The type is always sent as "4", and tuid carries the chosen user's uid as a string.
        params.put("type", "4");
        params.put("tuid", bean.getUid() + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/ask"), new RequestParams(params), new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                // A result of 1 opens MissionApplyActivity with mission_type 2, and -10008 opens
                // the pay dialog. Any other result shows the server's message.
                if (baseResponse.getResult() == 1) {
                    Intent intent = new Intent(activityRef.get(), MissionApplyActivity.class);
                    intent.putExtra("appface", UserLoginInfo.getInstance().getAppface());
                    intent.putExtra("uid", bean.getUid() + "");
                    //视频问答
                    intent.putExtra("mission_type", 2);
                    activityRef.get().startActivity(intent);
                } else if (baseResponse.getResult() == -10008) {
                    Navigator.openPayDialog();
                } else {
                    UserViewUtils.showToast(baseResponse.getMsg());
                }
            }
        });

    }
}
