/*
 * Holds report choices in a ReportContent wrapper whose list holds more ReportContent entries,
 * each with an int rid and a name. Click is the one writable field, set with setClick and read
 * with isClick.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class ReportResponse extends HttpBaseResponse implements Serializable {
    private ReportContent data;

    public ReportContent getData() {
        return data;
    }

    public static class ReportContent implements Serializable {
        /**
         * Defaults to false, so every entry starts unclicked until setClick changes it.
         */
        private boolean click;
        private List<com.zenroro.club.sv.bean.http.ReportResponse.ReportContent> list;
        private int rid;
        private String name;

        public List<com.zenroro.club.sv.bean.http.ReportResponse.ReportContent> getList() {
            return list;
        }

        public int getRid() {
            return rid;
        }

        public String getName() {
            return name;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public boolean isClick() {
            return click;
        }
    }
}
