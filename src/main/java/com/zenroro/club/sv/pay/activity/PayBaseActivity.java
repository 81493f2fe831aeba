/*
 * Shared base for coin-purchase screens. initPayManager shows a loading dialog, builds a
 * GooglePayManager through PayLauncher with the default channel and this activity, and starts its
 * setup. Setup reports back through initEngineSucess or initEngineFailed, and both paths request
 * the pay list; subclasses handle the results in the abstract onGetPayList and onGetCoin. Item
 * taps from PayAdapter reach onPayItemClick and go straight to the manager. Subclasses assign the
 * banner views, which showBanners and showBannerDialog fill from pay-list data. onDestroy releases
 * the manager and stops the first-recharge countdown.
 */
package com.zenroro.club.sv.pay.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.bean.pay.Pay;
import com.zenroro.club.sv.bean.pay.PayBase;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.payment.PayItemClickListener;
import com.zenroro.club.sv.payment.PayLauncher;
import com.zenroro.club.sv.pay.google.GooglePayManager;
import com.zenroro.club.sv.pay.google.PayCallback;
import com.zenroro.club.sv.payment.ui.PayAdapter;
import com.zenroro.club.sv.payment.ui.PayBannerAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.popuwindow.FirstRechargeDialog;
import com.zhpan.bannerview.BannerViewPager;

import java.util.LinkedList;
import java.util.List;

public abstract class PayBaseActivity extends BaseActivity implements PayItemClickListener, PayCallback {

    protected PayAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Null until initPayManager runs. onPayItemClick and getPays call it without a null check, so
     * they must only run after that.
     */
    GooglePayManager payManager;
    List<Object> goodsList = new LinkedList<>();
    private Handler handler;

    /**
     * Assigned by subclasses; showBanners does nothing while it is null.
     */
    protected BannerViewPager bannerPager;
    /**
     * 首充弹窗
     */
    protected ConstraintLayout bannerLayout;
    /**
     * Assigned by subclasses. showBannerDialog does nothing unless this, bannerLayout and
     * countdownText are all non-null.
     */
    protected ImageView bannerImage;
    /**
     * 首充倒计时时间
     */
    protected TextView countdownText;
    /**
     * Drives countdownText. A new timer is created each time the banner image loads, and onDestroy
     * cancels it.
     */
    protected CountDownTimer countDownTimer;

    @Override
    public final void initEngineSucess() {
        // A callback that arrives with no manager assigned loads nothing.
        if (payManager == null) {
            return;
        }
        // Existing purchases are queried first, and the pay list is loaded after them.
        payManager.queryPurchases();

        payManager.loadPayList();

        LogUtil.getInstance().debug("GooglePayBaseActivity","Setup success.");
    }

    @Override
    public abstract void onGetCoin(CoinResponse response);

    @Override
    public final void initEngineFailed(String msg) {
        // Even when the engine fails to start, the pay list is still requested so items can be
        // shown. The loading dialog from initPayManager is closed here; the success path does not
        // close it.
        UserViewUtils.showToast(msg);
        if (payManager != null) {
            payManager.loadPayList();
        }
        dismissProgressDialog();
    }

    @Override
    public abstract void onGetPayList(PayListResponse response) ;

    @Override
    public void onPayItemClick(PayBase pay){
        // Starts the purchase flow for the tapped item and assumes initPayManager has already run.
        payManager.pay(pay);
    }

    public List<Pay> getPays() {
        // Throws NullPointerException if no manager has been created yet.
        return payManager.getPayList();
    }

