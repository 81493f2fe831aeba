/*
 * Plain holder for one gift display record: int ids and flags, sender and receiver face strings,
 * asset URLs and file names, and a list of ChatRoomSendGiftResponse.RepeatNumBean entries. Each
 * field has a plain getter and setter, and no method derives or checks a value.
 */
package com.zenroro.club.sv.bean;

import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;

import java.util.List;

public class GiftInfo {
    /**
     * baoGiftId and giftId are separate ints. Unlike Gift, there is no getter that falls back from
     * one to the other.
     */
    private int baoGiftId;
    private int effect;
    private String fromAppface;
    private int funny;
    /**
     * funny and funnyType are independent ints; nothing here ties one to the other.
     */
    private int funnyType;
    private int giftId;
    private int giftNum;
    private String giftNumJsonFileName;
    /**
     * giftTime is a plain int with no unit or range enforced here.
     */
    private int giftTime;
    private String giftUrl;
    /**
     * is_mp4 is an int rather than a boolean, and no value range is enforced.
     */
    private int is_mp4;
    /**
     * Uses the nested RepeatNumBean type of ChatRoomSendGiftResponse, so this class depends on
     * that response class. The list starts null.
     */
    private List<ChatRoomSendGiftResponse.RepeatNumBean> repeatNumBeans;
    private int shan;
    /**
     * svgaurl and giftUrl are separate strings, and nothing here picks one over the other.
     */
    private String svgaurl;
    private String toAppface;

    public int getBaoGiftId() {
        return baoGiftId;
    }

    public int getEffect() {
        return effect;
    }

    public String getFromAppface() {
        return fromAppface;
    }

    public int getFunny() {
        return funny;
    }

    public int getFunnyType() {
        return funnyType;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftNumJsonFileName() {
        return giftNumJsonFileName;
    }

    public int getGiftTime() {
        return giftTime;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getIs_mp4() {
        return is_mp4;
    }

    public List<ChatRoomSendGiftResponse.RepeatNumBean> getRepeatNumBeans() {
        return repeatNumBeans;
    }

    public int getShan() {
        return shan;
    }

    public String getSvgaurl() {
        return svgaurl;
    }

    public String getToAppface() {
        return toAppface;
    }

    public void setBaoGiftId(int baoGiftId) {
        this.baoGiftId = baoGiftId;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setFromAppface(String fromAppface) {
        this.fromAppface = fromAppface;
    }

    public void setFunny(int funny) {
        this.funny = funny;
    }

    public void setFunnyType(int funnyType) {
        this.funnyType = funnyType;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftNumJsonFileName(String giftNumJsonFileName) {
        this.giftNumJsonFileName = giftNumJsonFileName;
    }

    public void setGiftTime(int giftTime) {
        this.giftTime = giftTime;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setIs_mp4(int is_mp4) {
        this.is_mp4 = is_mp4;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getRepeatNumBeans.
     */
    public void setRepeatNumBeans(List<ChatRoomSendGiftResponse.RepeatNumBean> repeatNumBeans) {
        this.repeatNumBeans = repeatNumBeans;
    }

    public void setShan(int shan) {
        this.shan = shan;
    }

    public void setSvgaurl(String svgaurl) {
        this.svgaurl = svgaurl;
    }

    public void setToAppface(String toAppface) {
        this.toAppface = toAppface;
    }
}
