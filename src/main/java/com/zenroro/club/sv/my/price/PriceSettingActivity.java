/*
 * Shows the user's text, voice and video chat prices and lets them pick a new price level for
 * each, plus a switch that shows or hides the rules block. On creation it reads the saved switch
 * state, builds the views, and asks the server for the price config. applyPriceData turns each
 * config response into the displayed prices, the tips list and the picker state (option titles,
 * selected index, fallback index). Tapping a price item opens a picker. Picking a level saves it
 * through setPrice, whose response is fed back through applyPriceData. If the picked level is
 * above the user's level, a dialog appears instead, and its button saves the fallback index. The
 * switch is sent to the server through setPushSetting.
 */
package com.zenroro.club.sv.my.price;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.account.status.manager.AccountStatusManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.PriceSettingResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.picker.PickerLauncher;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PriceSettingActivity extends BaseActivity implements View.OnClickListener {
    private MyItemLayout textPriceItem;
    private MyItemLayout voicePriceItem;
    private MyItemLayout videoPriceItem;
    private RecyclerView tipsRecyclerView;
    private ImageView chatPriceSwitch;
    private LinearLayout rulesLayout;
    private TextView tipsTitleView;
    /**
     * Level lists taken directly from the latest config response. Picker index i maps to element i
     * here, and setPrice reads price_id by that same index.
     */
    private List<PriceSettingResponse.PriceData.LevelBean> textLevels;
    private List<PriceSettingResponse.PriceData.LevelBean> voiceLevels;
    private List<PriceSettingResponse.PriceData.LevelBean> videoLevels;
    /**
     * Option titles, built in the same order as the level lists and passed to the picker as its
     * rows.
     */
    private List<String> textOptions;
    private List<String> videoOptions;
    private List<String> voiceOptions;
    private PriceTipsAdapter tipsAdapter;
    /**
     * Index of the entry flagged selected == 1 in the last response, used as the picker's starting
     * row. These are not reset between responses, so when no entry is flagged they keep the
     * earlier value, which is 0 at first.
     */
    private int textSelected;
    private int videoSelected;
    private int voiceSelected;
    /**
     * Level reported by the server. A picked level above it opens the dialog instead of saving.
     */
    private int currentLevel;
    /**
     * Local state of the chat price switch. It is flipped before the server request and flipped
     * back if the request fails.
     */
    private boolean switchOn;
    /**
     * applyPriceData overwrites these at every entry with disabled == 0, so each ends up holding
     * the last such index; for example, flags 0,0,1 give 1. They are package-private so the dialog
     * button listeners can read them.
     */
    int textFirstEnabled;
    int videoFirstEnabled;
    int voiceFirstEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_setting);
        // Saved switch state, defaulting to true. It is read before updateSwitchState runs.
        switchOn = (boolean) UserLoginInfo.getInstance().getSpUtils().get("setting_price", true);
        initView();
        // Must run after initView, because it uses rulesLayout and chatPriceSwitch, which are only
        // found there.
        updateSwitchState(chatPriceSwitch, switchOn);
        initData();
        Analytics.trackEvent("analy_user_query_chat_price", UserLoginInfo.getInstance().getSex() + "");
    }

    private void initData() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // Loads the price config. Only result == 1 with non-null data reaches applyPriceData;
        // other results are ignored without a message, and a network failure shows a toast.
        HttpApi.sendGet(DomainConfig.withApiHost("/social/price/getpriceconfig"), new RequestParams(params), new HttpResponseCallback(PriceSettingResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response != null && response.getResult() == 1) {
                    PriceSettingResponse responses = (PriceSettingResponse) response;
                    if (responses.getData() != null) {
                        PriceSettingResponse.PriceData data = responses.getData();
                        applyPriceData(data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.top_title);
        title.setText(UserViewUtils.getString4(R.string.setting_chat_price_title));
        findViewById(R.id.top_back).setOnClickListener(this);
        textPriceItem = (MyItemLayout) findViewById(R.id.settings_text_price);
        voicePriceItem = (MyItemLayout) findViewById(R.id.settings_voice_price);
        videoPriceItem = (MyItemLayout) findViewById(R.id.settings_video_price);
        textPriceItem.setOnClickListener(this);
        voicePriceItem.setOnClickListener(this);
        videoPriceItem.setOnClickListener(this);
        tipsTitleView = findViewById(R.id.tv_tips_title);
        tipsRecyclerView = findViewById(R.id.rv_price_tips);
        tipsRecyclerView.setHasFixedSize(true);
        tipsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tipsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        // The tips adapter starts with no data. applyPriceData fills it with each response's tips.
        tipsAdapter = new PriceTipsAdapter(R.layout.layout_list_price_tips_layout, null);
        tipsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                PriceSettingResponse.PriceData.TipsBean tipsBean = (PriceSettingResponse.PriceData.TipsBean) adapter.getData().get(pos);
                // Tapping a tip without a url does nothing; one with a url opens it in the in-app
                // web view.
                if (!TextUtils.isEmpty(tipsBean.getUrl())) {
                    WeakReference<Context> weak = new WeakReference<>(PriceSettingActivity.this);
                    Navigator.openH5WebView(weak.get(), UserViewUtils.getString4(R.string.settings_charm_level), tipsBean.getUrl(), true, false);
                }
            }
        });
        tipsRecyclerView.setAdapter(tipsAdapter);
        chatPriceSwitch = (ImageView) findViewById(R.id.chat_price_switch);
        chatPriceSwitch.setOnClickListener(this);
        rulesLayout = (LinearLayout) findViewById(R.id.ll_news_rule_options);
        // Only sex 2 keeps the price items enabled. For anyone else all three are disabled and
        // lose their right-hand image.
        if(UserLoginInfo.getInstance().getSex() != 2){
            textPriceItem.setEnabled(false);
            videoPriceItem.setEnabled(false);
            voicePriceItem.setEnabled(false);
            textPriceItem.setRightImg(null);
            videoPriceItem.setRightImg(null);
            voicePriceItem.setRightImg(null);
        }
    }

    private void applyPriceData(PriceSettingResponse.PriceData data) {
        // Every response replaces the tips and the three displayed price strings.
        tipsAdapter.setNewData(data.getTips());
        textPriceItem.setTextRightContent(data.getText_price());
        voicePriceItem.setTextRightContent(data.getVoice_price());
        videoPriceItem.setTextRightContent(data.getVideo_price());

        textLevels = new ArrayList<>();
        voiceLevels = new ArrayList<>();
        videoLevels = new ArrayList<>();

        // These replace the empty lists created just above, so the fields end up referencing the
        // response's own lists.
        textLevels = data.getText_items();
        voiceLevels = data.getVoice_items();
        videoLevels = data.getVideo_items();

        textOptions = new ArrayList<>();
        voiceOptions = new ArrayList<>();
        videoOptions = new ArrayList<>();
        currentLevel = data.getCurrent_level();
        // One pass per channel collects titles for the picker and records the enabled and selected
        // indexes described at the fields.
        for (int i = 0; i < textLevels.size(); i++) {
            textOptions.add(textLevels.get(i).getTitle());
            if (textLevels.get(i).getDisabled() == 0) {
                textFirstEnabled = i;
            }
            if (textLevels.get(i).getSelected() == 1) {
                textSelected = i;
            }
        }
        for (int i = 0; i < videoLevels.size(); i++) {
            videoOptions.add(videoLevels.get(i).getTitle());
            if (videoLevels.get(i).getDisabled() == 0) {
                videoFirstEnabled = i;
            }
            if (videoLevels.get(i).getSelected() == 1) {
                videoSelected = i;
            }
        }
        for (int i = 0; i < voiceLevels.size(); i++) {
            voiceOptions.add(voiceLevels.get(i).getTitle());
            if (voiceLevels.get(i).getDisabled() == 0) {
                voiceFirstEnabled = i;
            }
            if (voiceLevels.get(i).getSelected() == 1) {
                voiceSelected = i;
            }
        }
    }

    /**
     * Visibility follows the switchOn field, not the on argument, and the image follows on. Every
     * caller here passes switchOn, so the two agree.
     */
    private void updateSwitchState(ImageView imageView, boolean on) {
        rulesLayout.setVisibility(switchOn ? View.VISIBLE : View.GONE);
        imageView.setImageDrawable(on ? getResources().getDrawable(R.drawable.on) : getResources().getDrawable(R.drawable.off));
    }

    /**
     * The type selects the list the index is read from: 1 for text, 3 for voice, 4 for video. Any
     * other type sends no price parameter. A successful response goes through applyPriceData, so
     * the displayed prices and the selections are refreshed from the server.
     */
    public void setPrice(int type, final int index) {
        HashMap<String, String> args = UserViewUtils.buildUserParams();
        args.put("type", type + "");
        if (type == 1) {
            args.put("price", textLevels.get(index).getPrice_id() + "");
        } else if (type == 3) {
            args.put("price", voiceLevels.get(index).getPrice_id() + "");
        } else if (type == 4) {
            args.put("price", videoLevels.get(index).getPrice_id() + "");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/im/sprice"), new RequestParams(args), new HttpResponseCallback(PriceSettingResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response != null && response.getResult() == 1) {
                    PriceSettingResponse price = (PriceSettingResponse) response;
                    if (price.getData() != null) {
                        PriceSettingResponse.PriceData data = price.getData();
                        applyPriceData(data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    public void setPushSetting(final int type, final boolean status, final ImageView imageView) {
        HashMap<String, String> args = UserViewUtils.buildUserParams();
        args.put("type", type + "");
        // The status value is inverted: on sends "0" and off sends "1".
        args.put("status", status ? "0" : "1");
        HttpApi.sendGet(DomainConfig.withApiHost("/pushsetting/set"), new RequestParams(args), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    // Only type 611 touches the switch, and it is the only type this activity
                    // sends.
                    if (type == 611) {
                        // The image is changed only here, after the server accepts the change. The
                        // accepted state is then persisted so the next onCreate starts from it.
                        updateSwitchState(imageView, switchOn);
                        UserLoginInfo.getInstance().getSpUtils().put("setting_price", status);
                    }
                } else {
                    if (type == 611) {
                        // Restores switchOn to match the image, which still shows the old state
                        // because it was never changed.
                        switchOn = !status;
                    }
                    UserViewUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (type == 611) {
                    switchOn = !status;
                }
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Picker inputs. They stay null for the back button and the switch, so no picker opens for
        // those.
        List<String> options = null;
        int selected = 0;
        ext.picker.view.listener.OnOptionsSelectListener optionsSelectListener = null;
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.settings_text_price:
                // sex 2 with a user_level other than 2 gets only a toast. Other sexes reach the
                // else branch, but their items were disabled in initView.
                if (UserLoginInfo.getInstance().getSex() == 2 && UserLoginInfo.getInstance().getUser_level() != 2) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.setting_price_tips));
                } else {
                    options = textOptions;
                    selected = textSelected;
                    // options1 is the row index the user picked.
                    optionsSelectListener = (options1, option2, options3, v1) -> {
                        {
                            // Example: with currentLevel 2, picking an entry of level 3 shows the
                            // dialog. Its button then saves textFirstEnabled instead of the picked
                            // row.
                            if (currentLevel < textLevels.get(options1).getLevel()) {
                                WeakReference<Context> weak = new WeakReference<>(this);
                                CommonDialog commonDialog = new CommonDialog(weak.get());
                                commonDialog.setMessage(UserViewUtils.getString4(R.string.setting_price_fail));
                                commonDialog.setPositiveButton(UserViewUtils.getString4(R.string.understood), new TextPriceClickListener(this, commonDialog));
                                commonDialog.show();
                            } else {
                                setPrice(1, options1);
                            }
                        }
                    };
                }
                break;
            case R.id.settings_voice_price:
                if (UserLoginInfo.getInstance().getSex() == 2 && UserLoginInfo.getInstance().getUser_level() != 2) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.setting_price_tips));
                } else {
                    // Voice and video also check the account's price lock before opening the
                    // picker; text does not.
                    if(AccountStatusManager.getInstance().isPriceSettingLocked()){
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.setting_not_setting_price_tips));
                    }else{
                        options = voiceOptions;
                        selected = voiceSelected;
                        optionsSelectListener = (options1, option2, options3, v1) -> {
                            {
                                if (currentLevel < voiceLevels.get(options1).getLevel()) {
                                    WeakReference<Context> weak = new WeakReference<>(this);
                                    CommonDialog commonDialog = new CommonDialog(weak.get());
                                    commonDialog.setMessage(UserViewUtils.getString4(R.string.setting_price_fail));
                                    commonDialog.setPositiveButton(UserViewUtils.getString4(R.string.understood), new VoicePriceClickListener(this, commonDialog));
                                    commonDialog.show();
                                } else {
                                    setPrice(3, options1);
                                }
                            }
                        };
                    }
                }
                break;
            case R.id.settings_video_price:
                if (UserLoginInfo.getInstance().getSex() == 2 && UserLoginInfo.getInstance().getUser_level() != 2) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.setting_price_tips));
                } else {
                    if(AccountStatusManager.getInstance().isPriceSettingLocked()){
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.setting_not_setting_price_tips));
                    }else{
                        options = videoOptions;
                        selected = videoSelected;
                        optionsSelectListener = (options1, option2, options3, v1) -> {
                            {
                                if (currentLevel < videoLevels.get(options1).getLevel()) {
                                    WeakReference<Context> weak = new WeakReference<>(this);
                                    CommonDialog commonDialog = new CommonDialog(weak.get());
                                    commonDialog.setMessage(UserViewUtils.getString4(R.string.setting_price_fail));
                                    commonDialog.setPositiveButton(UserViewUtils.getString4(R.string.understood), new VideoPriceClickListener(this, commonDialog));
                                    commonDialog.show();
                                } else {
                                    setPrice(4, options1);
                                }
                            }
                        };
                    }
                }
                break;
            case R.id.chat_price_switch:
                // Flipped before the request so setPushSetting can send the new state. It is
                // flipped back on failure.
                switchOn = !switchOn;
                setPushSetting(611, switchOn, chatPriceSwitch);
                break;
            default:
                break;
        }
        // The picker opens only when a price branch set a listener.
        if (optionsSelectListener != null) {
            new PickerLauncher().show(this, options, selected, optionsSelectListener);
        }
    }
}
