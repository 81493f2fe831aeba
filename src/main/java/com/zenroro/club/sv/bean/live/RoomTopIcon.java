/*
 * Describes one icon shown at the top of a live room: its kind, a count, a local resource id or a
 * remote icon URL, and a time value. The three int constants name the expected kinds, but setType
 * takes any int and nothing here checks it against them.
 */
package com.zenroro.club.sv.bean.live;

public class RoomTopIcon {
    /**
     * The three kind codes are 1, 2 and 3, which leaves 0, the default of type, meaning none of
     * them.
     */
    public static final int TYPE_RED_BAG = 1;
    public static final int TYPE_TO_TOP = 2;
    public static final int TYPE_WHEEL_SURF = 3;

    private int type;
    private int num;
    /**
     * An int resource id and the String URL both exist as icon sources. This class does not choose
     * between them; the code that draws the icon does.
     */
    private int resId;
    private String iconUrl;
    private int time;
    public int getNum() {
        return this.num;
    }

    public int getResId() {
        return this.resId;
    }

    public int getTime() {
        return this.time;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getType() {
        return this.type;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

}
