/*
 * Keeps one Google Play BillingClient for the whole app, connects it, retries failed setups with a
 * growing delay, and passes connection and purchase results on to the registered
 * PayEngineListeners. startConnection builds the client through getBillingClient and hands
 * billingListener to it; a setup result of 0 marks the manager connected and calls
 * initEngineSucess on the listeners, and other results retry through the handler until the
 * attempts run out, then call initEngineFailed. Purchase results reach onPurchasesUpdated because
 * the client is built with this manager as its listener. isConnected, retryCount, retryDelayMs and
 * listeners are plain fields with no locking, shared by the callbacks and the public methods.
 */
package com.zenroro.club.sv.payment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements PayEngineListener {

    /**
     * Created by getBillingClient and kept for the life of the singleton; startConnection calls
     * getBillingClient first, so the field is set before it is used.
     */
    BillingClient billingClient;

    /**
     * True from a setup result of 0 until the next disconnect or final failure; startConnection
     * uses it to skip reconnecting.
     */
    boolean isConnected = false;

    final String logTag = BillingManager.class.getSimpleName();

    /**
     * Initial delay on the first retry
     */
    private long retryDelayMs = 1000;

    public enum PurchaseType {
        PAY,
        PACKAGE,
    }

    /**
     * Counts connection attempts since the last successful setup; startConnection raises it before
     * each attempt, and a success resets it to 0.
     */
    int retryCount = 0;
    /**
     * Keyed by listener name, so registering a second listener with the same name replaces the
     * first; values are weak references, so a listener held only here can be collected.
     */
    Map<String, WeakReference<PayEngineListener>> listeners = new HashMap<>();

    /**
     * Gets the outcome of each billingClient.startConnection call; a disconnect starts a new
     * attempt at once, without the retry delay.
     */
    BillingClientStateListener billingListener = new BillingClientStateListener() {

        @Override
        public void onBillingSetupFinished(BillingResult result) {
            int responseCode = result.getResponseCode();
            String debugMessage = result.getDebugMessage();
            LogUtil.getInstance().debug(logTag,"onBillingSetupFinished: " + responseCode + " " + debugMessage);
            // 0 is BillingResponseCode.OK. Other codes retry until retryCount passes 5: the first
            // attempt makes it 1, so failures at 1 to 5 schedule retries after 1, 2, 4, 8 and 16
            // seconds, and a failure of the sixth attempt reports connect_google_pay_fail.
            switch (responseCode) {
                case 0:
                    // Both counters are reset so that a later disconnect starts again from a
                    // one-second delay and a full set of retries.
                    retryDelayMs = 1000;
                    retryCount = 0;
                    initEngineSucess();
                    break;
                default:
                    if (retryCount > 5) {
                        initEngineFailed(UserViewUtils.getString4(R.string.connect_google_pay_fail));//连接谷歌支付失败
                    } else {
                        scheduleRetry();
                    }
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            isConnected = false;
            LogUtil.getInstance().debug(logTag,"onBillingSetupFinished: onBillingServiceDisconnected");
            // This goes through startConnection, so it also raises retryCount.
            startConnection();
        }
    };

    public static BillingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final BillingManager INSTANCE = new BillingManager();
    }

    private BillingManager() {
    }

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that first
     * calls getInstance, and that thread must have one.
     */
    Handler handler = new Handler();

    /**
     * Posts the next attempt after the current delay, then doubles the delay for the one after,
     * capped at 15 minutes (900000 ms); only a successful setup resets it.
     */
    private void scheduleRetry() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startConnection();
            }
        }, retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, 1000 * 60 * 15);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result,
                       List<Purchase> purchases) {
        // Only an OK result with a non-null list reaches the registered listeners; cancels,
        // configuration errors, items already owned and other codes are only logged.
        int responseCode = result.getResponseCode();
        switch (responseCode) {
            case 0:
                if (purchases != null) {
                        notifyPurchases(result, purchases);
                } else {
                    Log.d(logTag, "Null Purchase List Returned from OK response!");
                }
                break;
            case 1:
                Log.i(logTag, "onPurchasesUpdated: User canceled the purchase");
                break;
            case 5:
                Log.e(logTag, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            case 7:
                Log.i(logTag, "onPurchasesUpdated: The user already owns this item");
                break;
            default:
                Log.d(logTag, "BillingResult [" + result.getResponseCode() + "]: " + result.getDebugMessage());
        }
    }

    /**
     * Calls each live listener in map order; a cleared reference ends the loop, so listeners after
     * it in that order are not called this time.
     */
    void notifyPurchases(BillingResult result, List<Purchase> purchases) {
        for (WeakReference<PayEngineListener> listener : listeners.values()) {
            if (listener == null || listener.get() == null) {
                break;
            }
            listener.get().onPurchasesUpdated(result, purchases);
        }
    }

    /**
     * Skips null listeners and any listener whose name() is null or empty, because the name is the
     * map key.
     */
    public void addListener(PayEngineListener listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(listener.name())) {
            return;
        }
        WeakReference<PayEngineListener> payEngineListenerWeakReference = new WeakReference<>(listener);
        listeners.put(listener.name(), payEngineListenerWeakReference);
    }

    /**
     * Builds the client once, with the application context, this manager as purchase listener and
     * pending purchases enabled; later calls return the same instance.
     */
    public BillingClient getBillingClient() {
        if (billingClient == null) {
            BillingClient.Builder builder = BillingClient
                    .newBuilder(LoveClubApplication.getInstance());
            builder.setListener(this);
            builder.enablePendingPurchases();
            billingClient = builder.build();
        }
        return billingClient;
    }

    /**
     * 开始初始化链接
     */
    public void startConnection() {
        // When already connected, the listeners are told of success again without reconnecting, so
        // a listener added after setup still gets initEngineSucess.
        getBillingClient();
        if (isConnected) {
            initEngineSucess();
        } else {
            // Counted before the attempt, which is why the first setup result already sees
            // retryCount as 1.
            retryCount++;
            billingClient.startConnection(billingListener);
        }

    }

    @Override
    public void initEngineFailed(String message) {
        // Cleared so that the next startConnection contacts the service again instead of reporting
        // success.
        isConnected = false;
        for (WeakReference<PayEngineListener> listener : listeners.values()) {
            if (listener == null || listener.get() == null) {
                break;
            }
            listener.get().initEngineFailed(message);
        }
    }

    @Override
    public void initEngineSucess() {
        isConnected = true;
        for (WeakReference<PayEngineListener> listener : listeners.values()) {
            if (listener == null || listener.get() == null) {
                break;
            }
            listener.get().initEngineSucess();
        }
    }

    /**
     * Removes by name, so whatever listener is registered under that name is dropped, not only
     * this instance.
     */
    public void removeListener(PayEngineListener listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(listener.name())) {
            return;
        }
        if (listeners.containsKey(listener.name())) {
            listeners.remove(listener.name());
        }
    }

    @Override
    public String name() {
        // Returning null means addListener would refuse to store this manager in its own map.
        return null;
    }

}
