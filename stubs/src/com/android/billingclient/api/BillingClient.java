// Stands in for Google Play billing's BillingClient (com.android.billingclient:billing 4.x), the
// members the app calls. There is no Play Store here: the client connects at once, prices the
// products asked for from the catalogue <data folder>/billing.json ([{"id", "price", "currency"}];
// the data folder is -Dhila.data, default stubs/server/data), answers every purchase unpaid (the
// user cancelled, as Play answers a flow that ends without paying) and lists no owned purchases.
// Answers come on the main thread, as Play's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class BillingClient {
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener l) {
        main.post(() -> l.onBillingSetupFinished(new BillingResult(0, "")));
    }

    /** Each id asked for that the catalogue holds, priced in its currency. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> found = new ArrayList<>();
        BillingResult result = new BillingResult(0, "");
        try {
            File file = new File(System.getProperty("hila.data", "stubs/server/data"), "billing.json");
            JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject p = catalogue.getJSONObject(i);
                if (!params.getSkusList().contains(p.getString("id"))) continue;
                BigDecimal price = new BigDecimal(p.getString("price"));
                NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
                format.setCurrency(Currency.getInstance(p.getString("currency")));
                found.add(new SkuDetails(p.getString("id"), format.format(price),
                        price.movePointRight(6).longValue(), p.getString("currency")));
            }
        } catch (Exception e) {
            result = new BillingResult(6, "No product catalogue: " + e);
        }
        BillingResult answer = result;
        main.post(() -> l.onSkuDetailsResponse(answer, found));
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        main.post(() -> l.onQueryPurchasesResponse(new BillingResult(0, ""), new ArrayList<>()));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        main.post(() -> l.onConsumeResponse(new BillingResult(8, "Item not owned"), params.getPurchaseToken()));
    }

    /** The flow ends unpaid: the listener and the caller hear of a cancelled purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unpaid = new BillingResult(1, "Not paid");
        main.post(() -> listener.onPurchasesUpdated(unpaid, null));
        return unpaid;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener l) {
            listener = l;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
