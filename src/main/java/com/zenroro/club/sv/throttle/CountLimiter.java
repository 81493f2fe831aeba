/*
 * Lifetime throttle whose whole state lives in SharedPreferences: the last recorded time under
 * timeKey and the number of recorded calls under countKey. Separate instances built with the same
 * keys therefore share that state. Callers check isAllowed(now) and call recordAt(now) only when
 * it passes, because the check itself records nothing. reset removes both keys and returns the
 * limiter to its never-used state.
 */
package com.zenroro.club.sv.throttle;

import android.content.SharedPreferences;

/**
 * 按总次数限流
 * <p>
 * 机制说明：
 * <p>
 * 1.首先确保当前时间与上次限流时间大于 intervalMillis（一般是指计算后的结果：intervals[index]）
 * 2.再判断总调用次数是否小于限制总调用次数
 * 3.以上两个都满足，允许执行相应命令，同时保存当前时间、计数+1
 **/

public class CountLimiter {
    // 存储最后一次调用时间（毫秒）的键
    final String timeKey;
    // 最大调用总次数
    final int limit;
    // 时间间隔，单位毫秒
    final long intervalMillis;
    // 存储调用次数键
    final String countKey;
    final SharedPreferences prefs;

    public CountLimiter(SharedPreferences prefs, String timeKey, long intervalMillis, String countKey, int maxCount) {
        this(prefs, timeKey, intervalMillis, countKey, maxCount, false);
    }

    public CountLimiter(SharedPreferences prefs, String timeKey, long intervalMillis,
                        String countKey, int maxCount, boolean initTimeIfAbsent) {
        // Only prefs and timeKey are checked; countKey and maxCount are used as given.
        if (prefs == null || timeKey == null)
            throw new NullPointerException();
        this.prefs = prefs;
        this.timeKey = timeKey;
        this.intervalMillis = intervalMillis;
        this.countKey = countKey;
        this.limit = maxCount;

        // With no stored time getLastTime returns 0, so the first interval check passes for any
        // realistic interval; storing the current time here makes the first use wait one full
        // interval instead.
        if (initTimeIfAbsent && !prefs.contains(this.timeKey)) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putLong(this.timeKey, System.currentTimeMillis());
            editor.apply();
        }
    }

    // 获取已存储的总次数
    public static int getStoredCount(SharedPreferences prefs, String countKey) {
        // Static form of getCount, so a caller can read the count and choose an interval before it
        // builds a limiter.
        return prefs.getInt(countKey, 0);
    }

    public boolean isAllowed(long curTime) {
        return isIntervalElapsed(curTime) && hasQuota(curTime);
    }

    public boolean hasQuota(long curTime) {
        int count = getCount();
        // curTime is not used here; only the stored count is compared, so a limit of 3 allows
        // counts 0, 1 and 2.
        return count < limit;
    }

    public boolean isIntervalElapsed(long curTime) {
        long time = getLastTime();
        long interval = curTime - time;
        // The comparison is strict: with intervalMillis 3600000 and a last time of 1000, curTime
        // 3601000 is refused and 3601001 is allowed.
        return interval > intervalMillis;
    }

    public void reset() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(timeKey);
        editor.remove(countKey);
        editor.apply();
    }

    // 用自定义时间来记录开始调用时间
    public void recordAt(long curTime) {
        // apply() updates the in-memory values at once and writes to disk later, so a following
        // getCount already returns oldCount + 1.
        int oldCount = getCount();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(timeKey, curTime);
        editor.putInt(countKey, oldCount + 1);
        editor.apply();
    }

    /**
     * 获取总调用次数
     */
    public int getCount() {
        return prefs.getInt(countKey, 0);
    }

    public long getLastTime() {
        return prefs.getLong(timeKey, 0L);
    }
}
