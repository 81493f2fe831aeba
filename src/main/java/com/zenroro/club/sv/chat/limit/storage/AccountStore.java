package com.zenroro.club.sv.chat.limit.storage;

import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.app.AppContext;

/**
 * The IM account and token of the logged-in user, kept across starts.
 */
public class AccountStore {

    public static void setAccount(String account) {
        SpUtils.putString(AppContext.getContext(), "im_account", account);
    }

    public static void setToken(String token) {
        SpUtils.putString(AppContext.getContext(), "im_token", token);
    }

    public static String getToken() {
        return SpUtils.getString3(AppContext.getContext(), "im_token", "");
    }
}
