/*
 * Holds one image record as an id and four image strings, with plain getters and setters and no
 * logic; it is Serializable so it can be passed through Java serialization.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;

public class Head implements Serializable {

    /**
     * Defaults to 0 until setId runs, so 0 also stands for an id that was never assigned.
     */
    private int id;
    private String img;
    private String preview;
    private String webp;
    private String webp_new;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getWebp() {
        return webp;
    }

    public void setWebp(String webp) {
        this.webp = webp;
    }

    public String getWebp_new() {
        return webp_new;
    }

    public void setWebp_new(String webp_new) {
        this.webp_new = webp_new;
    }
}
