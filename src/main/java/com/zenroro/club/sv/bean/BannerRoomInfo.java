package com.zenroro.club.sv.bean;

import java.io.Serializable;

/**
 * A banner's target: a url (web page, jump name, package or apk), its param, or a user id.
 */
public class BannerRoomInfo implements Serializable {
    private String url;
    private String param;
    private String tuid;

    public String getUrl() {
        return url;
    }

    public String getParam() {
        return param;
    }

    public String getTuid() {
        return tuid;
    }
}
