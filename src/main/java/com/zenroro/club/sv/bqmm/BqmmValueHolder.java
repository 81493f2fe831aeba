/*
 * Stores the int value passed to the constructor and returns it through getValue; the type
 * argument is not stored.
 */
package com.zenroro.club.sv.bqmm;

public class BqmmValueHolder {

    private int value;

    public BqmmValueHolder(int type, int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
