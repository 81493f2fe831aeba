package com.zenroro.club.sv.util.app;

import android.content.Context;

import com.zenroro.club.core.LoveClubApplication;

/**
 * The application context and the logged-in IM account, for code that has no context at hand.
 */
public class AppContext {
    private static String userId = "";

    public static Context getContext() {
        return LoveClubApplication.getInstance();
    }

    public static Context get() {
        return getContext();
    }

    public static Context getInstance() {
        return getContext();
    }

    public static String getAccount() {
        return userId;
    }

    public static void setUserId(String uid) {
        userId = uid == null ? "" : uid;
    }
}
