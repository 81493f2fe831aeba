/*
 * Serializable holder for an id, anim_type and two strings, preview and webp, with getters and
 * setters. It declares no serialVersionUID, so Java serialization uses the default one computed
 * from the class shape.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;

public class DriverRoom implements Serializable {

    private int id;
    private int anim_type;
    private String preview;
    private String webp;

    public int getAnim_type() {
        return anim_type;
    }

    public int getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }

    public String getWebp() {
        return webp;
    }

    public void setAnim_type(int anim_type) {
        this.anim_type = anim_type;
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
