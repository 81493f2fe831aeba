/*
 * Holds one user's entry in a room PK ranking: identity fields, rank, a numeric score and a
 * separate output_score string. Its members are only paired getters and setters, so every value is
 * stored exactly as given, with no check or conversion between score and output_score.
 */
package com.zenroro.club.sv.bean.live;

public class RoomPKUserInfo {
    private String appface;
    private int level;
    private int mystery;
    private String nickname;
    /**
     * A String, apart from the long score. Neither is derived from the other here, so they can
     * disagree if set separately.
     */
    private String output_score;
    private int rank;
    /**
     * A long, so it holds totals past the int limit of about 2.1 billion.
     */
    private long score;
    private int sex;
    /**
     * A String here, whereas some other beans in this package hold uid as an int.
     */
    private String uid;
    public String getAppface() {
        return appface;
    }

    public int getLevel() {
        return level;
    }

    public int getMystery() {
        return mystery;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOutput_score() {
        return output_score;
    }

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOutput_score(String output_score) {
        this.output_score = output_score;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
