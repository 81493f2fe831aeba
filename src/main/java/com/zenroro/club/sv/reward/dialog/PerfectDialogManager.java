package com.zenroro.club.sv.reward.dialog;

import com.zenroro.club.sv.common.bean.UserLoginInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Asks for a complete profile at most once a day: the day it last asked is kept in the user's preferences. */
public class PerfectDialogManager {
    private static final PerfectDialogManager INSTANCE = new PerfectDialogManager();
    private static final String KEY = "perfect_dialog_day";
    private String lastDay;

    public static PerfectDialogManager getInstance() {
        return INSTANCE;
    }

    public void loadState() {
        lastDay = (String) UserLoginInfo.getInstance().getSpUtils().get(KEY, "");
    }

    /** True once on each new day; that day is then stored. */
    public boolean shouldShowDialog() {
        if (lastDay == null) loadState();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(lastDay)) return false;
        lastDay = today;
        UserLoginInfo.getInstance().getSpUtils().put(KEY, today);
        return true;
    }
}
