/*
 * One gift shown on a wheel: its giftid, picture, name, type, tips and count. count is kept as a
 * String, not a number, so callers parse it before any arithmetic.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class WheelSurfGift implements Serializable {
    private int giftid;
    private String pic;
    private String name;
    private int type;
    private String tips;
    private String count;

    public int getGiftid() {
        return giftid;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTips() {
        return tips;
    }

    public String getCount() {
        return count;
    }
}
