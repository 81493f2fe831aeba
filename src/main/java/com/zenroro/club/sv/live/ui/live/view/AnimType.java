/*
 * Two animation formats, each carrying a fixed integer code returned by getType.
 */
package com.zenroro.club.sv.live.ui.live.view;

public enum AnimType {
    SVG(0),
    MP4(1);

    private final int type;

    AnimType(int _type) {
        type = _type;
    }

    public final int getType() {
        return type;
    }

}
