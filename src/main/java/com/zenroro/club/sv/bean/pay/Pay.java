/*
 * A purchasable item that carries the product id and prices from PayBase, plus a reference_name
 * and a tips string.
 */
package com.zenroro.club.sv.bean.pay;

public class Pay extends PayBase {
    private String reference_name;
    private String tips;

    public String getReference_name() {
        return reference_name;
    }

    public String getTips() {
        return tips;
    }

    public void setReference_name(String reference_name) {
        this.reference_name = reference_name;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
