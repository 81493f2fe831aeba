/*
 * Holds a single Search entry as the data of a response. Search is a flat record of profile and
 * room fields plus a Skill list, with one getter and one setter per field and no other logic. It
 * is an inner class, so building one needs an enclosing SearchResultResponse.
 */
package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.Skill;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class SearchResultResponse extends HttpBaseResponse {
    public class Search {
        /**
         * age and hot_score are Strings while other numeric-looking fields such as level, online
         * and room_id are ints, so code that compares or sorts by age or hot_score must parse them
         * first.
         */
        private String age;
        private String appface;
        private int costlevel;
        private String hot_score;
        private String intro;
        /**
         * isLive and online are ints, not booleans; this class gives no meaning to their values,
         * so any check on them is left to the caller.
         */
        private int isLive;
        private int level;
        private String nickname;
        private int online;
        private String password;
        private int rcostlevel;
        private int room_id;
        private String roombg;
        private String roomname;
        private int sex;
        /**
         * getSkill returns the stored list without copying, so edits by callers change this
         * record; it may also be null when never set.
         */
        private List<Skill> skill;
        private int type;
        /**
         * uid and room_id are ints here, whereas RoomPKStartResponse keeps uid as a String, so
         * moving a uid between them needs a conversion.
         */
        private int uid;

        public String getAge() {
            return this.age;
        }

        public String getAppface() {
            return this.appface;
        }

        public int getCostlevel() {
            return this.costlevel;
        }

        public String getHot_score() {
            return this.hot_score;
        }

        public String getIntro() {
            return this.intro;
        }

        public int getIsLive() {
            return this.isLive;
        }

        public int getLevel() {
            return this.level;
        }

        public String getNickname() {
            return this.nickname;
        }

        public int getOnline() {
            return this.online;
        }

        public String getPassword() {
            return this.password;
        }

        public int getRcostlevel() {
            return this.rcostlevel;
        }

        public int getRoom_id() {
            return this.room_id;
        }

        public String getRoombg() {
            return this.roombg;
        }

        public String getRoomname() {
            return this.roomname;
        }

        public int getSex() {
            return this.sex;
        }

        public List<Skill> getSkill() {
            return this.skill;
        }

        public int getType() {
            return this.type;
        }

        public int getUid() {
            return this.uid;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setCostlevel(int costlevel) {
            this.costlevel = costlevel;
        }

        public void setHot_score(String hot_score) {
            this.hot_score = hot_score;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRcostlevel(int rcostlevel) {
            this.rcostlevel = rcostlevel;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public void setRoombg(String roombg) {
            this.roombg = roombg;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSkill(List<Skill> skill) {
            this.skill = skill;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * data is public and also has accessors, so it can be read or replaced directly or through
     * getData and setData with the same effect.
     */
    public Search data;

    public Search getData() {
        return this.data;
    }

    public void setData(Search search) {
        this.data = search;
    }
}
