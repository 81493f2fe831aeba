/*
 * Plain holder for one item of a package's detail list: a picture reference, an info string and a
 * tips string with its own background color.
 */
package com.zenroro.club.sv.bean.pay;

/**
 * 功能: 套餐详细信息
 */
public class PayPkgDetail {

    private String pic;
    /**
     * Background color that belongs to tips, not to the item as a whole.
     */
    private String tips_bgcolor;
    private String tips;
    private String info;

    public String getInfo() {
        return info;
    }

    public String getPic() {
        return pic;
    }

    public String getTips() {
        return tips;
    }

    public String getTips_bgcolor() {
        return tips_bgcolor;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTips_bgcolor(String tips_bgcolor) {
        this.tips_bgcolor = tips_bgcolor;
    }

}
