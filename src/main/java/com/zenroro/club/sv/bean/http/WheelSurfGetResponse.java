/*
 * Carries the payload of an HTTP response in one nested WheelSurf object, on top of whatever
 * HttpBaseResponse holds, and exposes it through getData. WheelSurf holds numbers, strings and a
 * list of WheelSurfGift items, with one getter and one setter per field and no logic between them.
 * Nothing is filled in on construction, so data stays null until setData is called, and callers
 * need to check it before reading.
 */
package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.WheelSurfGift;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class WheelSurfGetResponse extends HttpBaseResponse {

    /**
     * Null until setData runs; getData hands back this same reference rather than a copy.
     */
    private WheelSurf data;

    public WheelSurf getData() {
        return data;
    }

    public void setData(WheelSurf data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without a response instance; unset int and
     * long fields read as 0 and unset strings and the list read as null, so a 0 here cannot be
     * told apart from a value that was never set.
     */
    public static class WheelSurf {

        private int bao_val;

        public int getBao_val() {
            return bao_val;
        }

        private int full_bao_val;

        public int getFull_bao_val() {
            return full_bao_val;
        }

        private String bao_url;

        public String getBao_url() {
            return bao_url;
        }

        private String price_msg;

        public String getPrice_msg() {
            return price_msg;
        }

        private long coin;

        public long getCoin() {
            return coin;
        }

        private List<WheelSurfGift> list;

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes the
         * bean's contents.
         */
        public List<WheelSurfGift> getList() {
            return list;
        }

        private int price;

        public int getPrice() {
            return price;
        }


        private int total;

        public int getTotal() {
            return total;
        }

        private String tips;

        public String getTips() {
            return tips;
        }

        private String rule_url;

        public String getRule_url() {
            return rule_url;
        }


        public void setBao_url(String bao_url) {
            this.bao_url = bao_url;
        }

        public void setBao_val(int bao_val) {
            this.bao_val = bao_val;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        public void setFull_bao_val(int full_bao_val) {
            this.full_bao_val = full_bao_val;
        }

        public void setList(List<WheelSurfGift> list) {
            this.list = list;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrice_msg(String price_msg) {
            this.price_msg = price_msg;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
