/*
 * Android screen that sets filters on messages from strangers: one on/off switch and four picker
 * rows (sex, level, distance, avatar auth). onCreate reads the stored switch flag, initView binds
 * the views and draws the switch, and initData loads the option lists and shows the stored index
 * of each filter. Tapping a row opens a picker, and the chosen index goes to /pushsetting/set with
 * a row-specific type code. The row label and the stored preference change only when the server
 * returns result 1. The switch follows the same confirm-then-apply path through togglePrevention
 * and updateReceiveSwitch, which also shows or hides the filter rows.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.picker.PickerLauncher;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import ext.picker.view.listener.OnOptionsSelectListener;
import net.config.HttpResponseCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class StrangerReceiveSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each row shows its current choice as right-hand text, taken from the option list at the same
     * position as the stored index.
     */
    private MyItemLayout sexItem, levelItem, distanceItem, avatarAuthItem;

    /**
     * Loaded from string arrays in initData; stored and picked indices are used directly as
     * positions, so an index past the list size throws.
     */
    private List<String> sexOptions, levelOptions, distanceOptions, avatarOptions;

    /**
     * Starts from "setting_prevent" (default true); while true the filter rows are visible and the
     * icon shows "on".
     */
    private boolean preventEnabled;

    private ImageView receiveStrangerIcon;
    /**
     * Holds the four filter rows and is visible only while preventEnabled is true.
     */
    private LinearLayout newsRuleOptions;

    /**
     * Sends one filter choice as type and status. On result 1 the type picks the row and
     * preference key: 600 sex, 603 avatar, 604 level, 608 distance. Example: index 2 on the level
     * row sends type=604, status=2; on result 1 the row shows levelOptions.get(2) and
     * "setting_imdnd_level" stores 2. Any other result changes nothing and shows no message.
     */
    public void updatePushSetting(final int type, final int status) {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("type",type+"");
        map.put("status",status+"");
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/set"), new RequestParams(map), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse ret) {
                if (ret.getResult() == 1) {
                    switch (type) {
                        case 600:
                            // 性别
                            sexItem.setTextRightContent(sexOptions.get(status));
                            // Stored as an int so initData can read it back with its int cast next
                            // time.
                            UserLoginInfo.getInstance().getSpUtils().put("setting_imdnd_sex", status);
                            break;
                        case 603:
                            avatarAuthItem.setTextRightContent(avatarOptions.get(status));
                            UserLoginInfo.getInstance().getSpUtils().put("setting_imdnd_approve", status);
                            break;

                        case 604:
                            // 等级

                            levelItem.setTextRightContent(levelOptions.get(status));
                            UserLoginInfo.getInstance().getSpUtils().put("setting_imdnd_level", status);
                            break;
                        case 608:
                            //地区
                            distanceItem.setTextRightContent(distanceOptions.get(status));
                            UserLoginInfo.getInstance().getSpUtils().put("setting_imdnd_location", status);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Network failure only shows a toast, so the row keeps its previous label.
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    /**
     * Sends the switch state inverted as status: prevent true sends "0", false sends "1". Example:
     * with the flag false, a tap passes prevent=true and sends status "0". On result 1 the flag
     * becomes true, the rows appear, the icon turns on and "setting_prevent" stores true.
     */
    public void togglePrevention(final int type, final boolean prevent, final ImageView iv) {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("type", type + "");
        map.put("status", prevent ? "0" : "1");
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/set"), new RequestParams(map), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse ret) {
                if (ret.getResult() == 1) {
                    switch (type) {
                        case 7:
                            // The field takes the prevent parameter here, so the field and the
                            // icon change only once the server confirms.
                            preventEnabled = prevent;
                            updateReceiveSwitch(iv, preventEnabled);
                            // Stored as a boolean, which matches the Boolean cast in onCreate.
                            UserLoginInfo.getInstance().getSpUtils().put("setting_prevent", prevent);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stranger_receive_setting_layout);
        SpUtils spUtils = UserLoginInfo.getInstance().getSpUtils();
        // The Boolean cast relies on the value having been stored as a boolean, as
        // togglePrevention does.
        preventEnabled = ((Boolean) spUtils.get("setting_prevent", true)).booleanValue();

        // initView must run first: it reads preventEnabled and looks up the rows that initData
        // then labels.
        initView();
        initData();
    }


    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);
        // Records the page-view analytics event after the base class handles the intent.
        Analytics.track("analy_page_stranger_recevei_set");
    }

    public void initView() {
        TextView title = findViewById(R.id.top_title);
        title.setText(UserViewUtils.getString4(R.string.settings_stranger_news_receive));
        findViewById(R.id.top_back).setOnClickListener(this);
        TextView tvTips = findViewById(R.id.tv_tips);
        int sex = UserLoginInfo.getInstance().getSex();
        // Sex value 2 gets one tip text; every other value gets the other.
        tvTips.setText(sex == 2 ? UserViewUtils.getString4(R.string.settings_receive_stranger_news_tips) : UserViewUtils.getString4(R.string.settings_receive_stranger_news_boy_tips));

        receiveStrangerIcon = findViewById(R.id.receive_stranger_news_position);
        receiveStrangerIcon.setOnClickListener(this);
        newsRuleOptions = findViewById(R.id.ll_news_rule_options);
        sexItem = findViewById(R.id.settings_sex_item);
        levelItem = findViewById(R.id.settings_level_item);
        distanceItem = findViewById(R.id.settings_distance_item);
        avatarAuthItem = findViewById(R.id.settings_avatar_auth_item);
        sexItem.setOnClickListener(this);
        levelItem.setOnClickListener(this);
        distanceItem.setOnClickListener(this);
        avatarAuthItem.setOnClickListener(this);
        // For sex 2 the avatar row is hidden and the level row is titled as energy level;
        // otherwise it is titled as charm level.
        if (UserLoginInfo.getInstance().getSex() == 2) {
            avatarAuthItem.setVisibility(View.GONE);
            levelItem.setTextTitle(UserViewUtils.getString4(R.string.settings_receive_energy_level));
        } else {
            levelItem.setTextTitle(UserViewUtils.getString4(R.string.settings_charm_level));
        }
        updateReceiveSwitch(receiveStrangerIcon, preventEnabled);
    }

    /**
     * Each row click picks its option list, a new launcher and a listener that forwards the picked
     * index with that row's type code. The back button finishes the screen, and the switch returns
     * early without a picker.
     */
    @Override
    public void onClick(View v) {
        PickerLauncher launcher = null;
        List<String> options = null;
        OnOptionsSelectListener listener = null;
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.settings_sex_item:
                options = sexOptions;
                launcher = new PickerLauncher();
                // The first callback argument is the picked position, which becomes the status
                // sent to the server.
                listener = (optionIndex, option1, option2, option3) -> updatePushSetting(600, optionIndex);
                break;
            case R.id.settings_avatar_auth_item:
                options = avatarOptions;
                launcher = new PickerLauncher();
                listener = (optionIndex, option1, option2, option3) -> updatePushSetting(603, optionIndex);
                break;
            case R.id.settings_level_item:
                options = levelOptions;
                launcher = new PickerLauncher();
                listener = (optionIndex, option1, option2, option3) -> updatePushSetting(604, optionIndex);
                break;
            case R.id.settings_distance_item:
                options = distanceOptions;
                launcher = new PickerLauncher();
                listener = (optionIndex, option1, option2, option3) -> updatePushSetting(608, optionIndex);
                break;
            case R.id.receive_stranger_news_position:
                // The inverse of the flag is sent; the flag itself changes only on a confirmed result.
                togglePrevention(7, !preventEnabled, receiveStrangerIcon);
                return;
        }
        // The launcher stays null for back and for any unmatched id, so no picker opens.
        if (launcher != null) {
            launcher.show(StrangerReceiveSettingActivity.this, options, 0, listener);
        }
    }

    /**
     * One state drives both views: rows visible with the "on" drawable, or rows gone with the
     * "off" drawable.
     */
    private void updateReceiveSwitch(ImageView iv, boolean prevent) {
        if (prevent) {
            newsRuleOptions.setVisibility(View.VISIBLE);
        } else {
            newsRuleOptions.setVisibility(View.GONE);
        }
        iv.setImageDrawable(prevent ? getResources().getDrawable(R.drawable.on) : getResources().getDrawable(R.drawable.off));
    }

    /**
     * Reads the four stored indices (default 0) and labels each row. Only listed values are
     * handled: sex 0–2, avatar 0–1, level 0–3, distance 0–2. Any other stored value leaves the
     * layout's own text. Example: a stored level of 3 shows levelOptions.get(3).
     */
    private void initData() {

        // The int casts expect Integer values, as updatePushSetting writes them.
        int sex = (int) UserLoginInfo.getInstance().getSpUtils().get("setting_imdnd_sex", 0);
        int avatar_auth = (int) UserLoginInfo.getInstance().getSpUtils().get("setting_imdnd_approve", 0);
        int level = (int) UserLoginInfo.getInstance().getSpUtils().get("setting_imdnd_level", 0);
        int distance = (int) UserLoginInfo.getInstance().getSpUtils().get("setting_imdnd_location", 0);
        // The lists must exist before any row click, because onClick and updatePushSetting read
        // them.
        sexOptions = Arrays.asList(getResources().getStringArray(R.array.options_picker_sex));
        levelOptions = Arrays.asList(getResources().getStringArray(R.array.options_picker_level));
        distanceOptions = Arrays.asList(getResources().getStringArray(R.array.options_picker_distance));
        avatarOptions = Arrays.asList(getResources().getStringArray(R.array.options_picker_avatar));
        if (sex == 0) {
            sexItem.setTextRightContent(sexOptions.get(0));
        } else if (sex == 1) {
            sexItem.setTextRightContent(sexOptions.get(1));
        } else if (sex == 2) {
            sexItem.setTextRightContent(sexOptions.get(2));
        }
        if (avatar_auth == 0) {
            avatarAuthItem.setTextRightContent(avatarOptions.get(0));
        } else if (avatar_auth == 1) {
            avatarAuthItem.setTextRightContent(avatarOptions.get(1));
        }
        if (level == 0) {
            levelItem.setTextRightContent(levelOptions.get(0));
        } else if (level == 1) {
            levelItem.setTextRightContent(levelOptions.get(1));
        } else if (level == 2) {
            levelItem.setTextRightContent(levelOptions.get(2));
        } else if (level == 3) {
            levelItem.setTextRightContent(levelOptions.get(3));
        }
        if (distance == 0) {
            distanceItem.setTextRightContent(distanceOptions.get(0));
        } else if (distance == 1) {
            distanceItem.setTextRightContent(distanceOptions.get(1));
        } else if (distance == 2) {
            distanceItem.setTextRightContent(distanceOptions.get(2));
        }
    }

}
