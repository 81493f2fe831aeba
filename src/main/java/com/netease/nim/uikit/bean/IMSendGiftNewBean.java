/*
 * Carries the fields of one gift-send result: counts, levels, a price object, an svga URL string,
 * coin amounts and a multiplier, each behind a plain getter and setter. No field has an
 * initializer, so every int reads 0 and every reference reads null until it is set. The class does
 * no arithmetic, so any relation between reduceCoin, winCoin and multiple is left to the code that
 * fills and reads them.
 */
package com.netease.nim.uikit.bean;

import com.zenroro.club.sv.bean._Price;

public class IMSendGiftNewBean {

    private int isim;
    /**
     * id (an int) and giftID (a String) are separate fields with separate accessors; setting one
     * does not update the other.
     */
    private int id;
    private int _num;
    private int _mycoin;
    private int wealthLevel;
    private int charmLevel;
    private int sweetLevel;
    /**
     * Stored and returned as given, so get_price yields exactly the reference last passed to
     * set_price, or null if set_price was never called.
     */
    private _Price _price;
    private String svgaUrl;
    private String giftID;
    private int reduceCoin;      // 用户使用的金币数
    private int winCoin;         // 自己赢得金币
    /**
     * Has no bounds check, so a value of 0 or a negative value is stored exactly as passed.
     */
    private int multiple;        // 礼物倍数
    private int beanNum;

    public int getBeanNum() {
        return beanNum;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getGiftID() {
        return giftID;
    }

    public int getId() {
        return id;
    }

    public int getIsim() {
        return isim;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getReduceCoin() {
        return reduceCoin;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public int getSweetLevel() {
        return sweetLevel;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getWinCoin() {
        return winCoin;
    }

    public int get_mycoin() {
        return _mycoin;
    }

    public int get_num() {
        return _num;
    }

    public _Price get_price() {
        return _price;
    }

    public void setBeanNum(int beanNum) {
        this.beanNum = beanNum;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsim(int isim) {
        this.isim = isim;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setReduceCoin(int reduceCoin) {
        this.reduceCoin = reduceCoin;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setSweetLevel(int sweetLevel) {
        this.sweetLevel = sweetLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWinCoin(int winCoin) {
        this.winCoin = winCoin;
    }

    public void set_mycoin(int _mycoin) {
        this._mycoin = _mycoin;
    }

    public void set_num(int _num) {
        this._num = _num;
    }

    public void set_price(_Price _price) {
        this._price = _price;
    }
}
