/*
 * Two filter values, ALL and FRIEND, with no extra data.
 */
package com.zenroro.club.sv.allmsg;

public enum FilterType {
    ALL,
    FRIEND
}
