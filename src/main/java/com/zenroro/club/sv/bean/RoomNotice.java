/*
 * Plain holder for a notice: text, an x/y position as floats, colour and background strings, a
 * type string and an int id, with no logic in its accessors.
 */
package com.zenroro.club.sv.bean;

/**
 * Unlike several sibling beans, it is neither Serializable nor Parcelable, so it can't go into a
 * Bundle as it is.
 */
public class RoomNotice {
    private String word;
    /**
     * Until set, the floats and the id read as 0 and the strings as null.
     */
    private float location_x;
    private float location_y;
    private String color;
    private String bg;
    private String bulletin_type;
    private int bulletin_id;//公告id

    public String getBg() {
        return bg;
    }

    public int getBulletin_id() {
        return bulletin_id;
    }

    public String getBulletin_type() {
        return bulletin_type;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getWord() {
        return word;
    }

    public float getLocation_x() {
        return location_x;
    }

    public float getLocation_y() {
        return location_y;
    }

    public String getColor() {
        return color;
    }

    public void setBulletin_id(int bulletin_id) {
        this.bulletin_id = bulletin_id;
    }

    public void setBulletin_type(String bulletin_type) {
        this.bulletin_type = bulletin_type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLocation_x(float location_x) {
        this.location_x = location_x;
    }

    public void setLocation_y(float location_y) {
        this.location_y = location_y;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
