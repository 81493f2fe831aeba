/*
 * Wrapper for a batch of room messages; each element is typed as BaseRoomMsg and must be localized
 * on its own.
 */
package com.zenroro.club.sv.bean.livebean;

import java.util.List;

public class ListBaseRoomMsg {
    private List<BaseRoomMsg> list;

    public List<BaseRoomMsg> getList() {
        return list;
    }

    public void setList(List<BaseRoomMsg> list) {
        this.list = list;
    }
}
