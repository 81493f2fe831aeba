/*
 * Reacts to the first-recharge dialog's result by showing a gift pack for the owning pay
 * activity's first pay option and logging an analytics event tagged with the user's sex; the coin
 * and pay-list callbacks do nothing.
 */
package com.zenroro.club.sv.pay.activity;

import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.netease.nim.uikit.popuwindow.FirstRechargeDialog;

class FirstRechargeCallback implements FirstRechargeDialog.FirstRechargeResultListener {
    final PayDialogActivity owner ;
    FirstRechargeCallback(PayDialogActivity o){
        owner = o;
    }
    @Override
    public void onGetCoin(CoinResponse result) {
    }

    @Override
    public void onGetPayList(PayListResponse result) {

    }

    @Override
    public void resultCallBack() {
        // The null and size checks mean an empty or missing pay list shows nothing and logs no
        // event, since item 0 would not exist.
        if(owner.payManager.getPayBaseList()!=null&&owner.payManager.getPayBaseList().size()>0){
            owner.showGiftPack(owner.payManager.getPayBaseList().get(0));
            Analytics.onEvent("analy_pay_dialog_get_recharge_gift",UserLoginInfo.getInstance().getSex()+"");
        }
    }
}
