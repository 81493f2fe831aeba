/*
 * Response model for a ranking request. Its payload holds an overall list plus week, month and
 * history lists of RoomRank entries, a RoomMyRank summary with per-period scores and ranks, and
 * flat my_rank, my_value and my_appface fields. RoomRankData and RoomMyRank are non-static inner
 * classes, while RoomRank is static and nests a RoomHonor per entry. Every member is a plain field
 * with a getter and a setter, and nothing here sorts, filters or computes.
 */
package com.zenroro.club.sv.bean;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

/**
 * Inherits whatever fields HttpBaseResponse defines and adds only data.
 */
public class RoomRankHttpResponse extends HttpBaseResponse{

    /**
     * data is null until set, so callers must check it before reaching any list.
     */
    private RoomRankData data;

    public void setData(RoomRankData data) {
        this.data = data;
    }

    public RoomRankData getData() {
        return data;
    }

    /**
     * Non-static inner class: each instance is tied to an enclosing RoomRankHttpResponse, and
     * creating one outside this class needs that outer instance.
     */
    public class RoomRankData {
        /**
         *  周:weekList  历史:historyList 月:monthList  我的:myRank  总榜:rank
         */
        private RoomMyRank myRank;
        /**
         * The four lists are separate fields, and no ordering of their elements is enforced here.
         * A list that was never set is null, not empty.
         */
        private List<RoomRank> rank;
        private List<RoomRank> weekList;
        private List<RoomRank> historyList;
        private List<RoomRank> monthList;

        /**
         * These sit beside myRank as separate flat fields, and nothing here keeps them consistent
         * with it.
         */
        private int my_rank;
        private int my_value;
        private String my_appface;

        private int show_score;

        private String weekTips;
        private String weekLink;

        /**
         * Returns the stored list itself, so a caller that modifies it changes this object's data.
         */
        public List<RoomRank> getRank() {
            return rank;
        }

        public void setRank(List<RoomRank> rank) {
            this.rank = rank;
        }

        public List<RoomRank> getWeekList() {
            return weekList;
        }

        public void setWeekList(List<RoomRank> weekList) {
            this.weekList = weekList;
        }

        public List<RoomRank> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(List<RoomRank> historyList) {
            this.historyList = historyList;
        }

        public List<RoomRank> getMonthList() {
            return monthList;
        }

        public void setMonthList(List<RoomRank> monthList) {
            this.monthList = monthList;
        }

        public RoomMyRank getMyRank() {
            return myRank;
        }

        public void setMyRank(RoomMyRank myRank) {
            this.myRank = myRank;
        }

        public String getMy_appface() {
            return my_appface;
        }

        public void setMy_appface(String my_appface) {
            this.my_appface = my_appface;
        }

        public int getMy_rank() {
            return my_rank;
        }

        public void setMy_rank(int my_rank) {
            this.my_rank = my_rank;
        }

        public int getMy_value() {
            return my_value;
        }

        public void setMy_value(int my_value) {
            this.my_value = my_value;
        }

        public int getShow_score() {
            return show_score;
        }

        public void setShow_score(int show_score) {
            this.show_score = show_score;
        }

        public String getWeekTips() {
            return weekTips;
        }

        public void setWeekTips(String weekTips) {
            this.weekTips = weekTips;
        }

        public String getWeekLink() {
            return weekLink;
        }

        public void setWeekLink(String weekLink) {
            this.weekLink = weekLink;
        }
    }

    /**
     * Also a non-static inner class, so it too needs an enclosing RoomRankHttpResponse instance.
     */
    public class RoomMyRank{
        /**
         * uid is a primitive int here, so an absent value reads as 0 rather than null.
         */
        private int uid;
        private String nickname;
        private String appface;
        private int weekScore;  // 周魅力值
        private int monthScore; // 月魅力值
        private int historyScore;   // 历史魅力值
        /**
         * Each period pairs a score with a rank: weekScore with weekRank, monthScore with
         * monthRank, historyScore with historyRank. No relation between them is enforced.
         */
        private int weekRank;
        private int monthRank;
        private int historyRank;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public int getWeekScore() {
            return weekScore;
        }

        public void setWeekScore(int weekScore) {
            this.weekScore = weekScore;
        }

        public int getMonthScore() {
            return monthScore;
        }

        public void setMonthScore(int monthScore) {
            this.monthScore = monthScore;
        }

        public int getHistoryScore() {
            return historyScore;
        }

        public void setHistoryScore(int historyScore) {
            this.historyScore = historyScore;
        }

        public int getWeekRank() {
            return weekRank;
        }

        public void setWeekRank(int weekRank) {
            this.weekRank = weekRank;
        }

        public int getMonthRank() {
            return monthRank;
        }

        public void setMonthRank(int monthRank) {
            this.monthRank = monthRank;
        }

        public int getHistoryRank() {
            return historyRank;
        }

        public void setHistoryRank(int historyRank) {
            this.historyRank = historyRank;
        }
    }

    /**
     * Unlike the other two, this is a static nested class, so instances can be created without a
     * response object. It is the element type of all four lists.
     */
    public static class RoomRank {

        private String nickname;
        private String appface;
        private int uid;
        /**
         * socre, rank and value are three separate ints. None is derived from another, and no
         * getter falls back to another when its own field is 0.
         */
        private int socre;
        private int rank;
        private int sex;
        private int age;
        private int level;
        private String intro;
        /**
         * honor holds the full RoomHonor bundle for this entry and is null when absent.
         */
        private RoomHonor honor;
        /**
         * mystery and ismystery are two independent int fields with their own accessors. Setting
         * one leaves the other unchanged.
         */
        private int mystery;

        private int value;
        private int numid;
        private int isLive;
        private int ismystery;


        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }

        public int getMystery() {
            return mystery;
        }

        public void setMystery(int mystery) {
            this.mystery = mystery;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getNumid() {
            return numid;
        }

        public void setNumid(int numid) {
            this.numid = numid;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public int getIsmystery() {
            return ismystery;
        }

        public void setIsmystery(int ismystery) {
            this.ismystery = ismystery;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getSocre() {
            return socre;
        }

        public void setSocre(int socre) {
            this.socre = socre;
        }
    }
}
