/*
 * Holds a TimedFlag and a TimedCounter, each built with count 0 and the construction time as its
 * start, plus a plain int. The setters replace whole objects, so anyone holding an old reference
 * keeps the replaced one.
 */
package com.zenroro.club.sv.chat.limit.state;

/**
 * The per-chat limits kept between visits: the male chat count, the truth-tips count and the
 * first-recharge prompt count.
 */
public class LimitState {
    private TimedFlag maleChatFlag = new TimedFlag(0, false, System.currentTimeMillis(), false);
    private TimedCounter truthCounter = new TimedCounter(0, System.currentTimeMillis());
    /**
     * Unlike the other two fields, this one has no start time; it starts at 0.
     */
    private int firstRechargeCount;

    public TimedFlag getMaleChatFlag() {
        return maleChatFlag;
    }

    public void setMaleChatFlag(TimedFlag maleChatFlag) {
        this.maleChatFlag = maleChatFlag;
    }

    public TimedCounter getTruthCounter() {
        return truthCounter;
    }

    public void setTruthCounter(TimedCounter truthCounter) {
        this.truthCounter = truthCounter;
    }

    public int getFirstRechargeCount() {
        return firstRechargeCount;
    }

    public void setFirstRechargeCount(int firstRechargeCount) {
        this.firstRechargeCount = firstRechargeCount;
    }
}
