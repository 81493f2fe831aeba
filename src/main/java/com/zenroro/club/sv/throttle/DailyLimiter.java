/*
 * Throttle like CountLimiter, except that the value under countKey counts only calls made on the
 * same day as the stored last time, as TimeUtil.isSameDay decides. isAllowed requires that the
 * interval since the last record has been exceeded and that today's count is below limit. recordAt
 * then stores the time and either increments the count or restarts it at 1. State lives only in
 * SharedPreferences under the two keys, so limiters built with the same keys share it.
 */
package com.zenroro.club.sv.throttle;

import android.content.SharedPreferences;

import com.netease.nim.uikit.common.util.sys.TimeUtil;

/**
 * 按天限流
 *
 * 机制说明：
 * 1.首先确保当前时间与上次限流时间大于 intervalMillis（一般是指计算后的结果：intervals[index]）
 * 2.再判断今天的调用次数是否小于当天的限制调用次数
 * 3.以上两个都满足，允许执行相应命令，同时保存当前时间、计数+1
 **/

public class DailyLimiter {
    final String timeKey;
    final long intervalMillis;
    final String countKey;
    final int limit;
    final SharedPreferences prefs;

    public DailyLimiter(SharedPreferences prefs, String timeKey, long intervalMillis, String countKey, int limit) {
        this(prefs, timeKey, intervalMillis, countKey, limit, false);
    }

    public DailyLimiter(SharedPreferences prefs, String timeKey, long intervalMillis,
                        String countKey, int limit, boolean initTimeIfAbsent) {
        if (prefs == null || timeKey == null)
            throw new NullPointerException();
        this.prefs = prefs;
        this.timeKey = timeKey;
        this.intervalMillis = intervalMillis;
        this.countKey = countKey;
        this.limit = limit;

        if (initTimeIfAbsent && !prefs.contains(this.timeKey)) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putLong(this.timeKey, System.currentTimeMillis());
            editor.apply();
        }
    }

    // 获取当前天次数
    public static int getTodayCount(SharedPreferences prefs, String timeKey, String countKey, long curTime) {
        // The stored count applies only if the last record falls on curTime's day; otherwise
        // today's count is 0 even though an older value is still stored.
        long lastTime = prefs.getLong(timeKey, 0L);
        int count = 0;
        if (TimeUtil.isSameDay(lastTime, curTime)) {
            count = prefs.getInt(countKey, 0);
        }
        return count;
    }

    // 通过当前时间判断是否允许调用
    public boolean isAllowedNow() {
        long now = System.currentTimeMillis();
        return isAllowed(now);
    }

    public boolean isAllowed(long curTime) {
        return isIntervalElapsed(curTime) && hasQuota(curTime);
    }

    public boolean hasQuota(long curTime) {
        int count = 0;
        // 首先比较是否同一天
        long todayMillis = getLastTime();
        // For example, with limit 3 and a stored count of 3 from yesterday, the days differ, the
        // count is taken as 0 and quota is available.
        if (TimeUtil.isSameDay(curTime, todayMillis)) {
            count = getCount();
        }
        return count < limit;
    }

    public boolean isIntervalElapsed(long curTime) {
        long time = getLastTime();
        long interval = curTime - time;
        // The comparison is strict, and a limiter that has never recorded reads a time of 0, so it
        // passes.
        return interval > intervalMillis;
    }

    public void reset() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(timeKey);
        editor.remove(countKey);
        editor.apply();
    }

    public void recordNow() {
        long now = System.currentTimeMillis();
        recordAt(now);
    }

    // 用自定义时间来记录开始调用时间
    public void recordAt(long curTime) {
        int oldCount = 0;
        long lastTime = getLastTime();
        oldCount = getCount();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(timeKey, curTime);
        // A new day restarts the count at 1 rather than adding to the old day's total: count 2 at
        // 23:50, then a record at 00:10 the next day, stores 1. Time and count go through one
        // editor, so they are applied together.
        if (TimeUtil.isSameDay(curTime, lastTime)) {
            editor.putInt(countKey, oldCount + 1);
        } else {
            editor.putInt(countKey, 1);
        }
        editor.apply();
    }

    public int getCount() {
        // Returns the raw stored value, which may belong to an earlier day; hasQuota and
        // getTodayCount give today's figure.
        return prefs.getInt(countKey, 0);
    }

    public long getLastTime() {
        return prefs.getLong(timeKey, 0L);
    }
}
