package com.zenroro.club.sv.bean;

import java.io.Serializable;

/**
 * One choice of a match filter: its id (sid) and the text shown for it.
 */
public class FilterItem implements Serializable {
    private String sid;
    private String title;

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }
}
