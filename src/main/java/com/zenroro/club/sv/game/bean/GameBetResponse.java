/*
 * Extends HttpBaseResponse with a single BetInfo payload, kept in data and reached through a plain
 * getter and setter.
 */
package com.zenroro.club.sv.game.bean;

import com.mt.http.bean.HttpBaseResponse;
import com.mz.luckygame.model.BetInfo;

public class GameBetResponse extends HttpBaseResponse {
    BetInfo data;
    public BetInfo getData() {
        return data;
    }

    public void setData(BetInfo data) {
        this.data = data;
    }
}
