/*
 * Models the HTTP response returned after a successful check-in: data holds the user's details
 * after the check-in and the gift granted. The gift sits one level deeper, in GiftInfoBean, so
 * reaching the gift name goes response, then getData, then getGift_info, and each step can return
 * null. Everything else is getters and setters with no logic.
 */
package com.zenroro.club.sv.bean.live;

import com.zenroro.club.sv.bean.RoomHonor;
import com.mt.http.bean.HttpBaseResponse;

public class SignSuccessResponse extends HttpBaseResponse {

    /**
     * Null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Mixes user profile values (nickname, avatar string, levels, sex, uid) with reward values
     * (gift_num, gold, score, gift_info) in one flat object.
     */
    public static class DataBean {

        private String appface;
        private int costlevel;
        private int gift_num;
        /**
         * Typed RoomHonor, while RoomMsgBean uses a class named HonorRoom; the two names are
         * separate imports and not interchangeable.
         */
        private RoomHonor honor;
        /**
         * Long, like score, so it holds balances past the int limit.
         */
        private long gold;

        private int level;
        private String msg;
        private int mystery;
        private String nickname;
        private int rcostlevel;
        private long score;
        private int sex;
        private String uid;

        public GiftInfoBean getGift_info() {
            return gift_info;
        }

        public void setGift_info(GiftInfoBean gift_info) {
            this.gift_info = gift_info;
        }

        /**
         * Declared below its accessors, which Java allows. It is null until set.
         */
        private GiftInfoBean gift_info;

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }


        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public int getCostlevel() {
            return costlevel;
        }

        public void setCostlevel(int costlevel) {
            this.costlevel = costlevel;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public long getGold() {
            return gold;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }


        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getMystery() {
            return mystery;
        }

        public void setMystery(int mystery) {
            this.mystery = mystery;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getRcostlevel() {
            return rcostlevel;
        }

        public void setRcostlevel(int rcostlevel) {
            this.rcostlevel = rcostlevel;
        }

        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }


        /**
         * Describes the granted gift. Here giftid is an int, whereas MarqueeContent holds giftid
         * as a String.
         */
        public static class GiftInfoBean {

            private int giftid;
            private String giftname;
            private String gifturl;

            public int getGiftid() {
                return giftid;
            }

            public void setGiftid(int giftid) {
                this.giftid = giftid;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public String getGifturl() {
                return gifturl;
            }

            public void setGifturl(String gifturl) {
                this.gifturl = gifturl;
            }
        }
    }
}
