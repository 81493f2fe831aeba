/*
 * Prepares a broadcaster's room before going live. It fetches the pre-live status from the
 * before_live endpoint and pushes it to every LiveStatusView page, then chooses the pager page
 * from the lock flags. The cover URL and bg state are shared with the cover picker: they are sent
 * out through openCoverSelector and updated from both the server response and the picker's result.
 * The pages call back through actionListener to pick a cover, fill or save the room title, open
 * the beauty popup, or start room creation for a chosen media type.
 */
package com.zenroro.club.sv.live.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.LiveStatusResponse;
import com.zenroro.club.sv.bean.live.FTReplaceLiveCoverActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.dialog.CoverTipDialog;
import com.zenroro.club.sv.live.ui.dialogs.AvatarDialog;
import com.zenroro.club.sv.live.ui.live.view.LiveAction;
import com.zenroro.club.sv.live.ui.live.view.LiveAudioPrepareView;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.zenroro.club.sv.live.ui.live.view.LivePrepareView;
import com.zenroro.club.sv.live.ui.live.view.LiveStatusView;
import com.zenroro.club.sv.live.ui.live.view.LiveVideoPrepareView;
import com.zenroro.club.sv.live.ui.live.view.ViewPagerAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.senser.agora.beauty.view.BeautyPopupWindow;

