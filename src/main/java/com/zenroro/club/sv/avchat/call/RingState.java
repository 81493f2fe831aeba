/*
 * Commands for setRingState: stop, outgoing ring with timeout, ring, or no answer.
 */
package com.zenroro.club.sv.avchat.call;

public enum RingState {
    STOP,
    OUT_TO,
    RING,
    NO_RESPONSE,
    ;
}
