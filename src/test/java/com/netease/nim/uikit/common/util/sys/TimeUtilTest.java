/*
 * Checks TimeUtil's countdown texts on millisecond inputs and its time-out check against the
 * current clock.
 */
package com.netease.nim.uikit.common.util.sys;

import static org.junit.Assert.*;

import org.junit.Test;

/** The countdown texts and time-out rule that chats, rooms and pay screens show. */
public class TimeUtilTest {
    @Test
    public void countdownsAndTimeOut() {
        assertEquals("01:05", TimeUtil.formatTime(65_000));
        assertEquals("01:01:01", TimeUtil.getCountDownTime(3_661_000));
        // Two days and five seconds: whole days lead as "2d" and the rest is shown as
        // hours:minutes:seconds.
        assertEquals("2d 00:00:05", TimeUtil.getRankCountDown(2 * 86_400_000L + 5_000, new StringBuilder()));
        // Text already in the builder is kept as a prefix.
        assertEquals("Ends in 00:00:09", TimeUtil.getStandardCountDown(9_000, new StringBuilder("Ends in ")));
        // Started two seconds ago with a one-second limit it has timed out, and started now it has
        // not.
        assertTrue(TimeUtil.checkIsTimeOut(System.currentTimeMillis() - 2_000, 1_000));
        assertFalse(TimeUtil.checkIsTimeOut(System.currentTimeMillis(), 1_000));
    }
}