import com.zenroro.club.sv.util.StatusBarHelper;
import net.config.HttpResponseCallback;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class LivePrepareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only when the user picks a media type in onSwitchMediaType, just before room creation
     * starts with that type.
     */
    protected LiveMediaType liveType;
    private LiveStatusResponse.LiveStatus liveStatus;
    /**
     * Cover URL and its state travel together: both are sent to the cover picker, and both are
     * replaced from the server response or the picker's result. The state stays -1 until one of
     * them sets it.
     */
    private String coverUrl;
    private int bgStatus = -1;
    private BeautyPopupWindow beautyDialog;
    private boolean liveOpened;

    private FrameLayout localPreviewLayout;
    private MagicIndicator typeIndicator;
    private ViewPager contentPager;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Starts empty and is swapped for the server's roomname_selector list only when that list is
     * non-null, so until then fillRandomRoomName leaves the field untouched.
     */
    List<String> roomNames = new ArrayList<>();
    /**
     * Every view is added to both lists: prepareViews receive status updates and the action
     * listener, and pageViews become the pager's pages.
     */
    private List<LiveStatusView> prepareViews = new ArrayList<>();
    private List<View> pageViews = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10055 && resultCode == RESULT_OK) {
            String coverUrl = data.getStringExtra("live_cover_path");
            if (!TextUtils.isEmpty(coverUrl)) {
                this.coverUrl = coverUrl;
                bgStatus = data.getIntExtra("live_cover_state", 0);
                for (LiveStatusView pView : prepareViews) {
                    pView.showToast(coverUrl);
                }
            }
        }
    }

    /**
     * Puts a random suggested title into the field and moves the cursor to its end. With three
     * names, nextInt(3) returns an index from 0 to 2.
     */
    public void fillRandomRoomName(EditText editText) {
        if (roomNames == null || roomNames.size() == 0) {
            return;
        }
        Random random = new Random();
        int index = random.nextInt(roomNames.size());
        editText.setText(roomNames.get(index));
        editText.setSelection(roomNames.get(index).length());
    }

    /**
     * Saves the title with a GET built from the user params plus roomname. A network failure or
     * any result other than 1 shows the same failure toast, and success shows nothing.
     */
    public void changeRoomName(String roomName) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomname", roomName);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/anchor/change_roomname"), new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                UserViewUtils.showToast("派对标题保存失败！");
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                super.onSuccess(res);
                if (res.getResult() != 1) {
                    UserViewUtils.showToast("派对标题保存失败！");
                }
            }
        });
    }

    /**
     * Bridge from the prepare views back to this activity. Each view gets this single instance in
     * initViews.
     */
    private LiveAction actionListener = new LiveAction() {
        @Override
        public void onOpenInput() {
            openCoverSelector();
        }

        @Override
        public void onSwitchCamera() {
            // Leaves this screen through the back-press path. onSwitchMediaType also relies on it
            // to close the screen after it starts room creation.
            onBackPressed();
        }

        @Override
        public void onSwitchMediaType(LiveMediaType liveType) {
            // Records the chosen type, tracks it, and starts room creation with an empty string
            // argument. It then closes this screen, so room creation replaces the prepare screen.
            liveOpened = true;
            LivePrepareActivity.this.liveType = liveType;
            Analytics.trackEvent("party_live_open_live", liveType.name() + "");
            Navigator.startCreateRoom(new WeakReference<>(LivePrepareActivity.this), "", liveType);
            onSwitchCamera();
        }

        @Override
        public void onStartLive() {
            // Starting live only opens the beauty popup, anchored to the bottom of the pager.
            showBeautyDialog(false, contentPager);
        }

        @Override
        public void onStopLive() {

        }

        @Override
        public void setInputField(EditText editText) {
            fillRandomRoomName(editText);
        }

        @Override
        public void sendMessage(String message) {
            changeRoomName(message);
        }
    };

    /**
     * The popup is created on first use and reused after that. Its dismiss listener is replaced
     * with an empty one on every show.
     */
    private void showBeautyDialog(boolean isHidvideo, View view) {
        if (beautyDialog == null) {
            beautyDialog = AgoraManager.createBeautyView(this);
        }
        beautyDialog.setOnDismissListener(() -> {

        });
        beautyDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the status to each view, then picks a page. A locked video status wins, then a locked
     * audio status, otherwise page 2. For example, a null video status with an audio is_lock of 1
     * selects page 1.
     */
    public void applyLiveStatus(LiveStatusResponse.LiveStatus status) {

        for (LiveStatusView pView : prepareViews) {
            pView.updateLiveStatus(status);
        }


        if (status.getVideo_status() != null && status.getVideo_status().getIs_lock() == 1) {
            contentPager.setCurrentItem(0, false);
            return;
        }

        if (status.getAudio_status() != null && status.getAudio_status().getIs_lock() == 1) {
            contentPager.setCurrentItem(1, false);
            return;
        }

        contentPager.setCurrentItem(2, false);
    }

    /**
     * Views get the action listener before the status request goes out. contentPager is assigned
     * before requestLiveStatus, because the response handler calls applyLiveStatus, which moves
     * the pager.
     */
    private void initViews() {
        setContentView(R.layout.activity_live_prepare);
        StatusBarHelper immersionBar = StatusBarHelper.with(this);
        immersionBar.titleBar(findViewById(R.id.view_placeholder));
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        LiveVideoPrepareView videoPrepareView = new LiveVideoPrepareView(this);
        LiveAudioPrepareView audioPrepareView = new LiveAudioPrepareView(this);
        LivePrepareView liveGetReadyC = new LivePrepareView(this);
        prepareViews.add(audioPrepareView);
        pageViews.add(audioPrepareView);

        for (LiveStatusView prepareView : prepareViews) {
            prepareView.setILiveAction(actionListener);
        }
        localPreviewLayout = (FrameLayout) findViewById(R.id.local_preview_layout);
        typeIndicator = (MagicIndicator) findViewById(R.id.live_type_layout);
        contentPager = (ViewPager) findViewById(R.id.content_view);
        requestLiveStatus();
        contentPager.setOffscreenPageLimit(1);
        pagerAdapter = new ViewPagerAdapter(pageViews);
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(0, false);
    }

    /**
     * Shows a loading indicator and asks for the pre-live status of the cached room id. Both
     * outcomes dismiss the indicator and end in onStatusFetched, and a failure also shows the
     * network-error toast.
     */
    private void requestLiveStatus() {
        loading();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/anchor/before_live"), new RequestParams(params), new HttpResponseCallback(LiveStatusResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                UserViewUtils.showToast(getString(R.string.fail_to_net));
                onStatusFetched();
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                dismissProgressDialog();
                // State changes only when result is 1 and data is present. Any other reply leaves
                // the cover, bg state and title list as they were.
                if (res.getResult() == 1) {
                    LiveStatusResponse response = (LiveStatusResponse) res;
                    if (response.getData() != null) {
                        liveStatus = response.getData();
                        applyLiveStatus(liveStatus);
                        String coverUrl = response.getData().getCover();
                        LivePrepareActivity.this.coverUrl = coverUrl;
                        bgStatus = response.getData().getBg_statue();
                        if (response.getData().getRoomname_selector() != null) {
                            roomNames = response.getData().getRoomname_selector();
                        }
                        // The avatar and cover-tip dialogs are checked independently, so both can
                        // appear. Either one's callback opens the cover picker.
                        if (response.getData().getShow_avatar_dialog() == 1) {
                            AvatarDialog p = new AvatarDialog(LivePrepareActivity.this);
                            p.setCallback(() -> {
                                openCoverSelector();
                                return null;
                            });
                            p.show();
                        }
                        if (response.getData().getBg_tips() == 1) {
                            CoverTipDialog p = new CoverTipDialog(LivePrepareActivity.this);
                            p.setCallback(() -> {
                                openCoverSelector();
                                return null;
                            });
                            p.show();
                        }
                        // Copies the server cover into RoomInfoCache, so the cache matches this
                        // screen's coverUrl.
                        RoomInfoCache.getInstance().setRoomCover(coverUrl);
                    }
                }
                onStatusFetched();
            }
        });
    }

    private void onStatusFetched() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Starts the cover picker with the current cover and state. Its result comes back to
     * onActivityResult under the same request code 10055.
     */
    public void openCoverSelector() {
        Intent intent = new Intent(this, FTReplaceLiveCoverActivity.class);
        intent.putExtra("live_cover_url", coverUrl);
        intent.putExtra("live_cover_state", bgStatus);
        startActivityForResult(intent, 10055);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracks the prepare screen with the user's sex as the event value before the views are
        // built.
        Analytics.trackEvent("party_live_prepare", UserLoginInfo.getInstance().getSex() + "");
        int tab = getIntent().getIntExtra("live-tab", 1);
        initViews();
    }

}
