// Stands in for Google Play billing's SkuDetails: a product with its formatted price, the price in
// millionths of the currency unit, and the currency code.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku, price, currency;
    private final long micros;

    SkuDetails(String sku, String price, long micros, String currency) {
        this.sku = sku;
        this.price = price;
        this.micros = micros;
        this.currency = currency;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return micros;
    }

    public String getPriceCurrencyCode() {
        return currency;
    }
}
