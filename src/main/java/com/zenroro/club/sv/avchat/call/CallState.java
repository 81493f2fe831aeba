package com.zenroro.club.sv.avchat.call;

/**
 * The state of the one-to-one call: ringing out or in, connected (AUDIO/VIDEO), or none (INVALID).
 */
public enum CallState {
    INVALID,
    OUTGOING_AUDIO_CALLING,
    OUTGOING_VIDEO_CALLING,
    INCOMING_AUDIO_CALLING,
    INCOMING_VIDEO_CALLING,
    AUDIO,
    VIDEO;

    public int getValue() {
        return ordinal();
    }
}
