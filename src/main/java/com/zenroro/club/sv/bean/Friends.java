/*
 * Holds one user's summary (uid, avatar, nickname, sex, age, wealth and charm levels) with getters
 * only. Nothing in the class assigns the fields, so unset strings read null and unset ints read 0.
 * BlackListResponse lists these.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class Friends implements Serializable {
    private String uid;
    private String appface;
    private String nickname;
    private int sex;
    private int age;
    private int wealthLevel;
    private int charmLevel;

    public String getUid() {
        return uid;
    }

    public String getAppface() {
        return appface;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }
}
