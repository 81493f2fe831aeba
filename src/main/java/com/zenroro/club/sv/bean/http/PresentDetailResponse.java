/*
 * Holds the present details in a PresentDetail wrapper whose list holds more PresentDetail
 * objects, each with a date, money, mode and int state. The same type serves both the outer reply
 * and its entries.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class PresentDetailResponse extends HttpBaseResponse implements Serializable {
    private PresentDetail data;

    public PresentDetail getData() {
        return data;
    }

    public static class PresentDetail implements Serializable {
        private List<PresentDetail> list;
        private String datetime;
        /**
         * Money is a string, so any total needs parsing before summing.
         */
        private String money;
        private String mode;
        private int state;

        public List<PresentDetail> getList() {
            return list;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getMoney() {
            return money;
        }

        public String getMode() {
            return mode;
        }

        public int getState() {
            return state;
        }
    }
}
