// Stands in for Google Play billing's BillingFlowParams: the product to buy and the ids the app
// tags the purchase with.
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;
    private String accountId, profileId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails details) {
            params.skuDetails = details;
            return this;
        }

        public Builder setObfuscatedAccountId(String id) {
            params.accountId = id;
            return this;
        }

        public Builder setObfuscatedProfileId(String id) {
            params.profileId = id;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
