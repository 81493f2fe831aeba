package com.zenroro.club.sv.common.net.bean;

/** The device id the server issues to an install. */
public class GetBuvidData {
    private String buvid;

    public String getBuvid() {
        return buvid;
    }
}
