/*
 * Reports a level change in a room with a type string, the user's uid, nickname and avatar, and a
 * level int. The class has getters only, so unset strings read null and level reads 0.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class RoomLevelUpTips implements Serializable {
    private String type;
    private String nickname;
    private int level;
    private String appface;
    private String uid;

    public String getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLevel() {
        return level;
    }

    public String getAppface() {
        return appface;
    }

    public String getUid() {
        return uid;
    }
}
