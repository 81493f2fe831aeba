/*
 * Runs the server side of in-app payment around an abstract store channel that subclasses supply.
 * startSetup resets state and connects, and the channel reports back through initEngineSucess or
 * initEngineFailed. Success loads products from /pay/list, queries their store prices and, if the
 * screen shows gift packs, loads /pay/package. A purchase goes from pay to /pay/create for a
 * charge number and then to launchPurchase. onStop flushes collected purchaseRecords to
 * onPurchased, which posts each to /pay/verify and consumes it only on result 1. All screen
 * feedback goes through the optional PayCallback.
 */
package com.zenroro.club.sv.pay.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.beltetix.hila.R;
import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.base.ui.view.banner.BannerView;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.pay.PayConfig;
import com.zenroro.club.sv.bean.http.pay.PayCreateResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.bean.http.pay.PayPkgResponse;
import com.zenroro.club.sv.bean.pay.Pay;
import com.zenroro.club.sv.bean.pay.PayBase;
import com.zenroro.club.sv.bean.pay.PayPkg;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.pay.purchase.PurchaseRecord;
import com.zenroro.club.sv.payment.PayLauncher;
import com.zenroro.club.sv.util.UserViewUtils;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pay flow shared by the channels: loads the wallet and the product list from the server, asks the
 * channel for store prices, creates an order before the store's purchase flow, and has the server
 * credit each purchase before the channel consumes it.
 */
public abstract class GooglePayManager {

    protected final Context context;
    protected final Activity activity;
    protected final PayCallback payCallback;

    /**
     * Set by pay before the order request, so it holds the last item asked for even when order
     * creation fails.
     */
    PayBase currentPayItem;
    protected final List<Pay> payList = new ArrayList<>();
    protected final List<PayPkg> pkgList = new ArrayList<>();
    /**
     * Nothing here adds to this list; onInit clears it and onStop drains it.
     */
    protected final List<PurchaseRecord> purchaseRecords = new ArrayList<>();

    private PayConfig payConfig;
    /**
     * The charge number of the latest successful /pay/create; every purchase verified in
     * onPurchased is sent with this single value. It stays empty until an order is created.
     */
    private String chargeNo = "";
    /**
     * ready gates pay; processing is true while a /pay/verify request is out; refreshing hides the
     * loading indicator for one list load; listAsked records that a list load started; enabled
     * turns pay into a no-op when false.
     */
    private boolean ready, processing, refreshing, listAsked, enabled = true;

    public GooglePayManager(Context context, Activity activity, PayCallback payCallback) {
        this.context = context;
        this.activity = activity;
        this.payCallback = payCallback;
    }

    public abstract void connect();

    public abstract void queryPayItems(List<String> skuList, List<Pay> payItems);

    public abstract void queryPkgItems(List<String> skuList, List<PayPkg> pkgItems);

    public abstract void consumePurchase(PurchaseRecord purchaseRecord);

    public abstract void launchPurchase(Bundle bundles);

    public abstract PayLauncher.PayChannel getChannelType();

    public void startSetup() {
        // Clearing state before connect means the callbacks that connect triggers start from a
        // reset manager.
        onInit();
        connect();
    }

    protected void onInit() {
        ready = false;
        purchaseRecords.clear();
    }

    /** Connected: a screen that leaves the loading to the manager gets the products and gift packs from here. */
    public void initEngineSucess() {
        ready = true;
        // listAsked is cleared just before the callback, so the list loads here unless the
        // callback itself started a load through refresh or loadPayList, which avoids a second
        // request.
        listAsked = false;
        if (payCallback != null) payCallback.initEngineSucess();
        if (!listAsked) loadPayList();
    }

    public void initEngineFailed(String reason) {
        // With ready false, any pay call reports error code 3 until a later connect succeeds.
        ready = false;
        hideLoading();
        if (payCallback != null) payCallback.initEngineFailed(reason);
    }

