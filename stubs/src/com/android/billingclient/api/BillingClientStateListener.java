// Stands in for Google Play billing's BillingClientStateListener: the connection's outcome.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
