/*
 * Holds one person's entry for live-room management as private and package-private fields with
 * getters and setters; there is no logic beyond field access.
 */
package com.zenroro.club.sv.bean;

/**
 * 直播间管理信息
 */

public class LiveManageBean {

    private String nickname ;
    /**
     * uid and roomid are ints here, while other beans in this package keep room ids as strings.
     * Values moving between them need conversion.
     */
    private int    uid ;
    private int roomid;
    /**
     * Declared without private, so classes in this package can read and write location and flag
     * directly as well as through the accessors.
     */
    String location;
    private int    age;
    private int    sex;
    private String appface ;
    /**
     * Each int field starts at 0 when never set, so a reported 0 may mean either an actual 0 or an
     * absent value.
     */
    private int videoverify;
    String flag;
    private int    charmLevel;
    private int    wealthLevel;
    private int    level;
    /**
     * Stored and returned unchanged, with no range check in this class.
     */
    private int    mystery;

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public String getFlag() {
        return flag;
    }

    public String getLocation() {
        return location;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getAppface() {
        return appface;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getLevel() {
        return level;
    }

    public int getMystery() {
        return mystery;
    }

    public int getVideoverify() {
        return videoverify;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setVideoverify(int videoverify) {
        this.videoverify = videoverify;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }
}
