/*
 * Holds a StudyCenterData as the data of a response: a flat record of charm, wealth and sweet
 * level values with two display strings. Each field has one getter and one setter and nothing is
 * computed, so the percentages and the next-level amounts are taken as given rather than derived
 * from the levels.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

public class StudyCenterResponse extends HttpBaseResponse {
    public class StudyCenterData {

        private String appface;
        /**
         * charmPercent is an int while wealthPercent is a double, so a wealthPercent of 37.5 keeps
         * its fraction whereas charmPercent can only hold a whole value such as 37; code treating
         * both alike needs a conversion.
         */
        private int   charmPercent;
        /**
         * The current, last and max levels are stored separately; nothing here checks that last is
         * at most current or current at most max, so progress display should not rely on that
         * order.
         */
        private int   currCharmLevel;
        private int   currWealthLevel;
        private int   lastCharmLevel;
        private int   lastWealthLevel;
        private int   maxCharmLevel;
        /**
         * There are max values for charm, sweet and wealth, but current and last levels only for
         * charm and wealth.
         */
        private int   maxSweetLevel;
        private int   maxWealthLevel;
        /**
         * nextCharmNeedExp and nextWealthNeedExp are ints, so each is whole and bounded by
         * Integer.MAX_VALUE.
         */
        private int   nextCharmNeedExp;
        private int   nextWealthNeedExp;
        private String nickname;
        private double wealthPercent;

        public String getAppface() {
            return this.appface;
        }

        public int getCharmPercent() {
            return this.charmPercent;
        }

        public int getCurrCharmLevel() {
            return this.currCharmLevel;
        }

        public int getCurrWealthLevel() {
            return this.currWealthLevel;
        }

        public int getLastCharmLevel() {
            return this.lastCharmLevel;
        }

        public int getLastWealthLevel() {
            return this.lastWealthLevel;
        }

        public int getMaxCharmLevel() {
            return this.maxCharmLevel;
        }

        public int getMaxSweetLevel() {
            return this.maxSweetLevel;
        }

        public int getMaxWealthLevel() {
            return this.maxWealthLevel;
        }

        public int getNextCharmNeedExp() {
            return this.nextCharmNeedExp;
        }

        public int getNextWealthNeedExp() {
            return this.nextWealthNeedExp;
        }

        public String getNickname() {
            return this.nickname;
        }

        public double getWealthPercent() {
            return this.wealthPercent;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setCharmPercent(int charmPercent) {
            this.charmPercent = charmPercent;
        }

        public void setCurrCharmLevel(int currCharmLevel) {
            this.currCharmLevel = currCharmLevel;
        }

        public void setCurrWealthLevel(int currWealthLevel) {
            this.currWealthLevel = currWealthLevel;
        }

        public void setLastCharmLevel(int lastCharmLevel) {
            this.lastCharmLevel = lastCharmLevel;
        }

        public void setLastWealthLevel(int lastWealthLevel) {
            this.lastWealthLevel = lastWealthLevel;
        }

        public void setMaxCharmLevel(int maxCharmLevel) {
            this.maxCharmLevel = maxCharmLevel;
        }

        public void setMaxSweetLevel(int maxSweetLevel) {
            this.maxSweetLevel = maxSweetLevel;
        }

        public void setMaxWealthLevel(int maxWealthLevel) {
            this.maxWealthLevel = maxWealthLevel;
        }

        public void setNextCharmNeedExp(int nextCharmNeedExp) {
            this.nextCharmNeedExp = nextCharmNeedExp;
        }

        public void setNextWealthNeedExp(int nextWealthNeedExp) {
            this.nextWealthNeedExp = nextWealthNeedExp;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setWealthPercent(double wealthPercent) {
            this.wealthPercent = wealthPercent;
        }
    }

    /**
     * null until setData is called.
     */
    private StudyCenterData data;

    public StudyCenterData getData() {
        return this.data;
    }

    public void setData(StudyCenterData studyCenterData) {
        this.data = studyCenterData;
    }
}
