/*
 * Value holder for two unread counters and a flag, with equality over all three fields. The mask
 * constructor replaces each argument whose bit is set with its default, and the no-argument
 * constructor uses it with every bit set. equals and hashCode both use all three fields, so they
 * agree.
 */
package com.zenroro.club.sv.live.cache;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnreadCounts {
    private int unReadNum;
    private int closeReadNum;
    private boolean hasNoOfficialUnReadMsgNum;

    public final int getUnReadNum() {
        return unReadNum;
    }

    public final void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public final int getCloseReadNum() {
        return closeReadNum;
    }

    public final void setCloseReadNum(int closeReadNum) {
        this.closeReadNum = closeReadNum;
    }

    public final void setHasNoOfficialUnReadMsgNum(boolean hasNoOfficialUnReadMsgNum) {
        this.hasNoOfficialUnReadMsgNum = hasNoOfficialUnReadMsgNum;
    }

    public UnreadCounts(int unReadNum, int closeReadNum, boolean hasNoOfficialUnReadMsgNum) {
        this.unReadNum = unReadNum;
        this.closeReadNum = closeReadNum;
        this.hasNoOfficialUnReadMsgNum = hasNoOfficialUnReadMsgNum;
    }

    // mask中置位的参数使用默认值
    public UnreadCounts(int unReadNum, int closeReadNum, boolean hasNoOfficialUnReadMsgNum, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults unReadNum to 0, bit 2 defaults closeReadNum to 0, and bit 4 defaults the
        // flag to false. For example mask 5 keeps only closeReadNum.
        this((mask & 1) != 0 ? 0 : unReadNum,
                (mask & 2) != 0 ? 0 : closeReadNum,
                (mask & 4) != 0 ? false : hasNoOfficialUnReadMsgNum);
    }

    public UnreadCounts() {
        // Mask 7 sets all three bits, giving 0, 0 and false whatever is passed.
        this(0, 0, false, 7, (DefaultConstructorMarker) null);
    }

    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise all three fields must match.
        if (this != other) {
            if (other instanceof UnreadCounts) {
                UnreadCounts counts = (UnreadCounts) other;
                if ((unReadNum == counts.unReadNum) && (closeReadNum == counts.closeReadNum) && (hasNoOfficialUnReadMsgNum == counts.hasNoOfficialUnReadMsgNum)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Hash is (unReadNum × 31 + closeReadNum) × 31 + flag. For example (2, 3, true) gives (62
        // + 3) × 31 + 1 = 2016.
        int result = unReadNum * 31 + closeReadNum;
        result *= 31;
        int flag = 0;
        if (hasNoOfficialUnReadMsgNum) {
            flag = 1;
        }

        return result + flag;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UnReadNum(unReadNum=");
        builder.append(unReadNum);
        builder.append(", closeReadNum=");
        builder.append(closeReadNum);
        builder.append(", hasNoOfficialUnReadMsgNum=");
        builder.append(hasNoOfficialUnReadMsgNum);
        builder.append(")");
        return builder.toString();
    }
}
