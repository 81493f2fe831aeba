/*
 * Declares nine shop button states, each carrying a fixed integer code from 0 to 8 in declaration
 * order.
 */
package com.zenroro.club.sv.shopping.shop.adapter;

public enum ShopButtonStatus {
    RENEW(0),               //续费
    BUY(1),                 //购买
    DISCOUNT(2),            //折扣
    GET(3),                 //领取
    EXCHANGE(4),            //兑换
    GO_USE(5),              //去使用
    USEING(6),              //使用中
    UPLOAD(7),              //上传
    USE(8);                 //使用

    private final int type;

    private ShopButtonStatus(int t) {
        this.type = t;
    }

    /**
     * Returns the code given at declaration; for example, USE yields 8.
     */
    public final int getType() {
        return this.type;
    }
}
