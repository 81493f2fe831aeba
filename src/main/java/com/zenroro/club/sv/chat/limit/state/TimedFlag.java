package com.zenroro.club.sv.chat.limit.state;

/**
 * A count with two flags (set, shown) and the time its period started.
 */
public class TimedFlag extends TimedCounter {
    private boolean set;
    private boolean shown;

    public TimedFlag(int count, boolean set, long startTime, boolean shown) {
        super(count, startTime);
        this.set = set;
        this.shown = shown;
    }
}
