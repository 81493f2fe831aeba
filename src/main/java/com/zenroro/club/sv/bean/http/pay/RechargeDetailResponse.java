/*
 * Wraps a list of recharge records, each with a coin amount, a payment method string and a
 * timeline string.
 */
package com.zenroro.club.sv.bean.http.pay;

import com.mt.http.bean.HttpBaseResponse;

import java.util.ArrayList;

public class RechargeDetailResponse extends HttpBaseResponse {



    public Gold getData() {
        return data;
    }

    public void setData(Gold data) {
        this.data = data;
    }

    private Gold data;



    /**
     * Non-static inner class, so it needs an enclosing response to be created; list stays null
     * until set.
     */
    public class Gold{
        public ArrayList<RechargeDetail> getList() {
            return list;
        }

        public void setList(ArrayList<RechargeDetail> list) {
            this.list = list;
        }

        private ArrayList<RechargeDetail> list;

    }
    /**
     * Non-static inner class. coin is an int that reads 0 when unset, and timeline is kept as raw
     * text that nothing here parses.
     */
    public class RechargeDetail{
        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public String getTimeline() {
            return timeline;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        private int coin;
        private String  paymethod;
        private String  timeline;
    }
}
