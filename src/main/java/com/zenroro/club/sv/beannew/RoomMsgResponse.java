/*
 * Extends the shared HTTP response with one RoomMsgSimpleBean payload, created eagerly so getData
 * returns an object until setData replaces it.
 */
package com.zenroro.club.sv.beannew;

import com.mt.http.bean.HttpBaseResponse;

public final class RoomMsgResponse extends HttpBaseResponse {
    private RoomMsgSimpleBean data = new RoomMsgSimpleBean();

    public final RoomMsgSimpleBean getData() {
        return this.data;
    }

    public final void setData(RoomMsgSimpleBean roomMsgSimpleBean) {
        this.data = roomMsgSimpleBean;
    }
}
