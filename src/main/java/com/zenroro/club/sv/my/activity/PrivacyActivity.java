/*
 * Privacy settings screen with a hide-location switch and an entry to the block list. onCreate
 * reads the stored hidden_location flag before initView draws the switch from it. A tap flips
 * hideLocation and sends the new state through setPushSetting with type 10. The icon and stored
 * preference change only when the server answers with result 1, and otherwise the field is
 * reverted. Turning hiding on asks for confirmation first, while turning it off is sent at once.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.settings.activity.BlackListActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.HashMap;

public class PrivacyActivity extends BaseActivity implements View.OnClickListener {
    private MyItemLayout blacklistItem;
    private ImageView positionSwitch;
    private boolean hideLocation;

    /**
     * A true value shows the "on" drawable and false shows "off".
     */
    private void updateSwitchImage(ImageView switchImage, boolean isOn) {
        if (isOn) {
            switchImage.setImageDrawable(getResources().getDrawable(R.drawable.on));
        } else {
            switchImage.setImageDrawable(getResources().getDrawable(R.drawable.off));
        }
    }

    public void initView() {
        TextView txt_title = (TextView) findViewById(R.id.top_title);
        txt_title.setText(UserViewUtils.getString4(R.string.settings_privacy));
        View back = findViewById(R.id.top_back);
        back.setOnClickListener(this);

        positionSwitch = (ImageView) findViewById(R.id.privacy_position);
        positionSwitch.setOnClickListener(this);
        updateSwitchImage(positionSwitch, hideLocation);
        blacklistItem = (MyItemLayout) findViewById(R.id.settings_blacklist);
        blacklistItem.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_position:
                // Confirmation is only asked when hiding is currently off, that is, when the tap
                // would turn hiding on.
                if (!hideLocation) {
                    final CommonDialog dialog = new CommonDialog(this);
                    dialog.setMessage(UserViewUtils.getString4(R.string.hide_location_tips));
                    // The negative button carries the confirming label and the actual toggle, and
                    // the positive button only dismisses.
                    dialog.setNegativeButton(UserViewUtils.getString4(R.string.hide_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The field flips at once, but the icon and the stored preference
                            // change only after the server confirms; otherwise the field flips back.
                            hideLocation = !hideLocation;
                            setPushSetting(10, hideLocation);
                        }
                    });
                    dialog.setPositiveButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    hideLocation = !hideLocation;
                    setPushSetting(10, hideLocation);
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.settings_blacklist:
                Intent intent = new Intent(PrivacyActivity.this, BlackListActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Defaults to false when the key was never stored. It must be read before initView, which
        // draws the switch from it.
        hideLocation = (boolean) UserLoginInfo.getInstance().getSpUtils().get("hidden_location", false);
        initView();
    }

    public void setPushSetting(final int type, final boolean status) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("type", "" + type);
        // The value sent is inverted: hidden true sends "0", hidden false sends "1".
        params.put("status", status ? "0" : "1");
        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/set"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                if (type == 10) {
                    // The field is restored from the status argument instead of toggled again, so
                    // it returns to the value it had before this request.
                    hideLocation = !status;
                }
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    if (type == 10) {
                        updateSwitchImage(positionSwitch, hideLocation);
                        // Stores under the same key that onCreate reads, so the switch keeps its
                        // state on the next visit.
                        UserLoginInfo.getInstance().getSpUtils().put("hidden_location", hideLocation);
                    }
                } else if (type == 10) {
                    hideLocation = !status;
                }
            }

        });
    }
}
