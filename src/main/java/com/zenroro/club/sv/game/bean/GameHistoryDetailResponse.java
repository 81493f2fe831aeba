/*
 * Extends HttpBaseResponse with one HistoryDetail payload in data, which stays null until setData
 * is called.
 */
package com.zenroro.club.sv.game.bean;

import com.mt.http.bean.HttpBaseResponse;
import com.mz.luckygame.model.HistoryDetail;

public class GameHistoryDetailResponse extends HttpBaseResponse {
    private HistoryDetail data;

    public HistoryDetail getData() {
        return data;
    }

    public void setData(HistoryDetail data) {
        this.data = data;
    }
}
