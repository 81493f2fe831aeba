/*
 * Billing callbacks that BillingManager passes on; name() is the key it registers a listener
 * under.
 */
package com.zenroro.club.sv.payment;

import com.android.billingclient.api.PurchasesUpdatedListener;

public interface PayEngineListener extends PurchasesUpdatedListener {
    String name();
    void initEngineSucess();
    void initEngineFailed(String message);
}
