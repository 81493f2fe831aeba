/*
 * Decides whether the alternative-payment dialog may be shown and shows it. The timing rule is
 * held by a DailyLimiter kept in its own shared-preferences file, with a 10 000 ms interval and
 * the daily maximum supplied by the caller. Status 0 or -1 shows nothing, status 1 or 2 shows the
 * dialog only if the limiter allows it and then records the showing, and any other status shows it
 * without a check.
 */
package com.zenroro.club.sv.pay.google;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.http.pay.PayConfig;
import com.zenroro.club.sv.throttle.DailyLimiter;
import com.zenroro.club.sv.util.SpUtils;

public class OtherPayUtils {
    static long showIntervalMillis = 10000L;
    static String timeKey = "isShowOtherPay_time";
    static String dailyKey = "isShowOtherPay_daily";

    public static boolean shouldShowOtherPay(int dayMaxCount) {
        // A new limiter is built on each call from the same keys, so its state lives in the
        // preferences rather than in this object.
        DailyLimiter limiter = new DailyLimiter(getPayConfigPrefs(),
                timeKey, showIntervalMillis, dailyKey, dayMaxCount);
        return limiter.isAllowedNow();
    }

    // status 为 0 或 -1 时不弹窗；为 1 或 2 时需满足频率限制才弹窗并记录
    public static void showOtherPay(Context context, int dayMaxCount, int status, PayConfig payConfig) {
        if (status == 0) {
            return;
        }
        if (status == -1) {
            return;
        }
        // Only statuses 1 and 2 are limited; any other non-zero, non-negative-one status reaches
        // the dialog with nothing checked or recorded.
        if (status == 1 || status == 2) {
            if (!shouldShowOtherPay(dayMaxCount)) return;
            DailyLimiter limiter = new DailyLimiter(getPayConfigPrefs(),
                    timeKey, showIntervalMillis, dailyKey, dayMaxCount);
            // The showing is recorded before the dialog opens, so it counts against the limit even
            // if the dialog is closed at once.
            limiter.recordNow();
        }
        OtherPayDialog otherPayDialog = new OtherPayDialog(context);
        otherPayDialog.setPayConfig(payConfig);
        otherPayDialog.show();
    }

    private static SharedPreferences getPayConfigPrefs() {
        // The preferences file name is SpUtils.prefName with "pay_config" appended, opened in
        // private mode.
        return LoveClubApplication.getInstance().getSharedPreferences
                (SpUtils.prefName + "pay_config", Context.MODE_PRIVATE);
    }
}
