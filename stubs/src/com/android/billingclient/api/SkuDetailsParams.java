// Stands in for Google Play billing's SkuDetailsParams: the product type and the ids to price.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private String type;
    private List<String> skus = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSkuType() {
        return type;
    }

    public List<String> getSkusList() {
        return skus;
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            params.skus = new ArrayList<>(skus);
            return this;
        }

        /**
         * Builds with no type or list set, where Play billing's build() throws
         * IllegalArgumentException.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
