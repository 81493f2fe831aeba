/*
 * Shows a two-column grid of users fetched from /social/mission/users, with a floating empty view
 * when loading fails, and turns a video tap on a user into a mission request. Loading is deferred:
 * lazyLoad runs only after onViewCreated has set isViewCreated and the fragment is visible. A
 * video tap goes through a camera and microphone permission check, then startAsk sends the request
 * and, on result 1, opens MissionApplyActivity for that user. showEmptyView starts the empty
 * view's bobbing ObjectAnimator and Lottie animation, and hideEmptyView stops them; onStop and
 * onDestroy also call hideEmptyView.
 */
package com.zenroro.club.sv.mission.activity.discover;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.view.BaseFragment;
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.mission.activity.MissionApplyActivity;
import com.zenroro.club.sv.mission.adapter.DiscoverAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class DiscoverFragment extends BaseFragment {
    private LottieAnimationView lottieView;
    private View rootView;
    private RecyclerView recyclerView;

    /**
     * Set in onViewCreated before initViews; the layout manager, the footer and startAsk all take
     * their context from it, and startAsk checks for a cleared reference before starting an
     * activity.
     */
    private WeakReference<Activity> activityRef;
    private DiscoverAdapter adapter;
    /**
     * Page sent with each request; after a non-empty reply it is replaced by the page number the
     * server returns, so the next refresh asks for that page.
     */
    private int page = 1;

    private View emptyView;
    /**
     * Built on the first showEmptyView call and reused after that; nulled in onDestroy.
     */
    private ObjectAnimator animator;

    /**
     * The footer's refresh button reloads with the current page value and logs the user's sex as
     * the analytics value.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(activityRef.get())
                .inflate(R.layout.item_discover_footer_layout, null, false);
        view.findViewById(R.id.cl_refresh_btn)
                .setOnClickListener(v -> {
                    loadUsers();
                    Analytics.logEvent("analy_discover_click_switch_list", "" + UserLoginInfo.getInstance().getSex());
                });
        return view;
    }

    /**
     * Each reply replaces the grid contents rather than appending to them. A failure or a non-1
     * result shows the empty view, while a result of 1 with a null or empty list changes nothing
     * on screen.
     */
    private void loadUsers() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("page", "" + page);
        HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/users"), new RequestParams(params),
                new HttpResponseCallback<DiscoverMatchResponse>(DiscoverMatchResponse.class) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                        showEmptyView(emptyView);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            DiscoverMatchResponse response1 = (DiscoverMatchResponse) response;
                            if (response1.getData() != null && response1.getData().getList() != null &&
                                    response1.getData().getList().size() > 0) {
                                adapter.setNewData(response1.getData().getList());
                                page = response1.getData().getPage();
                                // The footer is added only after the first non-empty page, and the
                                // count check keeps later pages from stacking a second one.
                                if (adapter.getFooterLayoutCount() == 0) {
                                    adapter.addFooterView(createFooterView());
                                }
                                hideEmptyView(emptyView);
                            }
                        } else {
                            showEmptyView(emptyView);
                        }
                    }
                });
    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_discover);
        recyclerView.setLayoutManager(new GridLayoutManager(activityRef.get(), 2));
        emptyView = rootView.findViewById(R.id.fl_empty);
        lottieView = rootView.findViewById(R.id.lottie_empty_view);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Two-column grid: wide margin on the outer edge, narrow gap between columns
                int position = parent.getChildAdapterPosition(view) + 1;
                // Shifting by one makes the first column odd: adapter position 0 gives 1, so it
                // gets 13dp on the left and 5dp on the right, while position 1 gives 2 and gets
                // 13dp on the right; every cell gets 5dp below.
                if (position % 2 == 0) {
                    outRect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(
                            13);
                    outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(
                            5);
                } else {
                    outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(
                            13);
                    outRect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(
                            5);
                }
                outRect.bottom = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(
                        5);
            }
        });
        // The adapter starts with no data until loadUsers fills it; the video listener attached
        // here routes taps to checkPermissionAndCall.
        adapter = new DiscoverAdapter(0, null);
        adapter.setVideoListener(videoListener);
        recyclerView.setAdapter(adapter);
    }

    public static DiscoverFragment newInstance(int isFeed) {
        Bundle bundle = new Bundle();
        bundle.putInt("isFeed", isFeed);
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the grid and starts the float: the view's translationY moves from -10 to 20 and back
     * to -10 pixels over 2.5 seconds, linearly and without end. A running animator is cancelled
     * first so that each call restarts it from the top, and the Lottie view is played only if it
     * is idle. Each call logs an analytics event.
     */
    private void showEmptyView(View emptyView) {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if (animator == null) {
            PropertyValuesHolder avatarHolder = PropertyValuesHolder.ofFloat("translationY",
                    -10.0f, 20.0f, -10.0f);
            animator = ObjectAnimator.ofPropertyValuesHolder(emptyView,
                    avatarHolder).setDuration(2500);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
        if (!lottieView.isAnimating()) {
            lottieView.playAnimation();
        }
        animator.start();
        Analytics.logEvent("analy_discover_switcha_empty", "" + UserLoginInfo.getInstance().getSex());
    }

    /**
     * Shows the grid and stops both animations. While animator is still null, showEmptyView has
     * never run and neither animation was started, so the method returns right after swapping
     * visibility.
     */
    private void hideEmptyView(View emptyView) {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (animator == null) {
            return;
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
        if (lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
    }

    @Override
    public void lazyLoad() {
        // isViewCreated and isVisibleToUser are inherited flags; the view flag is set in
        // onViewCreated, so a call made before the view exists returns without loading.
        if (!isViewCreated || !isVisibleToUser) {
            return;
        }
        loadUsers();
        Analytics.logEvent("analy_discover_match_show", "" + UserLoginInfo.getInstance().getSex());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Animations are stopped first, then the animator is dropped so that a later showEmptyView
        // builds a fresh one.
        hideEmptyView(emptyView);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Animations stop whenever the fragment stops and run again only on a later showEmptyView.
        hideEmptyView(emptyView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initViews, which reads activityRef for the grid layout manager.
        activityRef = new WeakReference<>(getActivity());
        rootView = view;
        initViews(view);
        // Set only after the views and adapter exist, so lazyLoad never finds them missing; if the
        // fragment is already visible, loading starts right away.
        isViewCreated = true;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Initialised with the fragment, before onViewCreated, so initViews can hand it to the
     * adapter.
     */
    DiscoverAdapter.VideoClickListener videoListener = new DiscoverAdapter.VideoClickListener() {
        @Override
        public void onVideoClick(DiscoverMatchResponse.DiscoverData.DiscoverBean discoverBean) {
            checkPermissionAndCall(discoverBean);
        }
    };

    /**
     * Requests CAMERA and RECORD_AUDIO under request code 100. On denial the library's settings
     * dialog is shown, and if building or showing it throws, a toast asks the user to grant the
     * permissions by hand. On grant, startAsk runs with VIDEO.
     */
    public void checkPermissionAndCall(DiscoverMatchResponse.DiscoverData.DiscoverBean discoverBean) {
        AndPermissionCheck.AndPermissionCheckListener checkPermListener = new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, List<String> deniedPerms) {
                try {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(getActivity(), requestCode).show();
                } catch (Exception e) {
                    UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                }
            }

            @Override
            public void onSucceed(int requestCode, List<String> grantedPerms) {
                startAsk(CallType.VIDEO, discoverBean);
            }
        };
        AndPermissionCheck andPermissionCheck = new AndPermissionCheck(checkPermListener);
        andPermissionCheck.checkPermission(getActivity(), 100,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Sends nothing when the network is unavailable and shows a toast instead; otherwise it asks
     * the server with type "4" and the target uid as tuid.
     */
    public void startAsk(CallType callType,
                         DiscoverMatchResponse.DiscoverData.DiscoverBean discoverBean) {
        if (NetworkUtil.isNetAvailable(activityRef.get())) {
            HashMap<String, String> params = UserViewUtils.buildUserParams();
            params.put("type", "" + 4);
            params.put("tuid", "" + discoverBean.getUid());
            HttpApi.sendGet(DomainConfig.withApiHost("/social/mission/ask"), new RequestParams(params),
                    new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
                        @Override
                        public void onFailure(Throwable throwable) {
                            super.onFailure(throwable);
                            UserViewUtils.showToastRes(R.string.fail_to_net);
                        }

                        @Override
                        public void onSuccess(HttpBaseResponse response) {
                            // Result 1 opens the apply screen with the current user's avatar, the
                            // target uid as a string and mission_type 2; -10008 opens the pay
                            // dialog; any other result shows the server's message.
                            if (response.getResult() == 1) {
                                Activity activity = activityRef.get();
                                // The weak reference may be cleared by the time the reply arrives,
                                // and then nothing is opened.
                                if (activity == null) {
                                    return;
                                }
                                Intent intent = new Intent(activity, MissionApplyActivity.class);
                                intent.putExtra("appface", UserLoginInfo.getInstance().getAppface());
                                intent.putExtra("uid",
                                        "" + discoverBean.getUid());
                                intent.putExtra("mission_type", 2);
                                activity.startActivity(intent);
                            } else if (response.getResult() == -10008) {
                                Navigator.openPayDialog();
                            } else {
                                UserViewUtils.showToast(response.getMsg());
                            }
                        }
                    });
        } else {
            UserViewUtils.showToastRes(R.string.fail_to_net);
        }
    }
}
