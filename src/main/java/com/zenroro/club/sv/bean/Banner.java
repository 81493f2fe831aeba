package com.zenroro.club.sv.bean;

import java.io.Serializable;

/**
 * One banner: its image and title, the jump kind (type, with ctype for type 4) and the target in
 * roominfo.
 */
public class Banner implements Serializable {
    private String imgUrl;
    private String title;
    private int type;
    private int ctype;
    private BannerRoomInfo roominfo;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getCtype() {
        return ctype;
    }

    public BannerRoomInfo getRoominfo() {
        return roominfo;
    }
}
