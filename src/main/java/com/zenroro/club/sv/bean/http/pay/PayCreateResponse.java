/*
 * Returns a created charge: data is a PayCreate with a charge_no and a Meta holding platform and
 * product_id.
 */
package com.zenroro.club.sv.bean.http.pay;

import com.mt.http.bean.HttpBaseResponse;

public class PayCreateResponse extends HttpBaseResponse {

    private PayCreate data;

    public PayCreate getData() {
        return data;
    }

    public void setData(PayCreate data) {
        this.data = data;
    }

    public class PayCreate {
        private String charge_no;
        /**
         * Has a getter but no setter, so it is filled only by direct field access such as
         * reflection.
         */
        private Meta meta;

        public String getCharge_no() {
            return charge_no;
        }

        public Meta getMeta() {
            return meta;
        }

        public void setCharge_no(String charge_no) {
            this.charge_no = charge_no;
        }
    }

    /**
     * Static, with getters only; its two fields stay null unless written by field access.
     */
    public static class Meta {
        private String platform;
        private String product_id;

        public String getPlatform() {
            return platform;
        }

        public String getProduct_id() {
            return product_id;
        }
    }


}
