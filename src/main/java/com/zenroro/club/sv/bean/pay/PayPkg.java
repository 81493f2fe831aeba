/*
 * A payable package: the PayBase product and price, plus a title, a background color string and a
 * list of PayPkgDetail items for its contents.
 */
package com.zenroro.club.sv.bean.pay;

import java.util.List;

public class PayPkg extends PayBase {
    private String title;
    private String bgcolor;
    private List<PayPkgDetail> detail;

    public String getBgcolor() {
        return bgcolor;
    }

    public List<PayPkgDetail> getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setDetail(List<PayPkgDetail> detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