    @Override
    public void loading(boolean isCancelAvailable) {
        // The argument is ignored, and the base class is always asked for cancel-available
        // loading.
        super.loading(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the manager after the base handling, so the manager can
        // finish any flow it started for a result.
        super.onActivityResult(requestCode, resultCode, data);
        if (payManager != null) {
            payManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payManager != null) {
            payManager.release();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Cancelling stops further onTick calls from writing to countdownText after the activity
        // is destroyed.
        if (null != countDownTimer){
            countDownTimer.cancel();
            countDownTimer = null;
        }

        handler = null;
    }

    protected void showBanners(List<PayListResponse.DataBean.BannerBean> data){
        if (null == bannerPager){
            return;
        }
        // A null or empty list hides the pager. The first non-empty list builds the pager, and
        // later lists only replace its data.
        if (data != null && data.size() > 0) {
            // An adapter is attached only in this branch, so its presence shows the pager has
            // already been configured.
            if (bannerPager.getAdapter() == null) {
                BannerViewPager banner = bannerPager;
                // Pages auto-play every 5000 ms with an 800 ms scroll. The slider indicator runs
                // from the white_alpha_50 colour to white, with a 3 dp radius and a 2 dp gap, but
                // showIndicator(false) keeps it hidden.
                banner.setInterval(5000);
                banner.setAutoPlay(true);
                banner.setScrollDuration(800);
                banner.setAdapter(new PayBannerAdapter());
                banner.setIndicatorStyle(0);
                banner.setIndicatorSliderColor(
                        UserViewUtils.getColorRes(this, R.color.white_alpha_50),
                        UserViewUtils.getColorRes(this, R.color.white));
                banner.setIndicatorSliderRadius(ScreenUtil.dip2px(3));
                banner.setIndicatorSliderGap(ScreenUtil.dip2px(2));
                banner.showIndicator(false);
                banner.create(data);

                // Binds the pager to this activity's lifecycle once it has been created.
                bannerPager.setLifecycleRegistry(getLifecycle());

                bannerPager.setVisibility(View.VISIBLE);
            } else {
                bannerPager.refreshData(data);
            }
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    protected void showBannerDialog(PayListResponse.BannerDialog dialog){
        // If the dialog data or any view is missing, the banner layout is left as it is. An empty
        // image URL hides it.
        if (null != dialog && null != bannerLayout && null != bannerImage && null != countdownText){
            if (!TextUtils.isEmpty(dialog.getImg())){
                RequestManager manager = Glide.with(this);
                RequestBuilder<Drawable> builder =manager.load(dialog.getImg());
                RequestOptions options=new RequestOptions();
                // Glide keeps the decoded resource in its disk cache rather than the source data.
                options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                builder.apply(options);
                // The layout is shown only when the image arrives, so a failed load leaves its
                // visibility unchanged.
                builder.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bannerLayout.setVisibility(View.VISIBLE);
                        bannerImage.setBackground(resource);

                        // getRegtime is the countdown length in milliseconds, with a 1000 ms tick.
                        // For example, 90000 gives about 90 ticks, and each one rewrites
                        // countdownText with the remaining time.
                        countDownTimer = new CountDownTimer(dialog.getRegtime(),1000) {

                            @Override
                            public void onFinish() {
                                if (null != countDownTimer){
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
                            Analytics.onEvent("analy_click_recharge_dialog_first_recharge_banner",UserLoginInfo.getInstance().getSex() + "");
                            // The dialog is built on the application's current activity, while its
                            // results come back to this activity through RechargeResultListener.
                            FirstRechargeDialog rechargeDialog = new FirstRechargeDialog(LoveClubApplication.currentActivity);
                            rechargeDialog.setmResultListener(new RechargeResultListener(PayBaseActivity.this));
                            rechargeDialog.show();
                        });
                    }
                });
            }else {
                bannerLayout.setVisibility(View.GONE);
            }
        }
    }

    public void initPayManager(){
        loading();
        // The loading shown above is dismissed by initEngineFailed on failure; on success it stays
        // until a subclass dismisses it.
        payManager = PayLauncher.createPayment(this,PayLauncher.DEFAULT_CHANNEL,this);
        payManager.startSetup();
    }

    void showPayList(List<Pay> datas) {
        // A new adapter replaces the old one on every call. recyclerView must already have been
        // assigned by the subclass.
        adapter = new PayAdapter(this, datas, this);
        recyclerView.setAdapter(adapter);
    }

    public void setPaymentEnabled(boolean enable){
        // Does nothing when no manager exists yet.
        if (payManager != null){
            payManager.setEnabled(enable);
        }
    }
}
