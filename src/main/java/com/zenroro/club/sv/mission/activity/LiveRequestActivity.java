/*
 * Shows the steps for applying to host a live room and sends the user to the next step. Each
 * onResume calls the check endpoint, so returning from a step refreshes the screen.
 * applyRequestInfo turns the returned flags into completed or clickable buttons, stores the
 * banner's room link, and saves video levels through AgoraManager. Clicking a step opens its
 * screen and finishes this one, except the banner, which opens its room link.
 */
package com.zenroro.club.sv.mission.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.LiveRquestResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.live.ui.live.LivePrepareActivity;
import com.zenroro.club.sv.my.price.SuperiorGirlActivity;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.HashMap;

public class LiveRequestActivity extends BaseActivity implements View.OnClickListener {

    private ImageView bannerView;
    private TextView titleText;
    private TextView avatarScoreBtn;
    private TextView liveScoreBtn;
    private TextView priceBtn;
    /**
     * Set only when the banner and its room info are both present; while it is empty, a banner
     * click does nothing.
     */
    private String roomUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_request);
        initView();
    }

    /**
     * Loading in onResume rather than onCreate refreshes the step states each time the user comes
     * back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        String url = "/live/anchor/check";
        url = DomainConfig.withApiHost(url);
        RequestParams requestParams = new RequestParams(params);
        // A failure shows a network toast; a non-1 result or null data leaves the buttons as laid
        // out.
        HttpApi.sendGet(url, requestParams, new HttpResponseCallback(LiveRquestResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                int result = response.getResult();
                if (result == 1) {
                    LiveRquestResponse info = (LiveRquestResponse) response;
                    LiveRquestResponse.DataBean dataBean = info.getData();
                    if (dataBean != null) {
                        applyRequestInfo(dataBean);
                    }
                }
            }
        });
    }

    private void initView() {
        findViewById(R.id.top_back).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.top_title);
        titleText.setText(UserViewUtils.getString4(R.string.live_request));
        avatarScoreBtn = (TextView) findViewById(R.id.tv_to_avatar_score);
        avatarScoreBtn.setOnClickListener(this);
        liveScoreBtn = (TextView) findViewById(R.id.tv_to_live_score);
        liveScoreBtn.setOnClickListener(this);
        priceBtn = (TextView) findViewById(R.id.setting_price);
        priceBtn.setOnClickListener(this);
        bannerView = findViewById(R.id.rl_banner);
        bannerView.setOnClickListener(this);
    }

    private void applyRequestInfo(LiveRquestResponse.DataBean dataBean) {
        // A flag of 1 marks the step as done: the button is disabled, relabelled as finished and
        // greyed out; any other value keeps it clickable.
        if (dataBean.getSuperior() == 1) {
            avatarScoreBtn.setEnabled(false);
            avatarScoreBtn.setText(UserViewUtils.getString4(R.string.finish_already));
            avatarScoreBtn.setTextColor(UserViewUtils.getColorRes(this, R.color.blue_grey_700));
            avatarScoreBtn.setBackgroundResource(R.drawable.shape_round_f5f5f5_bg);
        } else {
            avatarScoreBtn.setEnabled(true);
            avatarScoreBtn.setTextColor(UserViewUtils.getColorRes(this, R.color.white));
            avatarScoreBtn.setBackgroundResource(R.drawable.shape_superior_bt_bg);
        }

        if (dataBean.getLevel() == 1) {
            liveScoreBtn.setEnabled(false);
            liveScoreBtn.setText(UserViewUtils.getString4(R.string.finish_already));
            liveScoreBtn.setTextColor(UserViewUtils.getColorRes(this, R.color.blue_grey_700));
            liveScoreBtn.setBackgroundResource(R.drawable.shape_round_f5f5f5_bg);
        } else {
            liveScoreBtn.setEnabled(true);
            liveScoreBtn.setTextColor(UserViewUtils.getColorRes(this, R.color.white));
            liveScoreBtn.setBackgroundResource(R.drawable.shape_superior_bt_bg);
        }

        // The price button is enabled only when state is exactly 1; any other value disables it
        // and gives it the faded background.
        if (dataBean.getState() == 1) {
            priceBtn.setEnabled(true);
            priceBtn.setBackgroundResource(R.drawable.shape_round_4b2aad_bg);
        } else {
            priceBtn.setEnabled(false);
            priceBtn.setBackgroundResource(R.drawable.shape_round_ccc3f0_bg);
        }

        if (dataBean.getBanner() != null && dataBean.getBanner().getRoominfo() != null) {
            roomUrl = dataBean.getBanner().getRoominfo().getUrl();
            ImageLoader.loadDefaultImage(bannerView, dataBean.getBanner().getImgUrl());
        }

        // Stores the returned resolution and rate values through AgoraManager for later live
        // sessions.
        AgoraManager.saveLiveRoomLevels(dataBean.getHigh_px(), dataBean.getRate_level(),
                dataBean.getPx_width(), dataBean.getPx_height());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_to_avatar_score:
                Intent intentS = new Intent(this, SuperiorGirlActivity.class);
                startActivity(intentS);
                finish();
                break;
            case R.id.tv_to_live_score:
                Intent intentT = new Intent(this, HomeActivity.class);
                // Passes jump_key "msg" for HomeActivity to read.
                intentT.putExtra("jump_key", "msg");
                startActivity(intentT);
                finish();
                break;
            case R.id.setting_price:
                Intent intent = new Intent(this, LivePrepareActivity.class);
                // Marks the user as the owner creating a new room, with their uid as a string
                // owner id and intent_type 2.
                intent.putExtra("is-room-owner", true);
                intent.putExtra("create-room", true);
                intent.putExtra("room-owner-id", UserLoginInfo.getInstance().getUid() + "");
                intent.putExtra("intent_type", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_banner:
                if (!TextUtils.isEmpty(roomUrl)) {
                    Navigator.openH5WebView(this, "", roomUrl, false, true);
                }
                break;
        }
    }
}
