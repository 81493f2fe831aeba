/*
 * A price as two int amounts, coin and bean. Both read 0 when not set.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class _Price implements Serializable {
    private int coin;
    private int bean;

    public int getCoin() {
        return coin;
    }

    public int getBean() {
        return bean;
    }
}
