// Stands in for Google Play billing's ConsumeResponseListener: the outcome of consuming a purchase.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
