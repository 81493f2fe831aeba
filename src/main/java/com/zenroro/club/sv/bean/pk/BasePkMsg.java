/*
 * Room content message tagged with the int pk_id shared by the PK messages; pk_id is 0 until set.
 */
package com.zenroro.club.sv.bean.pk;

import com.zenroro.club.sv.bean.livebean.BaseRoomContentMsg;

public class BasePkMsg extends BaseRoomContentMsg {
    int  pk_id;

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }
}
