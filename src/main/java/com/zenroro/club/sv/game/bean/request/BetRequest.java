/*
 * Mutable bet request holding lv, a list of num values and bount, with no validation on any of
 * them.
 */
package com.zenroro.club.sv.game.bean.request;

import java.util.List;

public class BetRequest {
    int lv;
    /**
     * The getter returns this list itself, not a copy.
     */
    List<Integer> num;
    long bount;

    public long getBount() {
        return bount;
    }

    public int getLv() {
        return lv;
    }

    public List<Integer> getNum() {
        return num;
    }

    public void setBount(long bount) {
        this.bount = bount;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setNum(List<Integer> num) {
        this.num = num;
    }
}
