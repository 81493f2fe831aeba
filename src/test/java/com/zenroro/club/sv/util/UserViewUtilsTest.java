package com.zenroro.club.sv.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserViewUtilsTest {
    /** A 200×100 picture shown 150 wide keeps its shape: 75 high, also when the width is no whole multiple. */
    @Test
    public void aScaledHeightKeepsTheSourceShape() {
        assertEquals(75, UserViewUtils.getScaledHeight(200, 100, 150));
    }
}
