/*
 * HTTP response whose data payload describes a dialog: an image, a regtime value, a title and a
 * list of content lines. It extends HttpBaseResponse, so the shared response fields come from that
 * class, and only data is added here.
 */
package com.zenroro.club.sv.bean.pay;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class PayFirstResponse extends HttpBaseResponse {

    /**
     * Stays null unless set, so callers must check it before reading the inner fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        private long regtime;
        private String dialog_title;
        /**
         * Each string is one content entry, kept in list order.
         */
        private List<String> dialog_content;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public long getRegtime() {
            return regtime;
        }

        public void setRegtime(long regtime) {
            this.regtime = regtime;
        }

        public String getDialog_title() {
            return dialog_title;
        }

        public void setDialog_title(String dialog_title) {
            this.dialog_title = dialog_title;
        }

        public List<String> getDialog_content() {
            return dialog_content;
        }

        public void setDialog_content(List<String> dialog_content) {
            this.dialog_content = dialog_content;
        }
    }
}
