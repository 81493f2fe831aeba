/*
 * Models the HTTP response for the live-room check-in data: a streak count, a list of task entries
 * and today's task entry. Reading it goes response, then getData, then the list or today's object,
 * and each step may be null. TodayTaskInfoBean and LiveRoomTaskListBean carry the same ten fields,
 * but LiveRoomTaskListBean also has a local isChecked flag for selection state.
 */
package com.zenroro.club.sv.bean.live;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class SignResponse extends HttpBaseResponse {

    /**
     * Null until set, so callers check it before reading further.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gathers the three check-in values under data, matching the nesting of the response.
     */
    public static class DataBean {

        /**
         * Int count; it defaults to 0 when never set, which a reader cannot tell apart from a real
         * 0.
         */
        private int have_hit_days;
        /**
         * Each element has the same fields as today_task_info, plus the isChecked flag.
         */
        private List<LiveRoomTaskListBean> live_room_task_list;
        /**
         * A single object rather than a list, typed separately even though its fields match the
         * list elements.
         */
        private TodayTaskInfoBean today_task_info;

        public int getHave_hit_days() {
            return have_hit_days;
        }

        public void setHave_hit_days(int have_hit_days) {
            this.have_hit_days = have_hit_days;
        }

        public List<LiveRoomTaskListBean> getLive_room_task_list() {
            return live_room_task_list;
        }

        public void setLive_room_task_list(List<LiveRoomTaskListBean> live_room_task_list) {
            this.live_room_task_list = live_room_task_list;
        }

        public TodayTaskInfoBean getToday_task_info() {
            return today_task_info;
        }

        public void setToday_task_info(TodayTaskInfoBean today_task_info) {
            this.today_task_info = today_task_info;
        }


        /**
         * Stores every field except gift_num as a String, including id, status and the uid and
         * room id, so any numeric compare needs parsing by the caller.
         */
        public static class TodayTaskInfoBean {

            private String ctime;
            /**
             * The only int in this class.
             */
            private int gift_num;
            private String gifturl;
            /**
             * A String, not a boolean, so a caller compares its text instead of testing a flag.
             */
            private String have_gift;
            private String hit_card_day;
            private String id;
            private String roomid;
            private String status;
            private String uid;
            private String week;

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }

            public String getGifturl() {
                return gifturl;
            }

            public void setGifturl(String gifturl) {
                this.gifturl = gifturl;
            }

            public String getHave_gift() {
                return have_gift;
            }

            public void setHave_gift(String have_gift) {
                this.have_gift = have_gift;
            }

            public String getHit_card_day() {
                return hit_card_day;
            }

            public void setHit_card_day(String hit_card_day) {
                this.hit_card_day = hit_card_day;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRoomid() {
                return roomid;
            }

            public void setRoomid(String roomid) {
                this.roomid = roomid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }

        /**
         * Has the same fields as TodayTaskInfoBean but is not that class, so values cannot be
         * passed between the two without copying field by field.
         */
        public static class LiveRoomTaskListBean {

            private String ctime;
            private int gift_num;
            private String gifturl;
            private String have_gift;
            private String hit_card_day;
            private String id;
            private String roomid;
            private String status;
            private String uid;
            private String week;

            /**
             * Holds the entry's checked state. The getter follows the JavaBean isX pattern, so
             * bean tools may see the property as checked.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                // The parameter is named checked, so the bare assignment reaches the field without
                // needing this.
                isChecked = checked;
            }

            /**
             * Starts false on each new instance and has no other default.
             */
            private boolean isChecked = false;

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }

            public String getGifturl() {
                return gifturl;
            }

            public void setGifturl(String gifturl) {
                this.gifturl = gifturl;
            }

            public String getHave_gift() {
                return have_gift;
            }

            public void setHave_gift(String have_gift) {
                this.have_gift = have_gift;
            }

            public String getHit_card_day() {
                return hit_card_day;
            }

            public void setHit_card_day(String hit_card_day) {
                this.hit_card_day = hit_card_day;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRoomid() {
                return roomid;
            }

            public void setRoomid(String roomid) {
                this.roomid = roomid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
