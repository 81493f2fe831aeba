// Stands in for Google Play billing's Purchase: a purchase as Play's JSON tells it, with its
// signature. This stand-in never sells anything, so no code here makes one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    private final String json, signature;
    private final JSONObject data;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        data = new JSONObject(json);
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = data.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) skus.add(ids.optString(i));
        if (data.has("productId")) skus.add(data.optString("productId"));
        return skus;
    }

    /** 1 purchased, 2 pending (Play's JSON: 0 purchased, 4 pending). */
    public int getPurchaseState() {
        return data.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String getPurchaseToken() {
        return data.optString("purchaseToken", data.optString("token"));
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }
}
