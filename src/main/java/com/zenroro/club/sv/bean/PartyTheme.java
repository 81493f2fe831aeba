/*
 * Serializable record of an int id and two image strings, webp and preview, with getters and
 * setters only.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;

public class PartyTheme implements Serializable {

    private int id;
    private String webp;
    private String preview;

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

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}
