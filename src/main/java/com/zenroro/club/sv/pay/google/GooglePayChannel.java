/*
 * Sells in-app products through Google Play Billing: it prices the app's Pay and PayPkg items from
 * queried SKU details, launches the purchase flow, turns returned purchases into PurchaseRecord
 * entries and consumes them. connect() takes the shared client from BillingManager and registers
 * payListener, which forwards billing events back to this instance. Every billing callback is
 * re-posted through the Handler made in the constructor, so results are handled on that thread.
 * skuDetailsMap is filled by onSkuDetailsResult and read by launchPurchase, so an item must be
 * queried before it can be bought. release() removes pending posts, unregisters the listener and
 * clears the client and handler.
 */
package com.zenroro.club.sv.pay.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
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
        implements PurchasesUpdatedListener {

    /**
     * Null until connect() assigns it from BillingManager and set back to null by release(), so
     * the query, consume and launch methods need connect() first.
     */
    BillingClient billingClient;

    // 商品详情列表，key为商品id，value为商品详情
    Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    // 支付监听器
    PayEngineListener payListener;

    // post相关东西
    Handler handler;

    public GooglePayChannel(Context context, Activity activity, PayCallback payCallback) {
        super(context, activity, payCallback);

        // Adapter that forwards BillingManager events to this channel; the same object is kept so
        // release() can unregister it by reference.
        payListener = new PayEngineListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                GooglePayChannel.this.onPurchasesUpdated(billingResult, list);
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

        // The no-argument Handler binds to the Looper of the constructing thread, so the
        // constructor must run on a thread with a Looper, normally the main thread.
        handler = new Handler();
    }

    /**
     * True only when SignatureVerifier accepts the purchase's original JSON against its signature.
     */
    private boolean verifySignature(Purchase purchase) {
        return SignatureVerifier.verify(purchase.getOriginalJson(), purchase.getSignature());
    }

    /**
     * Posts the result to the handler; on code 0 each SKU of each purchase becomes its own
     * PurchaseRecord in purchaseRecords, so a purchase with two SKUs gives two records sharing one
     * token.
     */
    private void handlePurchases(BillingResult billingResult, List<Purchase> purchaseList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (billingResult != null && billingResult.getResponseCode() == 0) {
                    Analytics.logEvent("analy_pay_buy_sucess");
                    if (purchaseList != null) {
                        for (Purchase purchase : purchaseList) {
                            try {
                                // A JSONException from the record factory is caught outside this
                                // loop, so it skips the rest of that purchase's SKUs while the
                                // next purchase is still processed.
                                for (String sku : purchase.getSkus()) {
                                    // The signature check runs only when the purchase state is 1 (purchased);
                                    // purchases with any other value are recorded without it.
                                    if (purchase.getPurchaseState() == 1) {
                                        // Verify the purchase.
                                        if (!verifySignature(purchase)) {
                                            Log.e("GooglePay", "Invalid signature on purchase. Check to make sure your " +
                                                    "public key is correct.");
                                            // Skips only this SKU; since the signature belongs to
                                            // the purchase, every SKU of a failed purchase is
                                            // skipped in turn.
                                            continue;
                                        }
                                    }
                                    PurchaseRecord pr = PurchaseRecord.Factory.create(
                                            "inapp",
                                            purchase.getPurchaseToken(),
                                            purchase.getOriginalJson(),
                                            purchase.getSignature());
                                    pr.setProductId(sku);
                                    purchaseRecords.add(pr);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Stops the current flow only when no purchase is being processed and an item
                    // is selected; a Throwable from onStop is printed and swallowed.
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
                    Analytics.logEventWithParam("analy_pay_buy_failed", billingResult.getDebugMessage());
                    // A failed gift-pack purchase only logs analytics; it neither hides the
                    // loading view nor calls onBillingError, unlike the recharge path.
                    if (currentPayItem instanceof PayPkg) {
                        Analytics.logCategoryEvent("wallet_pay", "gift_pack", "2");
                    } else {
                        hideLoading();
                        Analytics.logCategoryEvent("wallet_pay", "recharge", "2");
                        if (billingResult != null) {
                            onBillingError(billingResult.getResponseCode());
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

        // Owned in-app purchases go through the same handlePurchases path as new ones, so they are
        // recorded the same way.
        billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
                handlePurchases(billingResult, purchaseList);
            }
        });
    }

    // 查询商品列表
    @Override
    public void queryPayItems(List<String> skuList, List<Pay> payItems) {
        // Returns early with the loading view hidden when there are no items or no SKUs, so no
        // query is sent.
        if (payItems == null || skuList == null || skuList.size() <= 0) {
            hideLoading();
            return;
        }

        showLoading(false);
        billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder()
                        .setType("inapp")
                        .setSkusList(skuList)
                        .build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        // payList is cleared on the billing callback thread before the post;
                        // onSkuDetailsResult refills it on the handler thread with only the items
                        // that got details.
                        GooglePayChannel.this.payList.clear();
                        // Copies payItems into a List<PayBase> so the shared onSkuDetailsResult
                        // can take recharge items and gift packs alike.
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
        billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder()
                        .setType("inapp")
                        .setSkusList(skuList)
                        .build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        // pkgList is emptied here and refilled by onSkuDetailsResult from the
                        // copied pkgItems.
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

    /**
     * Hands the priced recharge list to payCallback; nothing happens when no callback was given.
     */
    void notifyPayList(List<Pay> tempPayList) {
        if (payCallback != null)
            payCallback.onGetPayList(tempPayList);
    }

    /**
     * 处理商品详情查询结果：写入价格信息，并把匹配的商品加入充值列表或礼包列表
     *
     * @param list   sku Details list fetched from Google Play
     * @param skuMap 待匹配的商品列表
     */
    void onSkuDetailsResult(BillingManager.PurchaseType purchaseType, List<PayBase> skuMap, BillingResult billingResult, List<SkuDetails> list) {
        // Runs on the handler thread; code 0 with details prices the matching items and notifies
        // by purchaseType, an empty list shows a connection-failure toast, and any other code
        // shows the debug message.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Analytics.logCategoryEvent("Gp_code", "query", responseCode + "");
        switch (responseCode) {
            case 0:
                Log.i("GooglePay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (list == null || list.isEmpty()) {
                    Log.e("GooglePay", "onSkuDetailsResponse: " +
                            "Found null or empty SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.");
                    hideLoading();

                    UserViewUtils.showToastRes(R.string.connect_google_pay_fail);
                } else {
                    // Details from earlier queries stay in the map, so later lookups can also
                    // match SKUs returned by a previous call.
                    for (SkuDetails d : list) {
                        String sku = d.getSku();
                        skuDetailsMap.put(sku, d);
                    }

                    // Items are matched by product id; if A and B were requested but details came
                    // back only for A, A gets its price and is listed while B is left out.
                    for (PayBase payInfo : skuMap) {
                        SkuDetails skuDetails = skuDetailsMap.get(payInfo.getProduct_id());
                        if (skuDetails != null) {
                            payInfo.setPrice(skuDetails.getPrice());
                            payInfo.setPriceAmountMicros(skuDetails.getPriceAmountMicros());
                            payInfo.setPriceCurrencyCode(skuDetails.getPriceCurrencyCode());
                            // The runtime type of each item, not purchaseType, decides whether it
                            // goes to payList or pkgList.
                            if (payInfo instanceof Pay) {
                                payList.add((Pay) payInfo);
                            } else if (payInfo instanceof PayPkg) {
                                pkgList.add((PayPkg) payInfo);
                            }
                        }
                    }

                    // purchaseType only picks which listener is notified once all matched items
                    // are added.
                    if (purchaseType == BillingManager.PurchaseType.PAY) {
                        notifyPayList(payList);
                    } else if (purchaseType == BillingManager.PurchaseType.PACKAGE) {
                        notifyPkgList();
                    }

                    hideLoading();
                }
                break;
            // Any non-zero code shows its debug message as a toast and hides the loading view
            // without notifying either list.
            default:
                hideLoading();
                UserViewUtils.showToast(debugMessage);
                Log.e("GooglePay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    // 购买结果回调
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        // Only code 0 with a non-null list goes on to handlePurchases; codes 1, 7 and 5 are logged
        // and return, and other codes or a null list reach the debug log at the end.
        String log = "";
        int responseCode = billingResult.getResponseCode();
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
                log = "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage();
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
        // Shows a non-cancellable loading view; PurchaseConsumer hides it once the consume result
        // is posted back to the handler.
        showLoading(true);
        Analytics.logEvent("analy_pay_consume");
        // Pass the purchaseToken.
        billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseRecord.getPurchaseToken())
                        .build(),
                (BillingResult billingResult, String purchaseToken) -> {
                    // The result is handled as a PurchaseConsumer on the handler thread, which
                    // delivers the item only if consumption returned code 0.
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

        // Pending posts are removed before the handler is dropped, so no queued result runs
        // against this channel after release.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Unregisters the same payListener object added in connect(), so BillingManager stops
        // forwarding events here.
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
        // Needs currentPayItem to be set and its SKU details to be in skuDetailsMap from an
        // earlier query; the purchase result arrives later through onPurchasesUpdated.
        hideLoading();
        SkuDetails skuDetails = skuDetailsMap.get(currentPayItem.getProduct_id());
        BillingFlowParams.Builder payParam = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails);
        String accountId = "";
        if (bundles != null) {
            // The account id is read from the "accountId" key of the bundle and is an empty string
            // when the bundle or key is absent.
            accountId = bundles.getString("accountId", "");
        }
        payParam.setObfuscatedAccountId(accountId);
        payParam.setObfuscatedProfileId(getUserId());

        BillingResult billingResult =
                billingClient.launchBillingFlow(
                        activity, payParam.build());

        // Only the outcome of starting the flow is checked here; any non-zero code goes to
        // onBillingError at once.
        final int responseCode = billingResult.getResponseCode();
        if (responseCode != 0 && billingResult != null) {
            onBillingError(billingResult.getResponseCode());
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Every activity result code is passed to onBillingError, and false is returned.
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
        // The listener is registered before startConnection so the connection's init success or
        // failure reaches this channel through payListener.
        showLoading(true);

        billingClient = BillingManager.getInstance().getBillingClient();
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
