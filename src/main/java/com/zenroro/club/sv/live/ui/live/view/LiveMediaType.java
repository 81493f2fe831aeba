/*
 * Three live media modes, each mapped to a fixed integer code returned by getType.
 */
package com.zenroro.club.sv.live.ui.live.view;

public enum LiveMediaType {
    VIDEO(1),
    AUDIO(2),
    VIDEO_LIVE(4);

    private final int type;

    LiveMediaType(int _type) {
        type = _type;
    }

    public final int getType() {
        return type;
    }

}
