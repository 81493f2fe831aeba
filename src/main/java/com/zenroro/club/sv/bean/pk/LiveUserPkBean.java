/*
 * A room user as listed in a PK, with charm and wealth levels and a seat index added to
 * RoomUserInfo.
 */
package com.zenroro.club.sv.bean.pk;

import com.zenroro.club.sv.bean.RoomUserInfo;

public class LiveUserPkBean extends RoomUserInfo {
    /**
     * 魅力等级
     */
    private int charm_level;
    /**
     * 财富等级
     */
    private int wealth_level;
    /**
     * Defaults to -1, so a user whose seat was never set can be told apart from seat 0.
     */
    private int seating = -1; // 座位

    public int getCharm_level() {
        return charm_level;
    }

    public int getSeating() {
        return seating;
    }


    public int getWealth_level() {
        return wealth_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public void setSeating(int seating) {
        this.seating = seating;
    }


    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }
}
