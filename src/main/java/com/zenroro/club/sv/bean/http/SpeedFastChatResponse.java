/*
 * Holds a SpeedFastChat as the data of a response. SpeedFastChat combines several int counters, a
 * tips string, a FastChatStting with two int settings and a List of SpeedFast entries, each a flat
 * record for one user. All three nested types are inner classes, so each needs an enclosing
 * SpeedFastChatResponse to be constructed, and none contains logic beyond reading and writing its
 * fields.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class SpeedFastChatResponse extends HttpBaseResponse {
    public class SpeedFast {
        private String appface;
        /**
         * beforesecond and distance are plain ints; this class applies no unit conversion or range
         * check to them.
         */
        private int beforesecond;
        private int distance;
        private String intro;
        private String intro_rank;
        private String location;
        private String nickname;
        /**
         * price is a String rather than a number, so arithmetic on it needs parsing first, and a
         * non-numeric value fails at that point, not here.
         */
        private String price;
        private int uid;

        public String getAppface() {
            return this.appface;
        }

        public int getBeforesecond() {
            return this.beforesecond;
        }

        public int getDistance() {
            return this.distance;
        }

        public String getIntro() {
            return this.intro;
        }

        public String getIntro_rank() {
            return this.intro_rank;
        }

        public String getLocation() {
            return this.location;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getPrice() {
            return this.price;
        }

        public int getUid() {
            return this.uid;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setBeforesecond(int beforesecond) {
            this.beforesecond = beforesecond;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIntro_rank(String intro_rank) {
            this.intro_rank = intro_rank;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public class FastChatStting {
        private int fast_chat_video;
        /**
         * Both settings are ints, not booleans, and no value range is enforced here.
         */
        private int fast_chat_voice;

        public int getFast_chat_video() {
            return this.fast_chat_video;
        }

        public int getFast_chat_voice() {
            return this.fast_chat_voice;
        }

        public void setFast_chat_video(int fast_chat_video) {
            this.fast_chat_video = fast_chat_video;
        }

        public void setFast_chat_voice(int fast_chat_voice) {
            this.fast_chat_voice = fast_chat_voice;
        }
    }

    public class SpeedFastChat {
        private int costlevel;
        /**
         * count, max and use are stored independently; nothing here keeps count equal to
         * list.size() or use at or below max, so callers must not assume either relation.
         */
        private int count;
        /**
         * getList returns the stored list itself; it is null when no list was set.
         */
        private List<SpeedFast> list;
        private int max;
        private FastChatStting setting;
        private String tips;
        private int use;

        public int getCostlevel() {
            return this.costlevel;
        }

        public int getCount() {
            return this.count;
        }

        public List<SpeedFast> getList() {
            return this.list;
        }

        public int getMax() {
            return this.max;
        }

        public FastChatStting getSetting() {
            return this.setting;
        }

        public String getTips() {
            return this.tips;
        }

        public int getUse() {
            return this.use;
        }

        public void setCostlevel(int costlevel) {
            this.costlevel = costlevel;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<SpeedFast> list) {
            this.list = list;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setSetting(FastChatStting fastChatStting) {
            this.setting = fastChatStting;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setUse(int use) {
            this.use = use;
        }
    }

    private SpeedFastChat data;

    public SpeedFastChat getData() {
        return this.data;
    }

    public void setData(SpeedFastChat speedFastChat) {
        this.data = speedFastChat;
    }
}
