/*
 * Wraps a list of PayPkg items in data through the inner PayPkgData class, which needs an
 * enclosing PayPkgResponse instance when built with new. getList returns the stored list, or null
 * if none was set.
 */
package com.zenroro.club.sv.bean.http.pay;

import com.zenroro.club.sv.bean.pay.PayPkg;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class PayPkgResponse extends HttpBaseResponse {

    private PayPkgData data;

    public PayPkgData getData() {
        return data;
    }

    public void setData(PayPkgData data) {
        this.data = data;
    }

    public class PayPkgData {

        private List<PayPkg> list;

        public List<PayPkg> getList() {
            return list;
        }

        public void setList(List<PayPkg> list) {
            this.list = list;
        }
    }
}
