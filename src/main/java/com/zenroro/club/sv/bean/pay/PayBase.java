/*
 * Common fields of a payable product: its id, a price string, the price in micro-units and the
 * currency code.
 */
package com.zenroro.club.sv.bean.pay;

public class PayBase {

    private String product_id;
    private String price;
    /**
     * Example: a price of 0.99 is stored as 0.99 × 1,000,000 = 990000.
     */
    private long mPriceAmountMicros;// 订单价格，单位为百万分之一
    private String mPriceCurrencyCode;

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        mPriceAmountMicros = priceAmountMicros;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        mPriceCurrencyCode = priceCurrencyCode;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    @Override
    public String toString() {
        // Joins the id, price string and micro amount; the currency code is not included.
        return "product_id:" + product_id + ",price" + price + ",mPriceAmountMicros" + mPriceAmountMicros;
    }
}
