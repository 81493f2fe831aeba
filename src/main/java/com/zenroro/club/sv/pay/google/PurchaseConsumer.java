/*
 * Handles the result of consuming a purchase and runs on GooglePayChannel's handler once
 * consumeAsync completes. It hides the loading view, then on response code 0 logs purchase
 * analytics for the channel's current item when its product id matches the consumed record, clears
 * that item and reports success through the channel. Any other result, including a null result,
 * shows the billing debug message as an error.
 */
package com.zenroro.club.sv.pay.google;

import android.util.Log;

import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.pay.PayBase;
import com.zenroro.club.sv.bean.pay.PayPkg;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.pay.purchase.PurchaseRecord;
import com.zenroro.club.sv.util.analytics.Analytics;

class PurchaseConsumer implements Runnable {

    final GooglePayChannel owner;
    final com.android.billingclient.api.BillingResult billingResult;
    final PurchaseRecord purchase;
    PurchaseConsumer(GooglePayChannel channel, com.android.billingclient.api.BillingResult billingResult, PurchaseRecord purchase) {
        this.owner = channel;
        this.billingResult = billingResult;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        owner.hideLoading();
        // A null result is treated as code -1, so it takes the error branch.
        int responseCode = billingResult == null ? -1 : billingResult.getResponseCode();
        if (responseCode == 0) {
            Log.d("GooglePay", "Consumption successful. Delivering entitlement.");
            LogUtil.getInstance().debug("GooglePay", "Consumption finished. Purchase: " + purchase + ", result: " + billingResult.getDebugMessage());
            PayBase payItem = owner.currentPayItem;
            if (payItem != null) {
                // The product ids are compared ignoring case; a different id skips analytics and
                // keeps currentPayItem, but onPaySuccess still runs.
                if (payItem.getProduct_id().equalsIgnoreCase(purchase.getProductId())) {
                    Analytics.logCategoryEvent("wallet_pay", owner.currentPayItem instanceof PayPkg ? "gift_pack" : "recharge", "1");
                    // Micros are divided as whole numbers before the factor is applied, so 4 990
                    // 000 micros gives 4, which is then multiplied by reportPurchaseFactor.
                    Analytics.logPurchase(
                            owner.currentPayItem.getPriceAmountMicros() / 1000000
                                    * UserSession.getInstance().getPayBean().getApp_conf().reportPurchaseFactor,
                            owner.currentPayItem.getPriceCurrencyCode());
                    // Clearing currentPayItem means a second consume for the same product does not
                    // log the purchase again.
                    owner.currentPayItem = null;
                }
            }
            owner.onPaySuccess();
        } else {
            owner.showError(billingResult.getDebugMessage());
            Log.e("GooglePay", "Error while consuming: " + billingResult.getDebugMessage());
        }
        Log.d("GooglePay", "End consumption flow.");
    }
}
