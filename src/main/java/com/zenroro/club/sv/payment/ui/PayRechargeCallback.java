/*
 * Receives first-recharge dialog results and passes them to the current activity when it is a
 * PayBaseActivity that already has at least one pay item; otherwise each result is dropped. After
 * a successful recharge, resultCallBack turns payment on, selects the first pay item and logs an
 * analytics event with the user's sex. onGetCoin and onGetPayList pass their responses straight to
 * the same activity under the same check.
 */
package com.zenroro.club.sv.payment.ui;

import android.app.Activity;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.pay.activity.PayBaseActivity;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.netease.nim.uikit.popuwindow.FirstRechargeDialog;

class PayRechargeCallback implements FirstRechargeDialog.FirstRechargeResultListener {
    PayRechargeCallback(BannerViewHolder vh) {
    }

    @Override
    public void resultCallBack() {
        Activity curActivity = LoveClubApplication.currentActivity;
        if (curActivity instanceof PayBaseActivity) {
            PayBaseActivity activity = (PayBaseActivity) curActivity;
            // The non-empty check keeps get(0) in range; the same check in the other two methods
            // means updates that arrive before any pays are loaded are dropped.
            if (activity.getPays() != null && activity.getPays().size() > 0) {
                //成功送了金币，默认选中第一个
                activity.setPaymentEnabled(true);
                activity.onPayItemClick(activity.getPays().get(0));
                Analytics.logEvent("analy_pay_page_get_recharge_gift",
                        "" + UserLoginInfo.getInstance().getSex());//送礼金
            }
        }
    }

    @Override
    public void onGetCoin(CoinResponse coinResponse) {
        Activity curActivity = LoveClubApplication.currentActivity;
        if (curActivity instanceof PayBaseActivity) {
            PayBaseActivity activity = (PayBaseActivity) curActivity;
            if (activity.getPays() != null && activity.getPays().size() > 0) {
                activity.onGetCoin(coinResponse);
            }
        }
    }

    @Override
    public void onGetPayList(PayListResponse response) {
        Activity curActivity = LoveClubApplication.currentActivity;
        if (curActivity instanceof PayBaseActivity) {
            PayBaseActivity activity = (PayBaseActivity) curActivity;
            if (activity.getPays() != null && activity.getPays().size() > 0) {
                activity.onGetPayList(response);
            }
        }

    }
}
