/*
 * Kind of a one-to-one call, tied to the integer code the server and call info use: 1 for audio, 2
 * for video, -1 for unknown.
 */
package com.zenroro.club.sv.avchat.call;

public enum CallType {
    UNKNOWN(-1),
    AUDIO(1),
    VIDEO(2);
    private int value;

    private CallType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Linear search over the constants; any unmatched code, including 0 after a reset, maps to
     * UNKNOWN rather than null.
     */
    public static CallType typeOfValue(int value) {
        CallType[] types = values();
        int count = types.length;

        for (int index = 0; index < count; ++index) {
            CallType t = types[index];
            if (t.getValue() == value) {
                return t;
            }
        }

        return UNKNOWN;
    }
}
