/*
 * Marker interface with no members; it only gives implementers an extra type.
 */
package com.zenroro.club.sv.live.contract;

public interface LiveEventTag {
}
