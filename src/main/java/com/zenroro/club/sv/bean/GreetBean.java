/*
 * Plain holder for one user entry with an id, profile strings, an int distance and two int flags.
 * Each field has a plain getter and setter, and no method derives or checks a value.
 */
package com.zenroro.club.sv.bean;

public class GreetBean {
    private int age;
    private String appface;
    private int distance;
    private String flag;
    /**
     * isVerfy is an int, not a boolean, and no value range is enforced.
     */
    private int isVerfy;
    private String nickname;
    private String location;
    /**
     * uid is a String here, as in FansFriends and FollowFriends, not an int as in CloseFriends.
     */
    private String uid;
    private String verfy_video;
    private String skill;
    /**
     * online_flg is a raw int; callers decide what its values mean.
     */
    private int online_flg;

    public int getAge() {
        return age;
    }

    public String getAppface() {
        return appface;
    }

    public int getDistance() {
        return distance;
    }

    public String getFlag() {
        return flag;
    }

    public int getIsVerfy() {
        return isVerfy;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline_flg() {
        return online_flg;
    }

    public String getSkill() {
        return skill;
    }

    public String getUid() {
        return uid;
    }

    public String getVerfy_video() {
        return verfy_video;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    /**
     * Any int is stored as-is, including negative values.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIsVerfy(int isVerfy) {
        this.isVerfy = isVerfy;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline_flg(int online_flg) {
        this.online_flg = online_flg;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVerfy_video(String verfy_video) {
        this.verfy_video = verfy_video;
    }
}
