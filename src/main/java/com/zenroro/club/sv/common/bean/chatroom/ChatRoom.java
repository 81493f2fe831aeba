/*
 * Plain data holder for a chat room's id, announcement and extra text, plus its muted and valid
 * flags. Each field has a getter and setter with no checks, and fields stay null or false until
 * set.
 */
package com.zenroro.club.sv.common.bean.chatroom;

public class ChatRoom {
    private String ext;
    private String chatRoomid;
    private String announcement;
    private boolean muted;
    private boolean valid;


    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getChatRoomid() {
        return chatRoomid;
    }

    public void setChatRoomid(String chatRoomid) {
        this.chatRoomid = chatRoomid;
    }

}
