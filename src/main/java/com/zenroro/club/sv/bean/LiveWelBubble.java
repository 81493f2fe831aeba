/*
 * Serializable pair of an int id and an image string, with getters and setters only.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;

public class LiveWelBubble implements Serializable {

    private int id;
    private String webp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWebp() {
        return webp;
    }

    public void setWebp(String webp) {
        this.webp = webp;
    }
}
