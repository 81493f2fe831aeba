package com.zenroro.club.sv.bean;

import java.io.Serializable;

/**
 * A user as the server describes one (the login answer and the manager list extend it).
 */
public class UserInfo implements Serializable {
    private int uid;
    private int numid;
    private String token;
    private String nickname;
    private String appface;
    private int sex;

    public int getUid() {
        return uid;
    }

    public int getNumid() {
        return numid;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAppface() {
        return appface;
    }

    public int getSex() {
        return sex;
    }
}
