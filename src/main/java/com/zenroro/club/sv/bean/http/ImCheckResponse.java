/*
 * Holds the reply in an ImCheck wrapper: a coin count, price and income texts, a hang-up message
 * and two int flags. Every other field is read-only here.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class ImCheckResponse extends HttpBaseResponse implements Serializable {
    private ImCheck data;

    public ImCheck getData() {
        return data;
    }

    public static class ImCheck implements Serializable {
        private String rt_id;
        /**
         * A long rather than an int, so large counts fit; the getter keeps the leading underscore
         * as get_mycoin.
         */
        private long _mycoin;
        private int illegal;
        private String price;
        private String price_txt;
        private String income;
        private String _hangup_msg;
        private int huangup_immedia_flg;

        public long get_mycoin() {
            return _mycoin;
        }

        public int getIllegal() {
            return illegal;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_txt() {
            return price_txt;
        }

        public String getIncome() {
            return income;
        }

        public String get_hangup_msg() {
            return _hangup_msg;
        }

        public String getRt_id() {
            return rt_id;
        }

        /**
         * The only setter in this file, letting callers replace rt_id after the object is built.
         */
        public void setRt_id(String rt_id) {
            this.rt_id = rt_id;
        }

        public int getHuangup_immedia_flg() {
            return huangup_immedia_flg;
        }
    }
}
