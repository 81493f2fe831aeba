package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting and time-out checks of the kit.
 */
public class TimeUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** True when more than interval ms have passed since start. */
    public static boolean checkIsTimeOut(long start, long interval) {
        return currentTimeMillis() - start > interval;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** mm:ss of a span in ms. */
    public static String formatTime(long millis) {
        long sec = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }

    /** HH:mm:ss of a span in seconds. */
    public static String secToTime(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** HH:mm:ss of a span in ms. */
    public static String getCountDownTime(long millis) {
        return secToTime((int) (Math.max(0, millis) / 1000));
    }

    /** The span as days and HH:mm:ss (days only when there is at least one), appended to builder. */
    public static String getRankCountDown(long millis, StringBuilder builder) {
        long sec = Math.max(0, millis) / 1000;
        long days = sec / 86400;
        if (days > 0) {
            builder.append(days).append("d ");
        }
        builder.append(secToTime((int) (sec % 86400)));
        return builder.toString();
    }

    /** The builder's text followed by HH:mm:ss of the span. */
    public static String getStandardCountDown(long millis, StringBuilder builder) {
        return builder.append(getCountDownTime(millis)).toString();
    }

    public static String getDateString(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }

    public static String getTimeString(long millis) {
        return new SimpleDateFormat("HHmmss", Locale.US).format(new Date(millis));
    }

    /** HH:mm for today, MM-dd HH:mm this year, else yyyy-MM-dd. A time in seconds is taken as seconds. */
    public static String getTimeShowString2(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        Calendar now = Calendar.getInstance();
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(millis);
        String pattern = isSameDay(millis, now.getTimeInMillis()) ? "HH:mm"
                : t.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
