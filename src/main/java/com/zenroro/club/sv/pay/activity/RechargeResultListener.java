/*
 * Passes first-recharge dialog results to a PayBaseActivity. Coin and pay-list responses go to its
 * abstract handlers, and a completed result buys the first item in the manager's pay list and logs
 * an analytics event.
 */
package com.zenroro.club.sv.pay.activity;

import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.netease.nim.uikit.popuwindow.FirstRechargeDialog;

class RechargeResultListener implements FirstRechargeDialog.FirstRechargeResultListener {

    final PayBaseActivity activity;

    RechargeResultListener(PayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetCoin(CoinResponse response) {
        activity.onGetCoin(response);
    }

    @Override
    public void onGetPayList(PayListResponse response) {
        activity.onGetPayList(response);
    }

    @Override
    public void resultCallBack() {
        // Nothing happens when the list is null or empty; otherwise index 0 is bought. Assumes the
        // activity's payManager exists.
        if (null != activity.payManager.getPayList() && activity.payManager.getPayList().size() > 0) {
            activity.onPayItemClick(activity.payManager.getPayList().get(0));
            Analytics.onEvent("analy_pay_dialog_get_recharge_gift", UserLoginInfo.getInstance().getSex() + "");
        }
    }
}
