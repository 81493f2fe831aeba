/*
 * Holds balances, levels and a price reported after a recharge, with plain accessors only.
 */
package com.netease.nim.uikit.bean;

import com.zenroro.club.sv.bean._Price;

public class RechargeSuccessBean {

    private _Price _price;
    private int charmLevel;
    /**
     * This plain int is kept apart from the _price object, and no method keeps the two in step.
     */
    private int price;
    private int wealthLevel;
    /**
     * The three balances start at -1 instead of 0, so a balance never set reads -1. For example,
     * if only set_mycoin(50) runs, get_mybean and get_mygold still return -1.
     */
    private int _mycoin = -1;
    private int _mybean = -1;

    private int _mygold = -1;

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getPrice() {
        return price;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public int get_mybean() {
        return _mybean;
    }

    public int get_mycoin() {
        return _mycoin;
    }

    public int get_mygold() {
        return _mygold;
    }

    public _Price get_price() {
        return _price;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void set_mybean(int _mybean) {
        this._mybean = _mybean;
    }

    public void set_mycoin(int _mycoin) {
        this._mycoin = _mycoin;
    }

    public void set_mygold(int _mygold) {
        this._mygold = _mygold;
    }

    public void set_price(_Price _price) {
        this._price = _price;
    }
}
