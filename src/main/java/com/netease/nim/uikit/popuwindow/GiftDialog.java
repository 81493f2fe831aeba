/*
 * Shows a bottom sheet gift picker for one receiver, with common and special gift lists, a
 * backpack, a quantity selector, the user's coin and gold balances and an optional recharge
 * banner. The constructor inflates the layout, wires the clicks, builds the GiftPanel once from
 * copies of the GiftCache lists and starts a wallet request that fills the balances and the
 * banner. Gift and backpack taps go to the GiftItemClickListener with the current quantity, so
 * setListener must be called before the panel can be tapped. showTop sets the receiver that the
 * video call check uses. show refreshes the backpack, and dismiss clears GiftCache.
 */
package com.netease.nim.uikit.popuwindow;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.GiftModel;
import com.zenroro.club.sv.bean.http.BackpackGetResponse;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.gift.view.GiftSender;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.room.view.gift.GiftNumDialog;
import com.zenroro.club.sv.room.view.gift.GiftSelectNumItemLayout;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import net.config.HttpResponseCallback;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.IMGiftBean;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.business.session.module.gift.GiftGridViewAdapter;
import com.netease.nim.uikit.business.session.module.gift.GiftPanel;
import com.netease.nim.uikit.impl.cache.GiftCache;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftDialog extends Dialog {
    private Context mContext;
    private View mTopView;
    private ImageView mTopImg;
    private View mTopLine;

    protected View bottomGiftLayout;
    private TextView giftNumText;

    private View giftCoinLayout;
    private TextView giftCoinText;

    private View giftScoreLayout;
    private TextView giftScoreText;

    private ImageView ivBanner;

    private String receiverId;

    /**
     * Set once initGiftPanelLayout has run, so the panel is built at most once per dialog.
     */
    private boolean giftPanelBottomLayoutHasSetup = false;

    /**
     * Quantity used by both send paths; starts at 1 and changes only through setGiftSelectNum.
     */
    private int gift_num = 1;
    private GiftPanel mGiftPanel;

    /**
     * Made on the first tap of the quantity text and reused after that, so its constructor's
     * initial number is only read once.
     */
    private GiftNumDialog giftSelectNumPopupWindow;

    /**
     * Shared by three views: the quantity text opens the number picker, and either balance layout
     * closes the dialog and opens PayActivity.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == giftNumText) {
                if (null == giftSelectNumPopupWindow) {
                    giftSelectNumPopupWindow = new GiftNumDialog(mContext, new GiftNumDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int index, GiftSelectNumItemLayout item) {
                            // Keeps the picker's selection and gift_num in step, so picking an
                            // item whose number is 10 makes the next send pass 10.
                            giftSelectNumPopupWindow.setSelectedNum(item.getGiftNum());
                            setGiftSelectNum(item.getGiftNum());
                            giftSelectNumPopupWindow.dismiss();
                        }
                    }, gift_num);
                }

                giftSelectNumPopupWindow.showAt(giftNumText);
            } else if (v == giftCoinLayout || v == giftScoreLayout) {
                // Closing first also clears GiftCache through the overridden dismiss.
                dismiss();
                Intent g_intent = new Intent(mContext, PayActivity.class);
                mContext.startActivity(g_intent);
            }
        }
    };

    private GiftItemClickListener listener;

    /**
     * In landscape the top bar with the receiver avatar and its divider are shown; otherwise both
     * are hidden and the background dim is set to 0, so the screen behind stays undimmed.
     */
    public GiftDialog(Context context, boolean isLandScape) {
        super(context, R.style.DialogStyleBottom);
        mContext = context;
        Window window = getWindow();
        // All view lookups and listeners depend on the content set on this window.
        if (window != null) {
            window.setContentView(R.layout.dialog_gift_layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
            mTopView = findViewById(R.id.im_gift_top_layout);
            mTopImg = (ImageView) findViewById(R.id.im_gift_top_appface);
            mTopLine = findViewById(R.id.im_gift_top_line);

            bottomGiftLayout = findViewById(R.id.im_gift_bottom_layout);
            giftNumText = (TextView) findViewById(R.id.im_gift_bottom_num);
            giftCoinLayout = findViewById(R.id.im_gift_bottom_coin_layout);
            giftCoinText = (TextView) findViewById(R.id.im_gift_bottom_coin);

            giftScoreLayout = findViewById(R.id.im_gift_bottom_score_layout);
            giftScoreText = (TextView) findViewById(R.id.im_gift_bottom_score);

            ivBanner = findViewById(R.id.iv_gift_dialog_image);

            giftNumText.setOnClickListener(clickListener);
            giftCoinLayout.setOnClickListener(clickListener);
            giftScoreLayout.setOnClickListener(clickListener);

            if (isLandScape) {
                mTopView.setVisibility(View.VISIBLE);
                mTopLine.setVisibility(View.VISIBLE);
            } else {
                window.setDimAmount(0);
                mTopView.setVisibility(View.GONE);
                mTopLine.setVisibility(View.GONE);
            }
            // The empty area above the panel acts as the outside-tap region that closes the
            // dialog.
            View emptyView = findViewById(R.id.im_gift_empty_view);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The panel is built before the wallet request is sent.
            addGiftPanelLayout();
            getCoin();
        }

    }

    /**
     * initGiftPanelLayout checks the same flag itself, so this outer check only skips the call;
     * the backpack is refreshed in both cases.
     */
    private void addGiftPanelLayout() {
        if (!giftPanelBottomLayoutHasSetup) {
            initGiftPanelLayout();
        }
        if (mGiftPanel != null) {
            mGiftPanel.updateBackpack();
        }
    }

    /**
     * Sends a GET to the wallet endpoint with the user parameters. On result 1 with data, and only
     * while the dialog is showing, it stores coin, gold and bean in UserSession, updates both
     * counters and shows the banner when an image URL is present. The constructor sends this
     * before show(), so a response that arrives before the dialog is shown is dropped.
     */
    private void getCoin() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/user/wallet"), new RequestParams(params), new HttpResponseCallback(CoinResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                if (baseResponse.getResult() == 1) {
                    CoinResponse response = (CoinResponse) baseResponse;
                    if (response.getData() != null && isShowing()) {
                        UserSession.getInstance().setCoin(response.getData().getCoin());
                        UserSession.getInstance().setGold(response.getData().getGold());
                        UserSession.getInstance().setBeanCount(response.getData().getBean());
                        updateCoin(response.getData().getCoin(), response.getData().getGold());

                        if(!TextUtils.isEmpty(response.getData().getImgUrl())){
                            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(response.getData().getImgUrl());
                            // RESOURCE caches the decoded, transformed image on disk rather than
                            // the source data.
                            requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));

                            requestBuilder.into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // The image becomes the banner's background, and the banner is
                                    // only made visible once the image has loaded.
                                    ivBanner.setBackground(resource);
                                    ivBanner.setVisibility(View.VISIBLE);

                                    // A banner tap logs an event with the user's sex as a string
                                    // and opens FirstRechargeDialog; when that reports success,
                                    // the first_recharge setting is set to false and this dialog
                                    // closes too.
                                    ivBanner.setOnClickListener(v->{
                                        Analytics.onEvent("analy_click_dynamic_gift_first_recharge_banner", UserLoginInfo.getInstance().getSex()+"");
                                        FirstRechargeDialog dialog = new FirstRechargeDialog(mContext);
                                        dialog.show();
                                        dialog.setOnSuccessListener(new FirstRechargeDialog.OnSuccessListener() {
                                            @Override
                                            public void OnSuccessListener() {
                                                UserSession.getInstance().getSettings().putBoolean("first_recharge",false);
                                                GiftDialog.this.dismiss();
                                            }
                                        });
                                    });
                                }
                            });
                        }else{
                            // Without an image URL the banner stays hidden.
                            ivBanner.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Each cache list is copied into a new list, so a null cache list becomes an empty one and the
     * panel keeps its lists after dismiss clears GiftCache. An existing panel is reused and
     * initialised again rather than replaced.
     */
    private void initGiftPanelLayout() {
        if (giftPanelBottomLayoutHasSetup) {
            return;
        }
        List<GiftModel> common_gift_list = new ArrayList<>();
        if (null != GiftCache.getInstance().getGiftList()) {
            common_gift_list.addAll(GiftCache.getInstance().getGiftList());
        }

        List<GiftModel> specia_gift_list = new ArrayList<>();
        if (null != GiftCache.getInstance().getSpecialGiftList()) {
            specia_gift_list.addAll(GiftCache.getInstance().getSpecialGiftList());
        }

        if (null == mGiftPanel) {
            mGiftPanel = new GiftPanel();
        }
        mGiftPanel.init(mContext, bottomGiftLayout, common_gift_list, specia_gift_list, giftOnItemListener);
        giftPanelBottomLayoutHasSetup = true;
    }

    /**
     * Handles taps on both panel grids, reading the tapped item from the grid's
     * GiftGridViewAdapter at the tapped position.
     */
    private GiftPanel.OnItemClickListener giftOnItemListener = new GiftPanel.OnItemClickListener() {

        @Override
        public void onGiftItemClick(AdapterView<?> parent, View view, int position) {
            IMGiftBean.IMGift gift = (IMGiftBean.IMGift) ((GiftGridViewAdapter) parent.getAdapter()).getItem(position);
            if (gift != null) {
                // Common and special gifts are sent by gift id with the selected quantity and unit
                // coin price, marked as not from the backpack.
                listener.sendGift(gift.getGiftid(), gift_num, gift.getCoin(), gift.getName(), false);
            }
        }

        @Override
        public void onBackPackItemClick(AdapterView<?> parent, View view, int position) {
            final BackpackGetResponse.BackpackGet gift = (BackpackGetResponse.BackpackGet) ((GiftGridViewAdapter) parent.getAdapter()).getItem(position);
            if (gift != null) {
                // An item with getIsim() equal to 1 that is not locked starts a video call check
                // instead of a send; other items are either shown in detail when locked or sent
                // from the backpack.
                if (gift.getIsim() == 1 && gift.getLock() != 1) {
                    // Asks for CAMERA and RECORD_AUDIO with request code 100; the call check only
                    // runs once both are granted, and nothing happens on denial.
                    new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            RechargeHelper rechargeHelper = new RechargeHelper();
                            rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                                @Override
                                public void result(HttpBaseResponse baseResponse) {
                                    // A null response means the request failed and shows the
                                    // network error string; result 1 starts the video call through
                                    // the listener; any other result shows the server message.
                                    if (null == baseResponse) {
                                        UserViewUtils.showToastRes(R.string.fail_to_net);
                                    } else if (baseResponse.getResult() == 1) {
                                        listener.sendAVChatVideo();
                                    } else {
                                        UserViewUtils.showToast(baseResponse.getMsg());
                                    }
                                }
                            });
                            LoadingDialog dialog = LoadingDialog.create(mContext, "正在请求...", false);
                            // Checks a video call to receiverId, so showTop must have run first;
                            // the loading dialog is passed in for the helper to use.
                            rechargeHelper.avChatCheck(mContext, dialog, receiverId, CallType.VIDEO, null, null);
                            // This dialog closes right after the check starts, so the result
                            // callback runs with it already dismissed.
                            dismiss();
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {

                        }
                    }).checkPermission(mContext, 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

                } else {

                    // Locked items open the GiftSender detail view and close the dialog instead of
                    // sending.
                    if (gift.getLock() == 1) {
                        GiftSender.getInstance().init(null, mContext);
                        GiftSender.getInstance().showGiftDetail(gift);
                        dismiss();
                    }else{
                        // Backpack items are sent by their numeric id as a string, flagged as from
                        // the backpack.
                        listener.sendGift(String.valueOf(gift.getId()), gift_num, gift.getCoin(), gift.getName(), true);
                    }
                }
            }
        }
    };

    /**
     * Updates both the stored quantity and the visible count.
     */
    private void setGiftSelectNum(int num) {
        gift_num = num;
        giftNumText.setText("" + gift_num);
    }

    @Override
    public void dismiss() {
        // The cache is cleared after the window closes; a GiftDialog built later reads whatever
        // GiftCache then holds, or empty lists where it returns null.
        super.dismiss();
        GiftCache.getInstance().clear();
    }

    public void setListener(GiftItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The backpack is refreshed on each show, on top of the refresh done at construction.
     */
    @Override
    public void show() {
        super.show();
        if (null != mGiftPanel) {
            mGiftPanel.updateBackpack();
        }
    }

    /**
     * Stores the receiver for the video call check and loads the avatar as a circle, with a
     * default circle image as placeholder.
     */
    public void showTop(String uid, String avatar) {
        receiverId = uid;
        UserViewUtils.loadCircleImage(AppContext.getContext(), avatar, R.drawable.default_circle_bg, mTopImg);
    }

    /**
     * Passes a count change for one gift id to the panel; does nothing before the panel exists.
     */
    public void updateBackpack(int giftID, int num) {
        if (null != mGiftPanel) {
            mGiftPanel.updateBackpack(giftID, num);
        }
    }

    /**
     * Only updates the coin count; the two-argument overload also writes gold into the score text.
     */
    public void updateCoin(int coin) {
        UserViewUtils.setFormattedCount(giftCoinText, coin);
    }

    public void updateCoin(long coin, long gold) {
        UserViewUtils.setFormattedCount(giftCoinText, coin);
        UserViewUtils.setFormattedCount(giftScoreText, gold);
    }


    /**
     * Callbacks for the host screen; is_backpack tells whether giftId is a backpack item id or a
     * gift id.
     */
    public interface GiftItemClickListener {
        void sendGift(String giftId, int giftNum, int coin, String gift_name, boolean is_backpack);

        void sendAVChatVideo();
    }

}
