/*
 * Shows the main settings menu, which opens sub-screens, shows the app version, checks for
 * updates, opens the about page and logs the user out. On creation it wires every row to onClick
 * and requests the user's default location. The returned code, name and modify flag are cached in
 * the user's preferences, and the name is shown on the area row. The cached modify flag, held in
 * defaultAreaState, decides whether tapping the area row opens the area editor. Logging out goes
 * through a confirmation dialog and then onClickQuit, which runs only once per screen.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.DefaultLocationResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.login.activity.LoginActivity;
import com.zenroro.club.sv.my.activity.HarassActivity;
import com.zenroro.club.sv.my.activity.PrivacyActivity;
import com.zenroro.club.sv.my.activity.UserDefaultAreaActivity;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.throttle.UpdateChecker;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.SpUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private MyItemLayout versionUpdateItem;
    private MyItemLayout defaultAreaItem;
    private MyItemLayout aboutUsItem;
    private MyItemLayout accountSafetyItem;
    private MyItemLayout privacyItem;
    private MyItemLayout commonItem;
    private MyItemLayout harassItem;
    private TextView exitButton;
    /**
     * Guards onClickQuit, so confirming more than once logs out and starts the login screen only
     * once.
     */
    private boolean quitting;
    /**
     * Holds the server's can_modify flag. It stays 0 until the location request succeeds, so
     * before that, or after a failed request, tapping the area row does nothing.
     */
    private int defaultAreaState;

    private void initData() {
        loadDefaultLocation();
    }

    private void initViews() {
        TextView textView = (TextView) findViewById(R.id.top_title);
        textView.setText(this.getString(R.string.setting));
        RelativeLayout backLayout = (RelativeLayout)findViewById(R.id.top_back);
        backLayout.setOnClickListener(this);
        defaultAreaItem = (MyItemLayout) findViewById(R.id.settings_default_area);
        versionUpdateItem = (MyItemLayout) findViewById(R.id.settings_version_update);
        aboutUsItem = (MyItemLayout) findViewById(R.id.settings_about_us);
        accountSafetyItem = (MyItemLayout) findViewById(R.id.settings_account_safety);
        privacyItem = (MyItemLayout) findViewById(R.id.settings_privacy);
        commonItem = (MyItemLayout) findViewById(R.id.settings_common);
        harassItem = (MyItemLayout) findViewById(R.id.settings_harass);
        exitButton = (TextView) findViewById(R.id.settings_exit);

        defaultAreaItem.setOnClickListener(this);
        accountSafetyItem.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        commonItem.setOnClickListener(this);
        harassItem.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        versionUpdateItem.setOnClickListener(this);
        aboutUsItem.setOnClickListener(this);

        // The version name is read for this app's own package; if the lookup throws, the row shows
        // an empty string instead.
        try {
            versionUpdateItem.setTextRightContent(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionUpdateItem.setTextRightContent("");
        }
    }

    private void loadDefaultLocation() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/account/getlocation"), new RequestParams(params),
                new HttpResponseCallback(DefaultLocationResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {

                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response != null && response.getResult() == 1) {
                            DefaultLocationResponse rsp = (DefaultLocationResponse) response;
                            if (rsp.getData() != null) {
                                DefaultLocationResponse.DataBean bean = rsp.getData();
                                SpUtils spUtils = UserLoginInfo.getInstance().getSpUtils();
                                // All three values are written to preferences first and then read
                                // back, so the state and the label both come from the cached copy.
                                spUtils.put("user_default_location_code", bean.getLocation());
                                spUtils.put("user_default_location_name", bean.getLocation_name());
                                spUtils.put("user_default_location_can_modify", bean.getCan_modify());
                                // Missing values fall back to 1 for the modify flag and an empty
                                // string for the name. A can_modify of 1 shows the arrow icon and
                                // enables the row; any other value leaves the layout's own icon.
                                defaultAreaState = (Integer) UserLoginInfo.getInstance().getSpUtils().get("user_default_location_can_modify", 1);
                                defaultAreaItem.setTextRightContent((String) UserLoginInfo.getInstance().getSpUtils().get("user_default_location_name", ""));
                                if (defaultAreaState == 1) {
                                    defaultAreaItem.setRightImg(getResources().getDrawable(R.drawable.arrow2));
                                }
                            }
                        }
                    }
                });
    }

    private void showExitDialog() {
        CommonDialog dialog = new CommonDialog(this);
        // Tapping outside the dialog closes it the same way as the cancel button, without logging
        // out.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(UserViewUtils.getString4(R.string.exit_tips));
        dialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3), v -> {
            onClickQuit();
            dialog.dismiss();
        });
        dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), v -> dialog.dismiss());
        dialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.settings_default_area:
                // The area editor opens only when the location may be changed, and this screen
                // closes behind it.
                if (defaultAreaState == 1) {
                    intent = new Intent(this, UserDefaultAreaActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.settings_account_safety:
                intent = new Intent(this, AccountSafetyActivity.class);
                startActivity(intent);
                break;
            case R.id.settings_privacy:
                intent = new Intent(this, PrivacyActivity.class);
                startActivity(intent);
                break;
            case R.id.settings_common:
                intent = new Intent(this, CommonSettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.settings_harass:
                intent = new Intent(this, HarassActivity.class);
                startActivity(intent);
                break;
            case R.id.settings_exit:
                showExitDialog();
                break;
            case R.id.settings_version_update:
                UpdateChecker.checkUpdate(true);
                break;
            case R.id.settings_about_us:
                // The about target is not fixed in this code: its type and value come from
                // preferences and default to empty strings when they were never stored.
                SpUtils spUtils = UserLoginInfo.getInstance().getSpUtils();
                String type = (String) spUtils.get("about_us_type","");
                String url = (String) spUtils.get("about_us_value","");
                Navigator.dispatchJump(new WeakReference<>(this),type,url);
                break;
        }
    }


    @Override
    protected void onClickQuit() {
        if (quitting) {
            return;
        }
        quitting = true;
        // Logout runs before the activity stack is unwound and the login screen is started. This
        // screen is finished last, and the slide-in transition is applied after finish.
        LoginManager.getInstance().logout();
        ActivityStack.finishUntil(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        ActivityTransitions.slideInFromBottom(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        initViews();
        // initViews must run first, because the location callback writes to defaultAreaItem.
        initData();
    }
}
