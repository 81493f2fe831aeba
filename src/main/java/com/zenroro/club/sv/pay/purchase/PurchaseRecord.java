package com.zenroro.club.sv.pay.purchase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One store purchase of one product, as the server needs it to credit the user: the signed
 * purchase data, its signature and the token that consumes it.
 */
public class PurchaseRecord {
    private final String itemType;
    private final String purchaseToken;
    private final String originalJson;
    private final String signature;
    private String productId;

    private PurchaseRecord(String itemType, String purchaseToken, String originalJson, String signature, String productId) {
        this.itemType = itemType;
        this.purchaseToken = purchaseToken;
        this.originalJson = originalJson;
        this.signature = signature;
        this.productId = productId;
    }

    public String getItemType() { return itemType; }
    public String getPurchaseToken() { return purchaseToken; }
    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }

    @Override
    public String toString() {
        return "PurchaseRecord{" + itemType + ", " + productId + ", " + originalJson + "}";
    }

    public static class Factory {
        /** The purchase data must be the store's JSON; its productId is the default product. */
        public static PurchaseRecord create(String itemType, String purchaseToken, String originalJson, String signature) throws JSONException {
            JSONObject json = new JSONObject(originalJson);
            return new PurchaseRecord(itemType, purchaseToken, originalJson, signature, json.optString("productId"));
        }
    }
}
