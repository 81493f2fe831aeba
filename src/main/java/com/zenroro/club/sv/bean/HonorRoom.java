/*
 * Read-only bean with a title, an hid and a width. Nothing here assigns them, so unset ones read
 * null or 0.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class HonorRoom implements Serializable {
    private String title;
    private int hid;
    private int width;

    public String getTitle() {
        return title;
    }

    public int getHid() {
        return hid;
    }

    public int getWidth() {
        return width;
    }
}
