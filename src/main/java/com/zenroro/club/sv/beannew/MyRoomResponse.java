/*
 * Extends the shared HTTP response with one MyRoomBeans payload, created eagerly so getData is
 * non-null until setData replaces it.
 */
package com.zenroro.club.sv.beannew;

import com.mt.http.bean.HttpBaseResponse;

public final class MyRoomResponse extends HttpBaseResponse {
    private MyRoomBeans data = new MyRoomBeans();

    public final MyRoomBeans getData() {
        return this.data;
    }

    public final void setData(MyRoomBeans myRoomBeans) {
        this.data = myRoomBeans;
    }
}
