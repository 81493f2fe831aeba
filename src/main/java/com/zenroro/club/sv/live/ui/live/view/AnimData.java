/*
 * Serializable value holder for one animation, pairing an id and a url with its AnimType; the
 * constructor sets all three and only getters follow.
 */
package com.zenroro.club.sv.live.ui.live.view;

import java.io.Serializable;

public final class AnimData implements Serializable {
    private String id;
    private String url;
    private AnimType animType;

    public final AnimType getAnimType() {
        return animType;
    }

    public final String getUrl() {
        return url;
    }

    public final String getId() {
        return id;
    }

    public AnimData(String id, String url, AnimType animType) {
        this.id = id;
        this.url = url;
        this.animType = animType;
    }


}
