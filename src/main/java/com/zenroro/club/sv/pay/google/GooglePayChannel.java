package com.zenroro.club.sv.pay.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.zenroro.club.sv.bean.pay.Pay;
import com.zenroro.club.sv.bean.pay.PayBase;
import com.zenroro.club.sv.bean.pay.PayPkg;
import com.zenroro.club.sv.payment.BillingManager;
import com.zenroro.club.sv.payment.PayEngineListener;
import com.zenroro.club.sv.payment.PayLauncher;
import com.zenroro.club.sv.pay.purchase.PurchaseRecord;
import com.zenroro.club.sv.pay.purchase.SignatureVerifier;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 谷歌支付渠道
 */
public class GooglePayChannel extends GooglePayManager
        implements l_2 {

    /**
     * Set only by connect() and cleared by release(); the query, consume and launch methods all
     * call it, so connect() has to run before any of them.
     */
    com.android.billingclient.api.b billingClient;

    // 商品详情列表，key为商品id，value为商品详情
    Map<String, m_2> skuDetailsMap = new HashMap<>();

    // 支付监听器
    PayEngineListener payListener;

    // post相关东西
    Handler handler;

    public GooglePayChannel(Context context, Activity activity, PayCallback payCallback) {
        super(context, activity, payCallback);

        payListener = new PayEngineListener() {
            @Override
            public void onPurchasesUpdated(com.android.billingclient.api.f_2 billingResult, List<j_2> list) {
                GooglePayChannel.this.a(billingResult, list);
            }

            @Override
            public void initEngineFailed(String reason) {
                GooglePayChannel.this.initEngineFailed(reason);
            }

            @Override
            public void initEngineSucess() {
                GooglePayChannel.this.initEngineSucess();
            }

            @Override
            public String name() {
                return "GooglePay";
            }
        };

        // A Handler built with no arguments binds to the calling thread's Looper, so the channel
        // must be constructed on a thread that has one. All posted result handling then runs on
        // that thread.
        handler = new Handler();
    }

    /**
     * True only when SignatureVerifier accepts the purchase's a() value against its d() value.
     */
    private boolean verifySignature(j_2 purchase) {
        return SignatureVerifier.verify(purchase.a(), purchase.d());
    }

    /**
     * Runs on the handler thread. It is reached both from purchase updates and from
     * queryPurchases, so purchases returned by the query are also turned into records. Each sku of
     * each purchase appends one PurchaseRecord to purchaseRecords.
     */
    private void handlePurchases(com.android.billingclient.api.f_2 billingResult, List<j_2> purchaseList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Success needs a non-null result whose b() is 0; everything else goes to the
                // failure branch.
                if (billingResult != null && billingResult.b() == 0) {
                    Analytics.logEvent("analy_pay_buy_sucess");
                    if (purchaseList != null) {
                        for (j_2 purchase : purchaseList) {
                            try {
                                for (String sku : purchase.e()) {
                                    // The signature check runs only when purchase.b() is 1;
                                    // purchases with any other value are recorded without it.
                                    if (purchase.b() == 1) {
                                        // Verify the purchase.
                                        if (!verifySignature(purchase)) {
                                            Log.e("GooglePay", "Invalid signature on purchase. Check to make sure your " +
                                                    "public key is correct.");
                                            // continue moves on to the next sku of the same
                                            // purchase, so no record is added for this sku.
                                            continue;
                                        }
                                    }
                                    // One record per sku. A purchase with two skus gives two
                                    // records built from the same purchase data.
                                    PurchaseRecord pr = PurchaseRecord.Factory.create(
                                            "inapp",
                                            purchase.c(),
                                            purchase.a(),
                                            purchase.d());
                                    pr.setProductId(sku);
                                    purchaseRecords.add(pr);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // onStop() runs only when nothing is processing and a pay item is selected.
                    // Anything it throws is caught so it cannot escape the posted Runnable.
                    if (!isProcessing()) {
                        try {
                            if (currentPayItem != null) {
                                onStop();
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else {
                    Analytics.logEventWithParam("analy_pay_buy_failed", billingResult.a());
                    // Gift-pack failures only log analytics here; they neither hide loading nor
                    // call onBillingError.
                    if (currentPayItem instanceof PayPkg) {
                        Analytics.logCategoryEvent("wallet_pay", "gift_pack", "2");
                    } else {
                        hideLoading();
                        Analytics.logCategoryEvent("wallet_pay", "recharge", "2");
                        if (billingResult != null) {
                            onBillingError(billingResult.b());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
    }

    @Override
    public void queryPurchases() {
        super.queryPurchases();

        // Results go through handlePurchases, which re-posts them to the handler thread.
        billingClient.d("inapp", new k_2() {
            @Override
            public void a(com.android.billingclient.api.f_2 billingResult, List<j_2> purchaseList) {
                handlePurchases(billingResult, purchaseList);
            }
        });
    }

    // 查询商品列表
    @Override
    public void queryPayItems(List<String> skuList, List<Pay> payItems) {
        // Null or empty input hides loading and returns without sending a query.
        if (payItems == null || skuList == null || skuList.size() <= 0) {
            hideLoading();
            return;
        }

        showLoading(false);
        billingClient.e(
                n.c()
                        .c("inapp")
                        .b(skuList)
                        .a(),
                new o() {
                    @Override
                    public void a(com.android.billingclient.api.f_2 billingResult, List<m_2> list) {
                        // payList is cleared when the response arrives but refilled only in the
                        // posted Runnable, so it stays empty until that runs. Only the list is
                        // copied; the Pay objects inside it get prices written in place.
                        GooglePayChannel.this.payList.clear();
                        final List<PayBase> payListTemp2 = new ArrayList<PayBase>(payItems);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                GooglePayChannel.this.onSkuDetailsResult(BillingManager.PurchaseType.PAY, payListTemp2, billingResult, list);
                            }
                        });
                    }
                });
    }

    // 查询礼包列表
    @Override
    public void queryPkgItems(List<String> skuList, List<PayPkg> pkgItems) {
        billingClient.e(
                n.c()
                        .c("inapp")
                        .b(skuList)
                        .a(),
                new o() {
                    @Override
                    public void a(com.android.billingclient.api.f_2 billingResult, List<m_2> list) {
                        // pkgList is cleared here and refilled only in the posted Runnable.
                        GooglePayChannel.this.pkgList.clear();

                        final List<PayBase> payListTemp2 = new ArrayList<PayBase>(pkgItems);
                        payListTemp2.addAll(GooglePayChannel.this.pkgList);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                GooglePayChannel.this.onSkuDetailsResult(BillingManager.PurchaseType.PACKAGE, payListTemp2, billingResult, list);
                            }
                        });
                    }
                });
    }

    @Override
    protected void notifyPkgList() {
        super.notifyPkgList();
    }

    void notifyPayList(List<Pay> tempPayList) {
        // With a null payCallback the list is dropped without notice.
        if (payCallback != null)
            payCallback.onGetPayList(tempPayList);
    }

    /**
     * 处理商品详情查询结果：写入价格信息，并把匹配的商品加入充值列表或礼包列表
     *
     * @param list   sku Details list fetched from Google Play
     * @param skuMap 待匹配的商品列表
     */
    void onSkuDetailsResult(BillingManager.PurchaseType purchaseType, List<PayBase> skuMap, com.android.billingclient.api.f_2 billingResult, List<m_2> list) {
        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        // Every response code is reported under Gp_code before it is handled.
        Analytics.logCategoryEvent("Gp_code", "query", responseCode + "");
        switch (responseCode) {
            case 0:
                Log.i("GooglePay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                // A success with no details shows the connection-failure toast and notifies
                // nobody.
                if (list == null || list.isEmpty()) {
                    Log.e("GooglePay", "onSkuDetailsResponse: " +
                            "Found null or empty SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.");
                    hideLoading();

                    UserViewUtils.showToastRes(R.string.connect_google_pay_fail);
                } else {
                    for (m_2 d : list) {
                        String sku = d.e();
                        // Keyed by e(); a later response for the same id replaces the earlier
                        // entry.
                        skuDetailsMap.put(sku, d);
                    }

                    for (PayBase payInfo : skuMap) {
                        m_2 skuDetails = skuDetailsMap.get(payInfo.getProduct_id());
                        // Items with no matching detail keep their existing price fields and join
                        // neither list.
                        if (skuDetails != null) {
                            payInfo.setPrice(skuDetails.b());
                            payInfo.setPriceAmountMicros(skuDetails.c());
                            payInfo.setPriceCurrencyCode(skuDetails.d());
                            // The item's runtime type, not purchaseType, decides which list it
                            // joins.
                            if (payInfo instanceof Pay) {
                                payList.add((Pay) payInfo);
                            } else if (payInfo instanceof PayPkg) {
                                pkgList.add((PayPkg) payInfo);
                            }
                        }
                    }

                    // Only PAY and PACKAGE send a notification; any other type fills the lists
                    // silently.
                    if (purchaseType == BillingManager.PurchaseType.PAY) {
                        notifyPayList(payList);
                    } else if (purchaseType == BillingManager.PurchaseType.PACKAGE) {
                        notifyPkgList();
                    }

                    hideLoading();
                }
                break;
            default:
                // Any non-zero code hides loading and shows the raw debug message as a toast.
                hideLoading();
                UserViewUtils.showToast(debugMessage);
                Log.e("GooglePay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    // 购买结果回调
    @Override
    public void a(com.android.billingclient.api.f_2 billingResult, List<j_2> purchaseList) {
        String log = "";
        int responseCode = billingResult.b();
        if (responseCode == 0) {

            if (purchaseList != null) {
                handlePurchases(billingResult, purchaseList);
                return;
            } else {
                log = "Null Purchase List Returned from OK response!";
            }

        } else {
            if (responseCode == 1) {
                Log.i("GooglePay", "onPurchasesUpdated: User canceled the purchase");
                return;
            } else if (responseCode == 7) {
                Log.i("GooglePay", "onPurchasesUpdated: The user already owns this item");
                return;
            } else if (responseCode == 5) {
                Log.e("GooglePay", "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                return;
            } else {
                log = "BillingResult [" + billingResult.b() + "]: " + billingResult.a();
            }
        }

        Log.d("GooglePay", log);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // 消耗购买，结果在主线程处理
    @Override
    public void consumePurchase(final PurchaseRecord purchaseRecord) {
        // The loading indicator here is cancelable.
        showLoading(true);
        Analytics.logEvent("analy_pay_consume");
        // Pass the purchaseToken.
        billingClient.a(
                com.android.billingclient.api.g_2.b()
                        .b(purchaseRecord.getPurchaseToken())
                        .a(),
                (com.android.billingclient.api.f_2 billingResult, String purchaseToken) -> {
                    // The consume result is posted so that PurchaseConsumer runs on the handler's
                    // thread. The record passed in is used rather than the token returned in the
                    // callback.
                    handler.post(
                            new PurchaseConsumer(GooglePayChannel.this, billingResult, purchaseRecord));
                });
    }

    @Override
    public void onPurchased(PurchaseRecord purchase) {
        super.onPurchased(purchase);
    }

    @Override
    boolean isProcessing() {
        boolean isProcess = super.isProcessing();
        return isProcess;
    }

    // 初始化引擎
    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    public void initEngineFailed(final String reason) {
        super.initEngineFailed(reason);
    }

    @Override
    public void release() {
        super.release();

        if (handler != null) {
            // Pending posts are cleared before the listener and references are dropped, so queued
            // callbacks do not run after release.
            handler.removeCallbacksAndMessages(null);
        }
        BillingManager.getInstance().removeListener(payListener);
        billingClient = null;
        handler = null;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    // 调起谷歌支付弹窗
    @Override
    public void launchPurchase(Bundle bundles) {
        hideLoading();
        // Needs currentPayItem to be set, and its details to be in skuDetailsMap from an earlier
        // query.
        m_2 skuDetails = skuDetailsMap.get(currentPayItem.getProduct_id());
        com.android.billingclient.api.e_2.a payParam = com.android.billingclient.api.e_2.b()
                .d(skuDetails);
        String accountId = "";
        if (bundles != null) {
            // accountId falls back to an empty string when there is no bundle or no key.
            accountId = bundles.getString("accountId", "");
        }
        payParam.b(accountId);
        payParam.c(getUserId());

        com.android.billingclient.api.f_2 billingResult =
                billingClient.b(
                        activity, payParam.a());

        final int responseCode = billingResult.b();
        if (responseCode != 0 && billingResult != null) {
            // Only a non-zero code is passed to onBillingError here.
            onBillingError(billingResult.b());
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Every result code goes to onBillingError, whatever the request code; the method always
        // returns false.
        onBillingError(resultCode);

        return false;
    }

    @Override
    public PayLauncher.PayChannel getChannelType() {
        return PayLauncher.PayChannel.Google;
    }

    // 连接支付平台
    @Override
    public void connect() {
        showLoading(true);

        billingClient = BillingManager.getInstance().getBillingClient();
        // The listener is added before the connection starts, so the init success or failure
        // events reach this channel.
        BillingManager.getInstance().addListener(payListener);
        BillingManager.getInstance().startConnection();
    }

    @Override
    public void showLoading(boolean isCancelable) {
        super.showLoading(isCancelable);
    }

    @Override
    protected void showError(String message) {
        super.showError(message);
    }
}
