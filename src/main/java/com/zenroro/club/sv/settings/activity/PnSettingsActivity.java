/*
 * Shows the message-notification settings: four on/off switches for push types 1 to 4, an entry to
 * the per-host live-push screen, and a prompt row that appears only when system notifications are
 * off. onCreate looks up the views, attaches the listeners and then loads each switch from its
 * stored preference. A tap flips the local flag and the icon at once and sends the new state to
 * the server; the flag is saved locally only when the server returns a success result. onResume
 * checks the system notification permission again each time the screen comes back.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.util.NotificationUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class PnSettingsActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView titleView;
    private View notificationItemView;

    private MyItemLayout blackListItem;
    private MyItemLayout strangerMsgItem;
    private MyItemLayout closeFriendMsgItem;
    private MyItemLayout dynamicPushItem; // 通知动态推送开关
    private MyItemLayout partPushItem; // 自定义部分主播直播推送开关

    /**
     * Local copies of the four switches, each paired with a preference key that loadSwitchStates
     * reads and setPushSetting writes. Types 1 to 4 map, in order, to preview, stranger, sweet and
     * dynamic push.
     */
    private boolean previewEnabled;
    private boolean strangerEnabled;
    private boolean sweetEnabled;
    private boolean dynamicPushEnabled; // 动态推送

    private void updateSwitchState(MyItemLayout item, final boolean isEnabled) {
        if (isEnabled) {
            item.setRightImg(getResources().getDrawable(R.drawable.on));
        } else {
            item.setRightImg(getResources().getDrawable(R.drawable.off));
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.top_title);
        backLayout = (RelativeLayout) findViewById(R.id.top_back);
        titleView.setText(UserViewUtils.getString4(R.string.msg_notify));
        notificationItemView = findViewById(R.id.chat_settings_notification);
        blackListItem = (MyItemLayout) findViewById(R.id.chat_settings_black);
        strangerMsgItem = (MyItemLayout) findViewById(R.id.chat_settings_stranger_msg);
        closeFriendMsgItem = (MyItemLayout) findViewById(R.id.chat_settings_close_friend_msg);
        dynamicPushItem = (MyItemLayout) findViewById(R.id.chat_settings_dynamic_push);
        partPushItem = (MyItemLayout) findViewById(R.id.settings_part_push);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        // Each handler flips its flag before calling setPushSetting, so both the request and the
        // success callback see the new value. The icon updates without waiting for the server.
        blackListItem.setRightImgClick(v -> {
            previewEnabled = !previewEnabled;
            setPushSetting(1, previewEnabled);
            updateSwitchState(blackListItem, previewEnabled);
        });
        strangerMsgItem.setRightImgClick(v -> {
            strangerEnabled = !strangerEnabled;
            setPushSetting(2, strangerEnabled);
            updateSwitchState(strangerMsgItem, strangerEnabled);
        });
        closeFriendMsgItem.setRightImgClick(v -> {
            sweetEnabled = !sweetEnabled;
            setPushSetting(3, sweetEnabled);
            updateSwitchState(closeFriendMsgItem, sweetEnabled);
        });
        dynamicPushItem.setRightImgClick(v -> {
            dynamicPushEnabled = !dynamicPushEnabled;
            setPushSetting(4, dynamicPushEnabled);
            updateSwitchState(dynamicPushItem, dynamicPushEnabled);
        });

        // The part-push row has no switch of its own; it opens the per-host screen, which manages
        // its own master switch.
        partPushItem.setOnClickListener(v -> {
            Intent intent = new Intent(PnSettingsActivity.this, PartPushSettingActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Must run after initViews, because it sets icons on the items looked up there. Any key that
     * was never stored reads as false and shows the off icon.
     */
    private void loadSwitchStates() {
        previewEnabled = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("setting_preview", false);
        strangerEnabled = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("setting_stranger", false);
        sweetEnabled = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("setting_sweet", false);
        dynamicPushEnabled = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("setting_dynamic_push", false);

        updateSwitchState(blackListItem, previewEnabled);
        updateSwitchState(strangerMsgItem, strangerEnabled);
        updateSwitchState(closeFriendMsgItem, sweetEnabled);
        updateSwitchState(dynamicPushItem, dynamicPushEnabled);
    }

    public void setPushSetting(final int type, final boolean isChecked) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("type", type + "");
        // The value sent to the server is inverted: "0" means enabled and "1" means disabled. For
        // example, turning on the stranger switch sends type=2 and status=0.
        params.put("status", isChecked ? "0" : "1");
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/set"), new RequestParams(params),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);

                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // Only a result of 1 writes the preference, using the field's value when
                        // the response arrives. On failure a toast appears and the stored value
                        // stays as before, so the next launch shows the old state.
                        if (response.getResult() == 1) {
                            if (type == 1) {
                                UserLoginInfo.getInstance().getSpUtils().put("setting_preview", previewEnabled);
                            } else if (type == 2) {
                                UserLoginInfo.getInstance().getSpUtils().put("setting_stranger", strangerEnabled);
                            } else if (type == 3) {
                                UserLoginInfo.getInstance().getSpUtils().put("setting_sweet", sweetEnabled);
                            } else if (type == 4) {
                                UserLoginInfo.getInstance().getSpUtils().put("setting_dynamic_push", dynamicPushEnabled);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            // This case can only fire while the row is visible, because onResume attaches the
            // listener only when notifications are disabled.
            case R.id.chat_settings_notification:
                NotificationUtils.openNotificationSettings(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pn_settings_layout);
        initViews();
        bindListeners();
        loadSwitchStates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the system settings after turning
        // notifications on hides the prompt row.
        if (!NotificationUtils.isNotificationEnabled(this)) {
            notificationItemView.setVisibility(View.VISIBLE);
            notificationItemView.setOnClickListener(this);
        } else {
            notificationItemView.setVisibility(View.GONE);
        }
    }

}
