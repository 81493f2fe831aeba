/*
 * Holds the product list stored as JSON under the "app_products" preference and answers
 * per-product lookups of image URLs and text color. The JSON is parsed once, when the single
 * instance is first requested, so later changes to the stored value are not seen here.
 */
package com.zenroro.club.sv.products;

import com.google.gson.Gson;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;

import java.util.List;

public class ProductCache {
    private List<PayProportionResponse.HonourProDucts.ProductsBean> productList;
    private PayProportionResponse.HonourProDucts productsResponse;

    public static ProductCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ProductCache() {
        // An absent key yields "", for which Gson returns null, so both fields stay null.
        String productsJson = (String) UserLoginInfo.getInstance().getSpUtils().get("app_products", "");
        productsResponse = new Gson().fromJson(productsJson, PayProportionResponse.HonourProDucts.class);

        if (productsResponse != null) {
            productList = productsResponse.getList();
        }
    }

    /**
     * Returns null when no list is loaded or the list is empty, and "" when no entry has the id;
     * the first matching entry wins.
     */
    public String getProductImage(int productId, int type) {
        if (productList != null && productList.size() > 0) {
            for (PayProportionResponse.HonourProDucts.ProductsBean p : productList) {
                if (p.getId() == productId) {
                    // A type of 0 picks the left image, 1 picks the right image, and any other
                    // value picks the webp entry.
                    return type == 0 ? p.getLeft_img() : type == 1 ? p.getRight_img() : p.getWebp();
                }
            }
            return "";
        }
        return null;
    }

    public String getTextColor(int productId) {
        if (productList != null && productList.size() > 0) {
            for (PayProportionResponse.HonourProDucts.ProductsBean p : productList) {
                if (p.getId() == productId) {
                    return p.getText_color();
                }
            }
            return "";
        }
        return null;
    }

    /**
     * JVM class initialization runs the private constructor once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final ProductCache INSTANCE = new ProductCache();
    }
}
