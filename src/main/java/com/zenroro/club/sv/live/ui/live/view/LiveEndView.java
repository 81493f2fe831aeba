/*
 * End-of-broadcast panel that shows the host's avatar, name, region and badges, a follow button, a
 * chat button and a two-column grid of recommended rooms. Callers set the host details with
 * setUserInfo and a LiveRoomView with setListener. onAttachedToWindow reads those fields and the
 * shared RoomInfoCache to fill the static views. It then fires two GET requests, whose callbacks
 * fill the region and badge area and the recommendation grid. The binding is shared by all of
 * these steps and is set to null on detach, so every callback checks it before touching views.
 */
package com.zenroro.club.sv.live.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.bean.http.hall.LiveCfgListResponse;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.zenroro.club.sv.bean.live.LiveListBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.adapter.LiveCfgListAdapter;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;
import app.ui.binding.LiveEndDialogBinding;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public final class LiveEndView extends FrameLayout {
    /**
     * Inflated in the constructor and cleared on detach; late network callbacks read it only
     * through a null check.
     */
    private LiveEndDialogBinding binding;
    /**
     * Last reply with result 1 from the user-tips request; renderUserTips reads it.
     */
    private UserTipsResponse userTipsResponse;

    /**
     * Host id. It is sent as roomid for recommendations, as tuid for tips and as follow_uid for
     * follow, and it stays empty until setUserInfo runs.
     */
    private String uid = "";
    private String nickname = "";
    private String avatarUrl = "";
    /**
     * Replaced on each showRecommendList call; the item-click handler reads this field rather than
     * its own adapter argument.
     */
    private LiveCfgListAdapter adapter;
    private LiveRoomView listener;


    public LiveEndView(@NonNull Context context) {
        this(context, null);
    }

    public LiveEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context, attrs, defStyleAttr);
    }

    /**
     * Asks for rooms similar to this host's, sending the host uid as roomid. Only a result of 1
     * passes the list to showRecommendList; any other result leaves the grid as it was.
     */
    private final void getRecommendData() {
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", uid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/room/guessYouLike"), new RequestParams(params), new HttpResponseCallback<Object>(LiveCfgListResponse.class) {
            @Override
            public void onSuccess(@NonNull HttpBaseResponse response) {
                LiveCfgListResponse res = (LiveCfgListResponse) response;
                if (res.getResult() == 1) {
                    LiveEndView liveEndView = LiveEndView.this;
                    LiveListBean liveListBean = res.getData();
                    List<LiveCfgItem> liveCfgItems = liveListBean.getList();
                    liveEndView.showRecommendList(liveCfgItems);
                }
            }
        });
    }

    /**
     * Fetches the host's profile details, sending the cached room id as roomid and the host uid as
     * tuid. On result 1 it stores the reply, hides the follow button when the reply's follow field
     * is 1, and then renders region and badges.
     */
    private final void getUserTipsInfo() {
        Map<String, String> params = UserViewUtils.buildUserParams();
        RoomInfoCache cache = RoomInfoCache.getInstance();
        params.put("roomid", cache.getRoomid());
        params.put("tuid", uid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/room/user_tips"), new RequestParams(params), new HttpResponseCallback<Object>(UserTipsResponse.class) {
            @Override
            public void onSuccess(@NonNull HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    userTipsResponse = (UserTipsResponse) response;
                    if (userTipsResponse != null && userTipsResponse.getData() != null
                            && userTipsResponse.getData().getUserinfo() != null
                            && userTipsResponse.getData().getUserinfo().getFollow() == 1) {
                        if (binding != null && binding.dialogLiveEndFollow != null) {
                            binding.dialogLiveEndFollow.setVisibility(View.GONE);
                        }
                    }
                    renderUserTips();
                }
            }
        });
    }

    /**
     * Sends a follow request for the host uid. On result 1 it shows the success toast and hides
     * the follow button; on any other result nothing visible changes.
     */
    private final void followUser() {
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("follow_uid", uid);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow"), new RequestParams(params), new HttpResponseCallback<Object>(HttpBaseResponse.class) {
            @Override
            public void onSuccess(@NonNull HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    UserViewUtils.showToast(getContext().getString(R.string.follow_success));
                    if (binding != null && binding.dialogLiveEndFollow != null) {
                        binding.dialogLiveEndFollow.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Sets up the grid each time it runs, with two columns, fixed size, the spacing decoration and
     * the drag listener, then installs a new adapter over the given list.
     */
    private final void showRecommendList(@NonNull List<? extends LiveCfgItem> recommendList) {
        LiveEndDialogBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.rvRecommend;
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new LiveEndItemDecoration());
            recyclerView.addOnScrollListener(new LiveEndScrollListener(recyclerView));
            // The raw List cast passes the wildcard-typed list to the adapter constructor.
            adapter = new LiveCfgListAdapter(getContext(), (List) recommendList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Resolves the click against the field adapter, which is the newest one
                    // installed.
                    LiveCfgItem item = LiveEndView.this.adapter != null
                            ? LiveEndView.this.adapter.getItem(position)
                            : null;
                    if (item != null) {
                        // Only items of type 0 or 21 open a room; clicks on other types do
                        // nothing.
                        if (item.getType() == 0 || item.getType() == 21) {
                            // Leaves any floating room first, then starts the live screen with the
                            // item's host data and the entry tag "7", and logs the click with the
                            // current user's sex as the event value.
                            RoomInfoCache.getInstance().logoutFloatRoom();
                            Navigator.startLiveOnActivity(
                                    new WeakReference<>(getContext()),
                                    item.getMasterData(),
                                    false,
                                    "7"
                            );
                            Analytics.onEvent(
                                    "analy_home_part_list_item_click",
                                    "" + String.valueOf(UserLoginInfo.getInstance().getSex())
                            );
                        }
                    }
                }
            });
            binding.rvRecommend.setAdapter(adapter);
        }
    }

    /**
     * Inflates the layout and attaches it to this FrameLayout; attrs and defStyleAttr are not
     * used.
     */
    private final void initBinding(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = LiveEndDialogBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Fills the region flag, location text and gender and level badges from the stored reply. It
     * does nothing when there is no reply, no binding or no user info.
     */
    private final void renderUserTips() {
        UserTipsResponse response = userTipsResponse;
        if (response != null) {
            LiveEndDialogBinding binding = this.binding;
            if (binding != null) {
                if (response.getData().getUserinfo() != null) {
                    ImageLoader.loadDefaultImage(
                            binding.ivArea,
                            response.getData().getUserinfo().getFlag()
                    );
                    // An empty flag URL hides the flag image instead of loading it.
                    if (!TextUtils.isEmpty(userTipsResponse.getData().getUserinfo().getFlag())) {
                        ImageLoader.loadDefaultImage(
                                binding.ivArea,
                                userTipsResponse.getData().getUserinfo().getFlag()
                        );
                    } else {
                        binding.ivArea.setVisibility(View.GONE);
                    }
                    binding.tvArea.setText(userTipsResponse.getData().getUserinfo().getLocation());
                    // The gender badge takes sex and age, and the level badge below takes sex and
                    // level.
                    UserViewUtils.setGenderBadge(
                            binding.liveUserSex,
                            userTipsResponse.getData().getUserinfo().getSex(),
                            userTipsResponse.getData().getUserinfo().getAge()
                    );
                    UserViewUtils.setLevelBadge(
                            binding.liveUserLevel,
                            userTipsResponse.getData().getUserinfo().getSex(),
                            userTipsResponse.getData().getUserinfo().getLevel()
                    );
                }
            }
        }
    }

    /**
     * Starts a one-to-one chat session with the host, using uid and nickname.
     */
    private final void openProfile() {
        SessionHelper.startP2pChat(getContext(), uid, null, nickname);
    }

    public final LiveRoomView getListener() {
        return listener;
    }

    /**
     * Avatar and nickname are read only in onAttachedToWindow, so set them before the view is
     * attached; uid is also read later by the follow request.
     */
    public final void setUserInfo(@NonNull String uid, @NonNull String nickname, @NonNull String avatarUrl) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveEndDialogBinding binding = this.binding;
        if (binding != null) {
            ImageLoader.loadCircleImage(binding.dialogLiveEndPhoto, avatarUrl);

            RoomInfoCache cache = RoomInfoCache.getInstance();
            RoomHonor honor = cache.getHonor();
            // The head frame loads only when the cached honor has a non-empty webp URL; otherwise
            // webpPre keeps its current image.
            if (honor != null && honor.getHead() != null && !TextUtils.isEmpty(honor.getHead().getWebp())) {
                ImageLoader.loadPlaceholderImage(
                        binding.webpPre,
                        honor.getHead().getWebp(),
                        R.drawable.transparent_img
                );
            }
            // A themed background URL wins. Without it the background falls back to the
            // audio-party drawable or the default one, depending on the cached room mode.
            if (honor != null && honor.getParty_theme_background() != null
                    && !TextUtils.isEmpty(honor.getParty_theme_background().getWebp())) {
                ImageLoader.loadPlaceholderImage(
                        binding.partImgBg,
                        honor.getParty_theme_background().getWebp(),
                        R.drawable.party_backroud_image
                );
            } else {
                if (RoomInfoCache.getInstance().isAudioParty()) {
                    binding.partImgBg.setImageResource(R.drawable.part_audio_bg);
                } else {
                    binding.partImgBg.setImageResource(R.drawable.party_backroud_image);
                }
            }

            binding.dialogLiveEndNickname.setText(nickname);
            // Back only re-enables video through the listener; when no listener is set, the tap
            // has no effect.
            binding.dialogLiveEndBack.setOnClickListener(v -> {
                LiveRoomView listener = getListener();
                if (listener != null) {
                    listener.setVideoEnabled(true);
                }
            });
            binding.dialogLiveEndFollow.setOnClickListener(v -> followUser());
            // The chat button opens the chat and then re-enables video, the same as back.
            binding.dialogLiveEndToP2p.setOnClickListener(v -> {
                openProfile();
                LiveRoomView listener = getListener();
                if (listener != null) {
                    listener.setVideoEnabled(true);
                }
            });
        }


        // Both requests are sent on every attach, even when binding is null, because their
        // callbacks check binding again.
        getUserTipsInfo();
        getRecommendData();
    }

    /**
     * Clears the background image and drops binding and listener, so callbacks arriving after
     * detach find a null binding and stop.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ImageLoader.clearImage(binding != null ? binding.partImgBg : null);
        binding = null;
        listener = null;
    }


    public final void setListener(LiveRoomView listener) {
        this.listener = listener;
    }
}
