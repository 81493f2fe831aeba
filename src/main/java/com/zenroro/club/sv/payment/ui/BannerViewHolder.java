/*
 * Binds one banner page on the pay screen: it loads the banner image and sets a tap handler chosen
 * by the banner's roominfo. A url of "firstpay" opens the first-recharge dialog, whose results
 * PayRechargeCallback sends back to the pay activity; any other url, with its param, goes to
 * Navigator.dispatchJump. Both paths use LoveClubApplication.currentActivity as their host rather
 * than the view's own context, so they act on whatever activity is current when the tap happens.
 */
package com.zenroro.club.sv.payment.ui;

import android.view.View;
import android.widget.ImageView;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.popuwindow.FirstRechargeDialog;
import com.zhpan.bannerview.BaseViewHolder;

import java.lang.ref.WeakReference;

public class BannerViewHolder extends BaseViewHolder<PayListResponse.DataBean.BannerBean>
        {


    public BannerViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bindData(PayListResponse.DataBean.BannerBean data, int position, int pageSize) {
        ImageView coverView = findView(R.id.iv_pay_banner);
        ImageLoader.loadDefaultImage(coverView, data.getImgUrl());
        coverView.setOnClickListener(view -> {
            // A banner without roominfo shows its image but does nothing on tap.
            if (data.getRoominfo()==null){
                return;
            }

            // The literal comes first, so a null url falls through to the Navigator branch instead
            // of throwing.
            if ("firstpay".equals(data.getRoominfo().getUrl())) {
                //首充活动
                Analytics.logEvent("analy_click_pay_page_first_recharge_banner",
                        "" + UserLoginInfo.getInstance().getSex());
                FirstRechargeDialog mResultDialog = new FirstRechargeDialog(LoveClubApplication.currentActivity);
                // The callback forwards the dialog's results to the current PayBaseActivity.
                mResultDialog.setmResultListener(new PayRechargeCallback(this));
                mResultDialog.show();
            } else {
                Navigator.dispatchJump(new WeakReference<>(LoveClubApplication.currentActivity), data.getRoominfo().getUrl(), data.getRoominfo().getParam());
            }
        });
    }
}
