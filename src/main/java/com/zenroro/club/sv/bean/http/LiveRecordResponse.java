/*
 * Carries a list of record rows under data, nested one level down as data.list, on top of whatever
 * HttpBaseResponse holds. Each row is a LiveRecordBean with three int counters and three strings.
 * Neither level is initialized here, so reaching a row means two steps that can each return null:
 * getData(), then getList().
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class LiveRecordResponse extends HttpBaseResponse {

    private LiveRecordData data;

    public LiveRecordData getData() {
        return data;
    }

    public void setData(LiveRecordData data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so every instance is bound to an enclosing
     * LiveRecordResponse and cannot be constructed without one.
     */
    public class LiveRecordData {

        private List<LiveRecordBean> list;

        public List<LiveRecordBean> getList() {
            return list;
        }

        public void setList(List<LiveRecordBean> list) {
            this.list = list;
        }
    }

    public class LiveRecordBean {

        /**
         * The int counters read 0 when never set, so a zero count and an absent one look the same
         * to callers.
         */
        private int cash_num;
        private int gold_num;
        private String hour;
        private String livetime;
        private String title;
        private int view_num;

        public int getCash_num() {
            return cash_num;
        }

        public int getGold_num() {
            return gold_num;
        }

        public String getHour() {
            return hour;
        }

        public String getLivetime() {
            return livetime;
        }

        public String getTitle() {
            return title;
        }

        public int getView_num() {
            return view_num;
        }

        public void setCash_num(int cash_num) {
            this.cash_num = cash_num;
        }

        public void setGold_num(int gold_num) {
            this.gold_num = gold_num;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public void setLivetime(String livetime) {
            this.livetime = livetime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }
    }


}
