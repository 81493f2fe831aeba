/*
 * Holds two int fields, appNameId and icon, and a string type. Each is set and read through a
 * paired setter and getter with no checks; unset ints read 0 and type reads null.
 */
package com.zenroro.club.sv.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class ShareBean implements Serializable {
    private int appNameId;
    private int icon;
    private String type;

    public void setAppNameId(int appNameId) {
        this.appNameId = appNameId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public int getAppNameId() {
        return appNameId;
    }
}
