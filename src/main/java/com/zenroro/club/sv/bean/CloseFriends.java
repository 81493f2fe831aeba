/*
 * Plain data holder for one user entry. It keeps identity and profile strings, numeric status and
 * level ints, a FollowRoom and a RoomHonor. Each field has a matching getter and setter, and there
 * is no logic beyond storing values.
 */
package com.zenroro.club.sv.bean;

import com.zenroro.club.sv.beannew.FollowRoom;

public class CloseFriends {

    /**
     * uid is an int here, unlike the String uid in FansFriends and FollowFriends. Copying values
     * between these classes needs a conversion.
     */
    private int uid;
    private String nickname;
    private String appface;
    private String intro;
    private int type;
    private int sex;
    private int age;
    /**
     * online, isLive and invisible are kept as raw ints. This class applies no range or
     * consistency check to them.
     */
    private int online;
    private int isLive;
    private int invisible;
    private int wealthLevel;
    /**
     * beforeSecond is held as a String, and nothing here parses it.
     */
    private String beforeSecond;

    /**
     * These three are set to 0 explicitly, which is the value an int field gets anyway. consume,
     * beside them, is a String and stays null until it is set.
     */
    private int sweetLevel = 0;
    private int nextSweetLevel = 0;
    private String consume;
    private int differ = 0;
    /**
     * follow_room and honor start null. Code that reads through getFollow_room or getHonor must
     * check for null first, or it will throw.
     */
    private FollowRoom follow_room ;
    private int charmLevel;
    private RoomHonor honor;

    public int getAge() {
        return age;
    }

    public String getAppface() {
        return appface;
    }

    public String getBeforeSecond() {
        return beforeSecond;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getConsume() {
        return consume;
    }

    public int getDiffer() {
        return differ;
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

    public int getInvisible() {
        return invisible;
    }

    public int getIsLive() {
        return isLive;
    }

    public int getNextSweetLevel() {
        return nextSweetLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline() {
        return online;
    }

    public int getSex() {
        return sex;
    }

    public int getSweetLevel() {
        return sweetLevel;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    /**
     * None of the setters validate their input. Negative ages or levels, and null strings, are
     * stored unchanged.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setBeforeSecond(String beforeSecond) {
        this.beforeSecond = beforeSecond;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setDiffer(int differ) {
        this.differ = differ;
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

    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public void setNextSweetLevel(int nextSweetLevel) {
        this.nextSweetLevel = nextSweetLevel;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSweetLevel(int sweetLevel) {
        this.sweetLevel = sweetLevel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
