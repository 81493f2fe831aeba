/*
 * Shows a purchase sheet pinned to the bottom of the window. onCreate sizes the window to full
 * width and content height, wires a three-column item grid and a gift-pack banner, and starts a
 * GooglePayManager through PayLauncher. When the manager reports its pay list, showPayList puts a
 * copy of the items into a new PayAdapter. The pay-list response also feeds showBannerDialog,
 * which shows the first-recharge banner with a countdown and toggles the flag reported by
 * isShowGiftPack. Taps on grid items and banner pages call payManager.pay directly, gift-pack tips
 * open PayPkgDetailDialog, and delayRefresh closes the sheet.
 */
package com.zenroro.club.sv.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.FontTextView;
import com.zenroro.club.sv.base.ui.view.banner.BannerView;
import com.zenroro.club.sv.base.ui.view.decoration.GridSpacingDecoration;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.bean.pay.Pay;
import com.zenroro.club.sv.bean.pay.PayBase;
import com.zenroro.club.sv.bean.pay.PayPkg;
import com.zenroro.club.sv.bean.pay.PayPkgDetail;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.payment.PayItemClickListener;
import com.zenroro.club.sv.payment.PayLauncher;
import com.zenroro.club.sv.pay.google.GooglePayManager;
import com.zenroro.club.sv.pay.google.PayCallback;
import com.zenroro.club.sv.pay.google.PayPkgDetailDialog;
import com.zenroro.club.sv.payment.ui.PayAdapter;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.popuwindow.FirstRechargeDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PayDialogActivity extends BaseActivity implements View.OnClickListener, PayCallback, PayItemClickListener {

    RecyclerView recyclerView;
    /**
     * Created in onCreate only when a window exists. onPayItemClick and onActivityResult call it
     * without a null check.
     */
    GooglePayManager payManager;
    PayAdapter adapter;
    /**
     * 首充弹窗
     */
    ConstraintLayout bannerLayout;
    ImageView bannerImage;
    /**
     * 首充倒计时时间
     */
    protected TextView countdownText;
    protected CountDownTimer countDownTimer;
    /**
     * Starts true. showBannerDialog clears it when a banner image is present and sets it back when
     * no banner data arrives.
     */
    boolean showGiftPack = true;

    /**
     * Gift-pack carousel whose pages are built by PayPkgViewFactory.
     */
    private BannerView bannerView;

    @Override
    protected boolean isPortrait() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Without a window, nothing is inflated and no pay manager is created.
        if (null != window) {
            window.setContentView(R.layout.dialog_pay_layout);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full width and content height, pinned to the bottom by the gravity below.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(attributes);

            // A touch outside the window finishes the activity, which also runs the slide-out
            // transition in finish.
            setFinishOnTouchOutside(true);
            initViews();
            initPayManager();
        }
    }

    private void initViews() {
        findViewById(R.id.dialog_pay_to_task).setOnClickListener(this);
        findViewById(R.id.dialog_pay_close).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.dialog_pay_recyclerview);
        // Three columns. The decoration takes its span count from the layout manager, so the two
        // always agree.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(layoutManager.getSpanCount(), 0, 15, 15));

        bannerLayout = (ConstraintLayout) findViewById(R.id.cl_banner_view);
        bannerImage = (ImageView) findViewById(R.id.iv_banner);
        countdownText = (TextView) findViewById(R.id.tv_countdown_time);

        bannerView = (BannerView) findViewById(R.id.dialog_pay_pkg_banner);
        // Passes CachedSizes.cachedRatio cast to int, and 213 dp converted to pixels.
        bannerView.setViewPagerLayoutParams((int) CachedSizes.cachedRatio, ScreenUtil.dip2px(213));
        bannerView.setViewFactory(new PayPkgViewFactory());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_pay_to_task:
                // There is no break, so after the task jump this case falls into the close case
                // and the sheet also finishes.
                Navigator.dispatchJump(new WeakReference<>(PayDialogActivity.this), "task", null);
            case R.id.dialog_pay_close:
                finish();
                break;
            default:

                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-to-bottom exit transition after the base finish.
        ActivityTransitions.slideOutToBottom(this);
    }

    @Override
    public boolean isShowGiftPack() {
        return showGiftPack;
    }

    @Override
    public void onPaySucess() {

    }

    @Override
    public void refreshWithdrawal(PayListResponse.WithdrawalBean withdrawal) {

    }

    @Override
    public void delayRefresh() {
        // Clears the loading dialog before closing the sheet.
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onPayFailed(String errMsg) {

    }

    @Override
    public void onGetPayList(List<Pay> datas) {
        // The passed list is ignored; showPayList reads the manager's current list instead.
        showPayList();
    }

    @Override
    public void initEngineSucess() {

    }

    @Override
    public boolean isIntercept() {
        return false;
    }

    @Override
    public void onGetPayList(PayListResponse response) {
        // Assumes the response carries data. Its dialog part may be null, which showBannerDialog
        // treats as no banner.
        showBannerDialog(response.getData().getDialog());
    }

    @Override
    public void onGetCoin(CoinResponse response) {

    }

    @Override
    public void initEngineFailed(String msg) {

    }

    @Override
    public void onPayItemClick(PayBase pay) {
        payManager.pay(pay);
    }

    @Override
    public void loading() {
        // Every loading request here is made cancel-available.
        loading(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager sees each result first, and only results it does not handle reach the base
        // class.
        boolean handled = payManager.handleActivityResult(requestCode, resultCode, data);
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void showBannerDialog(PayListResponse.BannerDialog dialog) {
        if (null != dialog && null != bannerLayout && null != bannerImage && null != countdownText) {
            if (!TextUtils.isEmpty(dialog.getImg())) {
                // Cleared before the image loads, so isShowGiftPack reports false even if the load
                // later fails.
                showGiftPack = false;

                RequestManager manager = Glide.with(this);
                RequestBuilder<Drawable> builder = manager.load(dialog.getImg());
                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                builder.apply(options);
                builder.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bannerLayout.setVisibility(View.VISIBLE);
                        bannerImage.setBackground(resource);

                        // The countdown runs for getRegtime milliseconds and ticks every 1000 ms.
                        // For example, 60000 updates countdownText about 60 times.
                        countDownTimer = new CountDownTimer(dialog.getRegtime(), 1000) {

                            @Override
                            public void onFinish() {
                                if (null != countDownTimer) {
                                    countDownTimer.cancel();
                                    countDownTimer.cancel();
                                }
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                countdownText.setText(TimeUtil.getCountDownTime(millisUntilFinished));
                            }
                        };
                        countDownTimer.start();

                        bannerImage.setOnClickListener(v -> {
                            Analytics.onEvent("analy_click_recharge_dialog_first_recharge_banner", UserLoginInfo.getInstance().getSex() + "");
                            FirstRechargeDialog rechargeDialog = new FirstRechargeDialog(LoveClubApplication.currentActivity);
                            // Results from the first-recharge dialog go to a FirstRechargeCallback
                            // bound to this activity.
                            rechargeDialog.setmResultListener(new FirstRechargeCallback(PayDialogActivity.this));
                            rechargeDialog.show();
                        });
                    }
                });
            } else {
                // An empty image hides the banner but leaves showGiftPack unchanged.
                bannerLayout.setVisibility(View.GONE);
            }
        } else {
            // No dialog data, or a missing view, turns the gift pack back on.
            showGiftPack = true;
        }
    }

    /** A gift pack opens its details; any other item is bought at once. */
    void showGiftPack(PayBase pay) {
        if (pay instanceof PayPkg) new PayPkgDetailDialog(this, (PayPkg) pay, this).show();
        else onPayItemClick(pay);
    }

    void initPayManager() {
        // No loading dialog is shown here. The manager reports back through the PayCallback
        // methods above.
        payManager = PayLauncher.createPayment(this, PayLauncher.DEFAULT_CHANNEL, this);
        payManager.startSetup();
    }

    void showPayList() {
        // Copies the items into a new list so the adapter never holds the manager's own list; a
        // null list gives an empty grid.
        List<Pay> datas = new ArrayList<>();
        if (null != payManager.getPayList()) {
            datas.addAll(payManager.getPayList());
        }
        // A fresh adapter is built on each call instead of updating the old one.
        adapter = new PayAdapter(this, datas, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from writing to countdownText once the activity is destroyed. The manager is
        // then released and the field cleared, so it no longer points to a released manager.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (payManager != null) {
            payManager.release();
            payManager = null;
        }
    }


    /**
     * Builds one banner page per PayPkg: a coloured title, the price, up to four detail rows, a
     * tips view that opens the details, and a tap anywhere else to buy.
     */
    private class PayPkgViewFactory implements BannerView.BannerItemFactory<PayPkg> {

        @Override
        public View create(PayPkg data, int position, ViewGroup container) {
            View layout = LayoutInflater.from(PayDialogActivity.this).inflate(R.layout.dialog_pay_gift_pkg_item_layout, null);
            TextView title = layout.findViewById(R.id.dialog_pay_gift_pkg_item_title);
            TextView price = (FontTextView) layout.findViewById(R.id.dialog_pay_gift_pkg_item_price);

            View tips = layout.findViewById(R.id.dialog_pay_gift_pkg_item_tips);

            View cell1 = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell1);
            ImageView cell1Icon = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell1_icon);
            TextView cell1Energy = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell1_energy);

            View cell2 = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell2);
            ImageView cell2Icon = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell2_icon);
            TextView cell2Energy = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell2_energy);

            View cell3 = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell3);
            ImageView cell3Icon = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell3_icon);
            TextView cell3Energy = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell3_energy);

            View cell4 = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell4);
            ImageView cell4Icon = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell4_icon);
            TextView cell4Energy = layout.findViewById(R.id.dialog_pay_gift_pkg_item_cell4_energy);

            title.setText(data.getTitle());
            // bgcolor goes to Color.parseColor, which throws IllegalArgumentException for strings
            // it cannot parse.
            if (!TextUtils.isEmpty(data.getBgcolor())) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                float dip2px = ScreenUtil.dip2px(10);
                // Eight radii in corner pairs, starting top-left and going clockwise. The two top
                // corners get 10 dp, and the bottom corners stay square.
                drawable.setCornerRadii(new float[]{dip2px, dip2px, dip2px, dip2px, 0f, 0f, 0f, 0f});
                drawable.setColor(Color.parseColor(data.getBgcolor()));
                title.setBackground(drawable);
            } else {
                // Without a colour, the title falls back to a drawable resource.
                title.setBackgroundResource(R.drawable.shape_rect_corners_15_main_top);
            }
            price.setText(data.getPrice());

            // Every row starts hidden, and only the first min(size, 4) are shown. For example, two
            // details show cells 1 and 2, and a fifth or later detail is never displayed.
            cell1.setVisibility(View.GONE);
            cell2.setVisibility(View.GONE);
            cell3.setVisibility(View.GONE);
            cell4.setVisibility(View.GONE);
            List<PayPkgDetail> detail = data.getDetail();
            if (null != detail && detail.size() > 0) {
                int size = detail.size();
                cell1.setVisibility(View.VISIBLE);
                // Each shown row loads its picture with the default gift icon as a placeholder.
                ImageLoader.loadPlaceholderImage(cell1Icon, detail.get(0).getPic(), R.drawable.default_im_gift_icon);
                cell1Energy.setText(detail.get(0).getInfo());
                if (size > 1) {
                    cell2.setVisibility(View.VISIBLE);
                    ImageLoader.loadPlaceholderImage(cell2Icon, detail.get(1).getPic(), R.drawable.default_im_gift_icon);
                    cell2Energy.setText(detail.get(1).getInfo());
                }
                if (size > 2) {
                    cell3.setVisibility(View.VISIBLE);
                    ImageLoader.loadPlaceholderImage(cell3Icon, detail.get(2).getPic(), R.drawable.default_im_gift_icon);
                    cell3Energy.setText(detail.get(2).getInfo());
                }
                if (size > 3) {
                    cell4.setVisibility(View.VISIBLE);
                    ImageLoader.loadPlaceholderImage(cell4Icon, detail.get(3).getPic(), R.drawable.default_im_gift_icon);
                    cell4Energy.setText(detail.get(3).getInfo());
                }
            }

            // The tips view opens the package details instead of buying.
            tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayPkgDetailDialog detailDialog = new PayPkgDetailDialog(PayDialogActivity.this, data, PayDialogActivity.this);
                    detailDialog.show();
                }
            });

            // A tap elsewhere on the page buys the package at once, without the detail dialog.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPayItemClick(data);
                }
            });

            return layout;
        }
    }
}
