package com.zenroro.club.sv.room.view.gift;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenroro.club.sv.util.app.AppContext;

/**
 * Decides whether a coin gift is confirmed before it goes out. The user can turn the confirmation
 * off, separately for private chats (im = true) and rooms, and the wheel's own tips likewise;
 * logout clears all three.
 */
public class GiftBalanceChecker {
    private static final String PREFS = "gift_balance_checker";

    public static class Result {
        private final boolean needsConfirm;
        private final long amount;

        Result(boolean needsConfirm, long amount) {
            this.needsConfirm = needsConfirm;
            this.amount = amount;
        }

        public boolean needsConfirm() {
            return needsConfirm;
        }

        public long getAmount() {
            return amount;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(boolean im) {
        return im ? "skip_confirm_im" : "skip_confirm_room";
    }

    public static Result check(Context context, boolean im, long amount) {
        return new Result(amount > 0 && !prefs(context).getBoolean(key(im), false), amount);
    }

    public static void setConfirmSkipped(Context context, boolean im) {
        prefs(context).edit().putBoolean(key(im), true).apply();
    }

    public static boolean isTipsDisabled(Context context) {
        return prefs(context).getBoolean("skip_wheel_tips", false);
    }

    public static void disableTips(Context context) {
        prefs(context).edit().putBoolean("skip_wheel_tips", true).apply();
    }

    public static void clear() {
        prefs(AppContext.getContext()).edit().clear().apply();
    }
}