    public boolean isReady() {
        return ready;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void refresh() {
        loadPayList();
    }

    /** Wallet balances; with delay the server gets two seconds to credit a purchase first. */
    public void loadPayData(boolean delay) {
        if (delay) {
            // The delayed call re-enters with delay false, so the request runs once, 2000 ms
            // later, on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> loadPayData(false), 2000);
            return;
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/user/wallet"), new RequestParams(UserViewUtils.buildUserParams()),
                new HttpResponseCallback(CoinResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // Only result 1 with data reaches the callback; other responses are
                        // dropped without a message.
                        if (response.getResult() == 1 && ((CoinResponse) response).getData() != null && payCallback != null) {
                            payCallback.onGetCoin((CoinResponse) response);
                        }
                    }
                });
    }

    /** Products from the server, then their store prices (and gift packs when the screen shows them). */
    public void loadPayList() {
        listAsked = true;
        // While refreshing is set no loading indicator is shown; both outcomes reset it, so the
        // next load shows the indicator again.
        if (!refreshing) showLoading(true);
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        // The channel name goes as platform on the list, create and verify requests alike.
        params.put("platform", getChannelType().getName());
        HttpApi.sendGet(DomainConfig.withApiHost("/pay/list"), new RequestParams(params),
                new HttpResponseCallback(PayListResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        refreshing = false;
                        showError(UserViewUtils.getString4(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        refreshing = false;
                        PayListResponse.DataBean data = ((PayListResponse) response).getData();
                        // A result other than 1 or missing data ends the load with the server's
                        // message, and nothing is queried from the store.
                        if (response.getResult() != 1 || data == null) {
                            showError(response.getMsg());
                            return;
                        }
                        // Kept for onBillingError, which reads it to decide whether to offer other
                        // ways to pay.
                        payConfig = data.getPay_config();
                        if (payCallback != null) {
                            payCallback.onGetPayList((PayListResponse) response);
                            if (data.getWithdrawal_config() != null) payCallback.refreshWithdrawal(data.getWithdrawal_config());
                        }
                        // skus keeps the product order, so the i-th id belongs to the i-th
                        // product; a null list gives no ids.
                        setProducts(skus(data.getList()), data.getList());
                        // Gift packs are fetched only after a successful product list, and only
                        // when the screen asks for them.
                        if (payCallback != null && payCallback.isShowGiftPack()) loadPkgList();
                    }
                });
    }

    private void loadPkgList() {
        HttpApi.sendGet(DomainConfig.withApiHost("/pay/package"), new RequestParams(UserViewUtils.buildUserParams()),
                new HttpResponseCallback(PayPkgResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        PayPkgResponse r = (PayPkgResponse) response;
                        // Any other response is ignored without feedback, and pkgList keeps its
                        // current contents.
                        if (r.getResult() == 1 && r.getData() != null && r.getData().getList() != null) {
                            queryPkgItems(skus(r.getData().getList()), r.getData().getList());
                        }
                    }
                });
    }

    private static List<String> skus(List<? extends PayBase> items) {
        List<String> ids = new ArrayList<>();
        if (items != null) for (PayBase p : items) ids.add(p.getProduct_id());
        return ids;
    }

    public void setProducts(List<String> productIds, List<Pay> products) {
        queryPayItems(productIds, products);
    }

    public List<Pay> getPayList() {
        return payList;
    }

    /** Gift packs first, then the recharge items. */
    public List<PayBase> getPayBaseList() {
        // Built fresh on each call, so editing the result does not change pkgList or payList; with
        // 2 packs and 3 items, the items sit at indexes 2 to 4.
        List<PayBase> all = new ArrayList<PayBase>(pkgList);
        all.addAll(payList);
        return all;
    }

    public void selectPay(Pay pay) {
        pay(pay);
    }

