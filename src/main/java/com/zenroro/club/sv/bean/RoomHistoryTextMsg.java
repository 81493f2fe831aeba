/*
 * One past text message of a room: the sender's uid, nickname and sex, the msg text, the level,
 * costlevel, rcostlevel and mystery ints, and a RoomHonor. The class has getters only, so unset
 * ints read 0 and unset strings and honor read null.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class RoomHistoryTextMsg implements Serializable {
    private String uid;
    private String nickname;
    private String msg;
    private int level;
    private int costlevel;
    private int rcostlevel;
    private int mystery;
    private RoomHonor honor;
    private int sex;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMsg() {
        return msg;
    }

    public int getLevel() {
        return level;
    }

    public int getCostlevel() {
        return costlevel;
    }

    public int getRcostlevel() {
        return rcostlevel;
    }

    public int getMystery() {
        return mystery;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public int getSex() {
        return sex;
    }
}
