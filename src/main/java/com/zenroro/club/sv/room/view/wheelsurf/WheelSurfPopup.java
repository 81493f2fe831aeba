/*
 * Runs the bottom popup for the wheel game: it shows the wheel panel, lets the user pick 1, 10 or
 * 100 spins, and calls two endpoints. showAtLocation calls loadInfo, which GETs
 * /live/wheelsurf/get and fills the price, tips, coin balance and progress bar. It also fills the
 * 12-gift panel, once per showing. Pressing the panel button may open WheelSurfTipsDialog and then
 * calls startRun, which posts /live/wheelsurf/run with the chosen count, starts the spin and hands
 * the won gifts to the panel. The requesting flag and panelView.isBusy() block a second spin and
 * block dismiss while either is true.
 */
package com.zenroro.club.sv.room.view.wheelsurf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.view.ClickImageView;
import com.zenroro.club.sv.base.ui.view.NumberSeekBar;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.http.WheelSurfGetResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.activity.H5WebViewActivity;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.zenroro.club.sv.util.DebugLog;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class WheelSurfPopup extends PopupWindow implements View.OnClickListener {

    private View contentView;

    private WheelSurfPanelView panelView;

    private ClickImageView panelButton;
    private TextView tipsView;
    private TextView priceView;
    private ConstraintLayout baoLayout;
    private View helpButton;
    private TextView baoMaxView;
    private NumberSeekBar baoSeekBar;
    private ImageView typeTipsView;
    /**
     * One button per spin type; type n maps to index n - 1.
     */
    private TextView[] typeViews = new TextView[3];

    private TextView coinNumView;
    private TextView rechargeView;
    private ImageView ruleView;

    /**
     * Holds the 1-based spin type. It is 0 until the first selectType call, which initViews makes
     * with 1.
     */
    private int selectedType;
    private Context context;
    private String priceMsg;
    private String ruleUrl;
    private String baoUrl;
    /**
     * Sets how many spins one request asks for: 1, 10 or 100, chosen by selectType and sent as
     * num.
     */
    private int playNum;
    /**
     * Holds the per-spin price from the server. It stays zero until loadInfo succeeds, so a tips
     * dialog opened earlier shows a total of zero.
     */
    private int price;
    private String source;
    /**
     * True from a panel-button press until the tips dialog is closed or the run request returns.
     * Both the button and dismiss check it.
     */
    private boolean requesting;
    private FrameLayout frameLayout;

    /**
     * When source is "im", the panel frame is set to 441dp tall; any other source keeps the height
     * from the layout.
     */
    public WheelSurfPopup(Context context, String source) {
        super(context);
        this.context = context;
        this.source = source;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_surf, null);
        initViews(context, contentView);

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.FlowerAnimBottom);
    }

    private void initViews(Context context, View contentView) {
        tipsView = contentView.findViewById(R.id.dialog_wheel_surf_tips);
        helpButton = contentView.findViewById(R.id.dialog_wheel_surf_bao_help);
        helpButton.setOnClickListener(this);
        baoMaxView = contentView.findViewById(R.id.dialog_wheel_surf_bao_max);
        baoSeekBar = contentView.findViewById(R.id.dialog_wheel_surf_bao_seekbar);
        baoSeekBar.setTextSize(ScreenUtil.dip2px(10));
        baoSeekBar.setTextColor(Color.WHITE);
        baoSeekBar.setMyPadding(0,ScreenUtil.dip2px(3),0,ScreenUtil.dip2px(1));
        baoSeekBar.setImagePadding(-ScreenUtil.dip2px(3),0);
        // The bar only displays progress from the server; touches do not move it.
        baoSeekBar.setCanTouch(false);
        priceView = contentView.findViewById(R.id.dialog_wheel_surf_price);
        typeViews[0] = contentView.findViewById(R.id.dialog_wheel_surf_type1);
        typeViews[1] = contentView.findViewById(R.id.dialog_wheel_surf_type2);
        typeViews[2] = contentView.findViewById(R.id.dialog_wheel_surf_type3);
        typeTipsView = contentView.findViewById(R.id.dialog_wheel_surf_type_tips);
        coinNumView = contentView.findViewById(R.id.dialog_wheel_surf_coin_num);
        rechargeView = contentView.findViewById(R.id.dialog_wheel_surf_recharge);
        ruleView = contentView.findViewById(R.id.dialog_wheel_surf_rule);
        frameLayout = contentView.findViewById(R.id.dialog_frameLayout);
        baoLayout = contentView.findViewById(R.id.dialog_wheel_surf_bao_Layout);
        panelView = contentView.findViewById(R.id.dialog_wheel_surf_panel);
        panelButton = contentView.findViewById(R.id.dialog_wheel_surf_panel_btn);
        if(LocaleManager.getInstance().isChinese()){
            panelButton.setImageResource(R.drawable.wheel_surf_btn);
            ruleView.setImageResource(R.drawable.wheel_surf_rule_cn);
        } else {
            panelButton.setImageResource(R.drawable.wheel_surf_btn_en);
            ruleView.setImageResource(R.drawable.wheel_surf_rule_en);
        }
        panelButton.setClickListener(new ClickImageView.ClickListener() {
            @Override
            public void onClick() {
                // Presses are ignored while a request is pending or the wheel is still turning.
                if (requesting || panelView.isBusy()) {
                    return;
                }

                // The flag is set before any dialog opens, so a second tap while the tips dialog
                // is showing returns early.
                requesting = true;
                // confirmation dialog is skipped once the user has turned it off
                if (GiftBalanceChecker.isTipsDisabled(AppContext.get())) {
                    startRun();
                    return;
                }

                WheelSurfTipsDialog dialog = new WheelSurfTipsDialog(context, playNum, price, new WheelSurfTipsDialog.TipsListener() {
                    @Override
                    public void onConfirm(boolean noTip) {
                        // Ticking the box stores the opt-out, so later presses take the direct
                        // startRun branch above.
                        if (noTip) {
                            GiftBalanceChecker.disableTips(AppContext.get());
                        }
                        startRun();
                    }

                    @Override
                    public void onCancel() {
                        // Closing the dialog without confirming clears the flag, so the button
                        // works again.
                        requesting = false;
                    }
                });
                dialog.show();
            }
        });

        if("im".equals(source)){
            FrameLayout.LayoutParams layoutParams  = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.height = DensityAdapter.dpToPx(441);
            frameLayout.setLayoutParams(layoutParams);
        }

        typeViews[0].setOnClickListener(this);
        typeViews[1].setOnClickListener(this);
        typeViews[2].setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        ruleView.setOnClickListener(this);

        // The default selection is a single spin. It also shows the tips image, which hides itself
        // after 2 seconds.
        selectType(1);
    }

    /**
     * A single shared instance lets selectType cancel a pending hide before posting a new one.
     */
    private Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            typeTipsView.setVisibility(View.GONE);
        }
    };

    private void selectType(int type) {
        // Every call, even one that re-selects the current type, restarts the 2-second timer.
        // Removing the old post first means only the latest one hides the tips.
        typeTipsView.removeCallbacks(hideTipsRunnable);
        typeTipsView.setVisibility(View.VISIBLE);
        typeTipsView.postDelayed(hideTipsRunnable, 2000);

        if (selectedType == type) {
            return;
        }

        // selectedType is 0 on the first call, so there is no earlier button to reset.
        if (selectedType > 0) {
            typeViews[selectedType - 1].setBackgroundResource(R.drawable.shape_wheel_surf_bg_nos);
            typeViews[selectedType - 1].setTextColor(context.getResources().getColor(R.color.white));
        }

        selectedType = type;
        typeViews[type - 1].setBackgroundResource(R.drawable.shape_wheel_surf_bg_select);
        typeViews[selectedType - 1].setTextColor(context.getResources().getColor(R.color.white));

        // Each type sets playNum and picks a locale-specific tips image. The image is aligned to
        // the start, center or end of its view to match the button's position.
        if (selectedType == 1) {
            playNum = 1;
            if(LocaleManager.getInstance().isChinese()) {
                typeTipsView.setImageResource(R.drawable.dialog_wheel_surf_type1_tips);
            } else {
                typeTipsView.setImageResource(R.drawable.dialog_wheel_surf_type1_tips_en);
            }
            typeTipsView.setScaleType(ImageView.ScaleType.FIT_START);
        } else if (selectedType == 2) {
            playNum = 10;
            if(LocaleManager.getInstance().isChinese()) {
                typeTipsView.setImageResource(R.drawable.dialog_wheel_surf_type2_tips);
            } else {
                typeTipsView.setImageResource(R.drawable.dialog_wheel_surf_type2_tips_en);
            }
            typeTipsView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (selectedType == 3) {
            playNum = 100;
            if(LocaleManager.getInstance().isChinese()) {
                typeTipsView.setImageResource(R.drawable.dialog_wheel_surf_type3_tips);
            } else {
                typeTipsView.setImageResource(R.drawable.dialog_wheel_surf_type3_tips_en);
            }
            typeTipsView.setScaleType(ImageView.ScaleType.FIT_END);
        }
    }

    /**
     * Entered with requesting already true. Both the failure and success callbacks clear it and
     * close the loading dialog.
     */
    private void startRun() {
        final LoadingDialog dialog1 = LoadingDialog.show(context, UserViewUtils.getString(R.string.loading), false);

        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // Unlike loadInfo, no "0" fallback is applied to the room id here.
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        params.put("num", String.valueOf(playNum));

        HttpApi.sendRequest(dialog1, DomainConfig.withApiHost("/live/wheelsurf/run"), new RequestParams(params),
                new HttpResponseCallback(WheelSurfGetResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        requesting = false;
                        if (dialog1 != null) {
                            LoadingDialog.dismiss(dialog1);
                        }
                        UserViewUtils.showToast(context.getResources().getString(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        requesting = false;
                        if (dialog1 != null) {
                            LoadingDialog.dismiss(dialog1);
                        }
                        // Result 1 is success, -5 opens a recharge prompt, and any other code
                        // shows the server message as a toast.
                        if (response.getResult() == 1) {
                            WheelSurfGetResponse getResponse = (WheelSurfGetResponse) response;
                            if (getResponse.getData() != null) {
                                // The progress bar is updated before the spin starts.
                                baoSeekBar.setProgress(getResponse.getData().getBao_val());
                            }
                            // The spin starts only if the panel is idle, but the result is handed
                            // to the panel either way.
                            if (!panelView.isBusy()) {
                                panelView.start5();
                            }
                            if (getResponse.getData() != null) {
                                coinNumView.setText(String.valueOf(getResponse.getData().getCoin()));
                                // The coin value is cast to int before it is stored in the
                                // session.
                                UserSession.getInstance().setCoin((int) getResponse.getData().getCoin());
                                // A missing or empty gift list, or missing data, is passed to the
                                // panel as null with a total of 0.
                                if (getResponse.getData().getList() != null && getResponse.getData().getList().size() > 0) {
                                    panelView.showResult(getResponse.getData().getList(), getResponse.getData().getTotal());
                                } else {
                                    panelView.showResult(null, 0);
                                }
                            } else {
                                panelView.showResult(null, 0);
                            }

                        } else if (response.getResult() == -5) {
                            // The prompt's negative button only closes it; the positive button
                            // closes it and opens PayActivity.
                            final CommonDialog dialog = new CommonDialog(context);
                            dialog.setMessage(UserViewUtils.getString(R.string.live_wheel_faill_tips));
                            dialog.setNegativeButton(UserViewUtils.getString(R.string.live_wheel_pay_wait), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPositiveButton(UserViewUtils.getString(R.string.pay), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent pay = new Intent(context, PayActivity.class);
                                    context.startActivity(pay);
                                }
                            });
                            dialog.show();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Refuses to close while a request is pending or the wheel is turning, so the recharge
     * button's dismiss call also has no effect then. Clearing hasLoaded lets the next showing fill
     * the panel again, and the panel is stopped.
     */
    @Override
    public void dismiss() {
        if (requesting || panelView.isBusy()) {
            return;
        }
        super.dismiss();
        hasLoaded = false;
        if (panelView != null) {
            panelView.stop();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.dialog_wheel_surf_type1:
                selectType(1);
                break;
            case R.id.dialog_wheel_surf_type2:
                selectType(2);
                break;
            case R.id.dialog_wheel_surf_type3:
                selectType(3);
                break;
            case R.id.dialog_wheel_surf_bao_help:
                // baoUrl stays null until loadInfo succeeds, so this button does nothing before
                // then.
                if (TextUtils.isEmpty(baoUrl)) {
                    return;
                }
                intent = new Intent(context, H5WebViewActivity.class);
                intent.putExtra("title", UserViewUtils.getString(R.string.live_whell_helper_tips));
                intent.putExtra("hall_master_data", baoUrl);
                context.startActivity(intent);
                break;
            case R.id.dialog_wheel_surf_recharge:
                // Recharge opens the pay screen first and then tries to close the popup; that
                // dismiss is ignored while busy.
                Intent it = new Intent(context, PayActivity.class);
                context.startActivity(it);
                dismiss();
                break;
            case R.id.dialog_wheel_surf_rule:
                // ruleUrl is also filled only by loadInfo, so an early tap does nothing.
                if (TextUtils.isEmpty(ruleUrl)) {
                    return;
                }
                intent = new Intent(context, H5WebViewActivity.class);
                intent.putExtra("title", UserViewUtils.getString(R.string.live_wheel_ruler_helper));
                intent.putExtra("hall_master_data", ruleUrl);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Every showing triggers a fresh load of the wheel info.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        loadInfo();
    }

    /**
     * Set when the panel receives its gifts and cleared in dismiss, so the gifts are loaded once
     * per showing.
     */
    private boolean hasLoaded = false;

    public void loadInfo() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // A null or empty room id sends "0" and hides the progress section.
        if (RoomInfoCache.getInstance().getRoomid() != null && !"".equals(RoomInfoCache.getInstance().getRoomid())) {
            params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        }else {
            params.put("roomid","0");
            baoLayout.setVisibility(View.GONE);
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/live/wheelsurf/get"), new RequestParams(params),
                new HttpResponseCallback(WheelSurfGetResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        // A failed load is only logged; the views keep what they showed before.
                        super.onFailure(error);
                        DebugLog.log(error.toString());
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            WheelSurfGetResponse getResponse = (WheelSurfGetResponse) response;
                            if (getResponse.getData() != null) {
                                // The max label and the bar both use full_bao_val, e.g. 500 shows
                                // 500 at the end of a bar whose progress is bao_val.
                                baoSeekBar.setMax(getResponse.getData().getFull_bao_val());
                                baoMaxView.setText(String.valueOf(getResponse.getData().getFull_bao_val()));
                                baoSeekBar.setProgress(getResponse.getData().getBao_val());

                                if (!TextUtils.isEmpty(getResponse.getData().getTips())) {
                                    // The server tips are parsed as HTML; empty tips clear the
                                    // view.
                                    tipsView.setText(Html.fromHtml(getResponse.getData().getTips()));
                                } else {
                                    tipsView.setText("");
                                }

                                price = getResponse.getData().getPrice();
                                priceMsg = getResponse.getData().getPrice_msg();
                                ruleUrl = getResponse.getData().getRule_url();
                                baoUrl = getResponse.getData().getBao_url();
                                // A null or empty priceMsg shows as empty text.
                                priceView.setText(!TextUtils.isEmpty(priceMsg) ? priceMsg : "");

                                coinNumView.setText(String.valueOf(getResponse.getData().getCoin()));

                                // the panel is filled once, and only with a full set of 12 gifts
                                if (!hasLoaded && getResponse.getData().getList() != null && getResponse.getData().getList().size() == 12) {
                                    hasLoaded = true;
                                    panelView.setGifts(getResponse.getData().getList());
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Fills the bar to its current max at once, then reloads. On success the reload overwrites
     * both max and progress with the server values.
     */
    public void refresh() {
        if (baoSeekBar != null) {
            baoSeekBar.setProgress(baoSeekBar.getMax());
        }
        loadInfo();
    }
}