    /** Creates the order on the server, then opens the store's purchase flow for it. */
    public void pay(PayBase item) {
        // A disabled manager or a null item returns with no feedback at all, while a manager that
        // is not connected reports code 3 through onBillingError.
        if (!enabled || item == null) return;
        if (!ready) {
            onBillingError(3);
            return;
        }
        currentPayItem = item;
        // A non-cancelable loading indicator covers the order request.
        showLoading(false);
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("product_id", item.getProduct_id());
        params.put("platform", getChannelType().getName());
        HttpApi.sendGet(DomainConfig.withApiHost("/pay/create"), new RequestParams(params),
                new HttpResponseCallback(PayCreateResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        showError(UserViewUtils.getString4(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        PayCreateResponse r = (PayCreateResponse) response;
                        if (r.getResult() != 1 || r.getData() == null) {
                            showError(r.getMsg());
                            return;
                        }
                        // Stored before launch so onPurchased can send it with the purchase; it
                        // also goes to the channel as accountId.
                        chargeNo = r.getData().getCharge_no();
                        Bundle bundle = new Bundle();
                        bundle.putString("accountId", chargeNo);
                        launchPurchase(bundle);
                    }
                });
    }

    public void queryPurchases() {
    }

    boolean isProcessing() {
        return processing;
    }

    /** The purchase flow ended: hand each new purchase to the server. */
    protected void onStop() {
        // The records are copied and the field cleared first, so records added while verification
        // runs wait for the next onStop instead of being sent twice.
        List<PurchaseRecord> records = new ArrayList<>(purchaseRecords);
        purchaseRecords.clear();
        for (PurchaseRecord record : records) onPurchased(record);
    }

    /** The server checks and credits the purchase; only then is it consumed. */
    public void onPurchased(PurchaseRecord purchase) {
        // Each request sets processing, and the first answer of any of them clears it.
        processing = true;
        showLoading(false);
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("charge_no", chargeNo);
        params.put("platform", getChannelType().getName());
        params.put("product_id", purchase.getProductId());
        params.put("purchase_token", purchase.getPurchaseToken());
        params.put("purchase_data", purchase.getOriginalJson());
        params.put("signature", purchase.getSignature());
        HttpApi.sendGet(DomainConfig.withApiHost("/pay/verify"), new RequestParams(params),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        processing = false;
                        showError(UserViewUtils.getString4(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        processing = false;
                        // Only result 1 consumes the purchase; otherwise it stays unconsumed and
                        // only an error is shown.
                        if (response.getResult() == 1) consumePurchase(purchase);
                        else showError(response.getMsg());
                    }
                });
    }

    protected void onPaySuccess() {
        hideLoading();
        if (payCallback != null) {
            payCallback.onPaySucess();
            payCallback.delayRefresh();
        }
    }

    /** The priced gift packs go to the pay dialog's banner, where a pack opens its details. */
    protected void notifyPkgList() {
        // Without an activity, or with no such view in its tree, the call does nothing.
        BannerView<PayPkg> banner = activity == null ? null : activity.findViewById(R.id.dialog_pay_pkg_banner);
        if (banner != null) {
            banner.setDataList(pkgList);
            banner.startPlay();
        }
    }

    /** A store error: the screen hears of it, and a screen that intercepts may offer other ways to pay. */
    void onBillingError(int code) {
        hideLoading();
        // Codes 0 and RESULT_OK (-1) only hide the loading indicator; any other code is reported
        // as a failure with an empty message.
        if (code == 0 || code == Activity.RESULT_OK) return;
        if (payCallback != null) {
            payCallback.onPayFailed("");
            // Other ways to pay are offered only when the screen intercepts, a pay config was
            // loaded and supports them, and an activity exists.
            if (payCallback.isIntercept() && payConfig != null && payConfig.is_support_official_p() && activity != null) {
                OtherPayUtils.showOtherPay(activity, payConfig.getDaily_show_times(), code, payConfig);
            }
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles no activity results and returns false, and handleActivityResult
        // just passes through to it.
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return onActivityResult(requestCode, resultCode, data);
    }

    String getUserId() {
        return String.valueOf(UserLoginInfo.getInstance().getUid());
    }

    public void showLoading(boolean isCancelable) {
        if (payCallback != null) payCallback.loading(isCancelable);
    }

    public void hideLoading() {
        if (payCallback != null) payCallback.dismissProgressDialog();
    }

    protected void showError(String message) {
        // Every error path goes through here, so a failure clears the loading indicator before the
        // message is shown.
        hideLoading();
        if (payCallback != null) payCallback.onPayFailed(message);
    }

    public void release() {
        // Only ready is cleared; the lists, records and chargeNo are kept.
        ready = false;
    }
}
