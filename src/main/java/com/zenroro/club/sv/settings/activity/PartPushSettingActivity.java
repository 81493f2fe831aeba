/*
 * Shows a screen for live-stream push notifications, with one master switch and a list of hosts
 * that each have their own switch. initView reads the stored master state, wires the switches and
 * builds the list adapter, and initData then fetches the host list into that adapter. The master
 * switch and each host switch flip their local state and icon at once and send the change to the
 * pushsetting endpoints. The host list is visible only while the master switch is on.
 */
package com.zenroro.club.sv.settings.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.live.PartPushListResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.settings.adapter.PartPushAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class PartPushSettingActivity extends BaseActivity {
    private RelativeLayout backLayout;
    private TextView titleView;
    private MyItemLayout pushSwitchItem;
    /**
     * Local copy of the master switch, loaded from the "setting_begin" preference and flipped on
     * each tap; setPushStatus writes it back only after the server accepts the change.
     */
    private boolean pushEnabled;
    private RecyclerView hostRecyclerView;
    private PartPushAdapter hostAdapter;

    /**
     * 获取推送信息
     */
    private void initData() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/livePushList"), new RequestParams(params),
                new HttpResponseCallback(PartPushListResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            PartPushListResponse data = (PartPushListResponse) response;
                            // An empty or missing list leaves the adapter untouched, so the screen
                            // keeps whatever rows it already had, which is none on the first load.
                            if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                                hostAdapter.setNewData(data.getData().getList());
                            }
                        }
                    }
                });
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.top_title);
        backLayout = (RelativeLayout) findViewById(R.id.top_back);
        backLayout.setOnClickListener(v -> finish());
        titleView.setText(UserViewUtils.getString4(R.string.setting_part_push));

        pushSwitchItem = (MyItemLayout) findViewById(R.id.setting_part_push);
        hostRecyclerView = findViewById(R.id.rv_host_list);
        pushSwitchItem.setRightImgClick(v -> {
            pushEnabled = !pushEnabled;

            // Type 6 is the master live-push setting, and setPushStatus persists the flag only for
            // this type.
            setPushStatus(6, pushEnabled);
            updateSwitchState(pushSwitchItem, pushEnabled);
        });
        // Defaults to off when nothing is stored, which also hides the host list through
        // updateSwitchState below.
        pushEnabled = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("setting_begin", false);
        // hostRecyclerView must already be looked up at this point, because updateSwitchState
        // changes its visibility.
        updateSwitchState(pushSwitchItem, pushEnabled);

        hostRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hostAdapter = new PartPushAdapter(0, null);
        hostAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PartPushListResponse.HostPush hostPush = (PartPushListResponse.HostPush) adapter.getData().get(position);
                int status = 0;
                // Status 0 means the host's push is on and 1 means off, matching the "0" for
                // enabled that setPushStatus sends. A tap flips the item's stored status and the
                // tapped view's icon before the request goes out, so status 0 becomes 1 and shows
                // the off icon.
                if (hostPush.getStatus() == 0) {
                    status = 1;
                    hostPush.setStatus(1);
                    view.setBackgroundResource(R.drawable.off);
                } else {
                    status = 0;
                    hostPush.setStatus(0);
                    view.setBackgroundResource(R.drawable.on);
                }
                // The host's uid is sent as the roomid parameter.
                setLivePushStatus(String.valueOf(hostPush.getUid()), String.valueOf(status));
            }
        });
        hostRecyclerView.setAdapter(hostAdapter);
    }

    /**
     * Besides setting the icon, this hides the host list with GONE while the master switch is off,
     * so per-host switches can only be reached while it is on.
     */
    private void updateSwitchState(MyItemLayout item, final boolean isEnabled) {
        if (isEnabled) {
            item.setRightImg(getResources().getDrawable(R.drawable.on));
            hostRecyclerView.setVisibility(View.VISIBLE);
        } else {
            item.setRightImg(getResources().getDrawable(R.drawable.off));
            hostRecyclerView.setVisibility(View.GONE);
        }
    }

    private void setPushStatus(final int type, final boolean enabled) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("type", type + "");
        // The server uses inverted values: enabled sends "0" and disabled sends "1".
        params.put("status", enabled ? "0" : "1");
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/set"), new RequestParams(params),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1 && type == 6) {
                            // Saves the value of the pushEnabled field when the response arrives.
                            // On failure only a toast appears, and the preference keeps its old
                            // value while the on-screen switch stays flipped.
                            UserLoginInfo.getInstance().getSpUtils().put("setting_begin", pushEnabled);
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_part_push_setting_layout);
        // initView must run first, because it creates hostAdapter, which the response callback in
        // initData fills.
        initView();
        initData();
    }

    /**
     * 设置直播推送
     */
    public void setLivePushStatus(String uid, String status){
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("roomid", uid);
        params.put("status", status);
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/setLivePush"), new RequestParams(params),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        response.getResult();
                    }
                });
    }
}
