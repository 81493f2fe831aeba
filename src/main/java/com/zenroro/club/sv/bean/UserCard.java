/*
 * Serializable bean made of an int id and two strings, preview and webp, with plain accessors.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;

public class UserCard implements Serializable {
    /**
     * Until set, id reads as 0 and both strings as null.
     */
    private int id;
    private String preview;
    private String webp;

    public int getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }

    public String getWebp() {
        return webp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setWebp(String webp) {
        this.webp = webp;
    }
}
