/*
 * Wraps a batch of MarqueeMessage objects with the room id, ctype and type they share. Unlike
 * MarqueeMessage it does not extend BaseRoomMsg, so it has no localizationMsg of its own and any
 * localization must be run on each list element.
 */
package com.zenroro.club.sv.bean.live;

import java.util.List;

public class MuiltMarqueeMessage {
    private int ctype;
    private int roomid;
    private int type;

    public int getCtype() {
        return ctype;
    }

    public List<MarqueeMessage> getMessageList() {
        return messageList;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getType() {
        return type;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setMessageList(List<MarqueeMessage> messageList) {
        this.messageList = messageList;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after the accessors. It stays null until setMessageList is called or the field is
     * filled.
     */
    private List<MarqueeMessage> messageList;
}
