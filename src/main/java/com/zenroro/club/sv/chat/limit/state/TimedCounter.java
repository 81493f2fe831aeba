/*
 * Holds a mutable count and start time with no logic of its own. Nothing here compares startTime
 * to the clock or resets count, so callers do both.
 */
package com.zenroro.club.sv.chat.limit.state;

/**
 * A count and the time its period started.
 */
public class TimedCounter {
    private int count;
    private long startTime;

    public TimedCounter(int count, long startTime) {
        this.count = count;
        this.startTime = startTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
