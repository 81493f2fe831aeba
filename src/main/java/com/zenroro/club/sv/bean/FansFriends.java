/*
 * Plain data holder for one user entry with string ids, profile strings, int levels and flags, a
 * FollowRoom and a RoomHonor. Each field has a plain getter and setter.
 */
package com.zenroro.club.sv.bean;

import com.zenroro.club.sv.beannew.FollowRoom;

public class FansFriends {

    /**
     * numid and uid are both Strings here, while CloseFriends stores uid as an int.
     */
    private String numid;
    private String uid;
    private int age;
    private int sex;
    private int charmLevel;
    private String nickname;
    private String appface;
    private String intro;
    /**
     * level is a String, while wealthLevel and charmLevel are ints, so comparing them needs a
     * parse.
     */
    private String level;
    private int wealthLevel;
    private int follow;
    /**
     * isfans is a String here, but FollowFriends stores the same-named field as an int. Code
     * copying between the two must convert it.
     */
    private String isfans;
    /**
     * follow_room and honor start null. Reading through getFollow_room or getHonor without a null
     * check will throw.
     */
    private FollowRoom follow_room ;
    private RoomHonor honor;

    public int getAge() {
        return age;
    }

    public String getAppface() {
        return appface;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getFollow() {
        return follow;
    }

    public FollowRoom getFollow_room() {
        return follow_room;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public String getIntro() {
        return intro;
    }

    public String getIsfans() {
        return isfans;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNumid() {
        return numid;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setFollow_room(FollowRoom follow_room) {
        this.follow_room = follow_room;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsfans(String isfans) {
        this.isfans = isfans;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumid(String numid) {
        this.numid = numid;
    }

    /**
     * Setters store values unchecked; no range is enforced on sex, age or levels.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
