/*
 * Describes one gift entry: its name, picture URL, unit name and a bg int, plus a checked flag.
 * Only checked has a setter, so it is the one value callers change after the object is filled.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class GiftModel implements Serializable {
    private boolean checked;
    private String name;
    private String giftUrl;
    private String unit_name;
    private int bg;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public int getBg() {
        return bg;
    }
}
