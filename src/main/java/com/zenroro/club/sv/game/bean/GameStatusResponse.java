/*
 * Serializable response holding one GameRoundInfo in data; serializing it also needs GameRoundInfo
 * to be serializable whenever data is non-null.
 */
package com.zenroro.club.sv.game.bean;

import com.mt.http.bean.HttpBaseResponse;
import com.mz.luckygame.model.GameRoundInfo;

import java.io.Serializable;

public class GameStatusResponse extends HttpBaseResponse implements Serializable {
    private GameRoundInfo data;

    public GameRoundInfo getData() {
        return data;
    }

    public void setData(GameRoundInfo data) {
        this.data = data;
    }
}
