/*
 * Room system message that adds two user descriptions to the BaseRoomMsg fields: one for the
 * acting user and, under the to prefix, one for the user it is directed at, each with id, avatar,
 * nickname and nickname color. It also carries sex, lever, costlevel, rcostlevel and a RoomHonor.
 * The class does not override localizationMsg, so only the inherited string fields are localized
 * and the nicknames stay as delivered.
 */
package com.zenroro.club.sv.bean.livebean;

import com.zenroro.club.sv.bean.RoomHonor;

public class CustomSysRoomMessage extends BaseRoomMsg {

    private String uid;
    private String appface;
    private String nickname;
    private String nicknameColor;
    /**
     * The to fields mirror uid, appface, nickname and nicknameColor for the target user;
     * tonNicknameColor is the color counterpart, and its getter and setter use the same spelling,
     * which any code that maps this field must keep.
     */
    private String toUid;
    private String toAppface;
    private String toNickname;
    private String tonNicknameColor;

    private int sex;
    private int lever;

    private int costlevel;
    private int rcostlevel;

    private RoomHonor honor;

    public String getAppface() {
        return appface;
    }


    public int getCostlevel() {
        return costlevel;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public int getLever() {
        return lever;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameColor() {
        return nicknameColor;
    }

    public int getRcostlevel() {
        return rcostlevel;
    }

    public int getSex() {
        return sex;
    }

    public String getToAppface() {
        return toAppface;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToUid() {
        return toUid;
    }

    public String getTonNicknameColor() {
        return tonNicknameColor;
    }

    public String getUid() {
        return uid;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }


    public void setCostlevel(int costlevel) {
        this.costlevel = costlevel;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }

    public void setLever(int lever) {
        this.lever = lever;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameColor(String nicknameColor) {
        this.nicknameColor = nicknameColor;
    }

    public void setRcostlevel(int rcostlevel) {
        this.rcostlevel = rcostlevel;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToAppface(String toAppface) {
        this.toAppface = toAppface;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public void setTonNicknameColor(String tonNicknameColor) {
        this.tonNicknameColor = tonNicknameColor;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
