/*
 * Answers the IM SDK's profile lookups. The logged-in user's uid, written as a decimal string,
 * resolves to the nickname and face from the login info. Any other account resolves to the name
 * and avatar last stored with put, kept in one static map that every instance shares.
 */
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.zenroro.club.sv.common.bean.UserLoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Profiles for the IM screens: the logged-in user from the app's login, others from what the app
 * has put here (a chat's peer as the chat opens).
 */
public class NimUserInfoProvider implements UserInfoProvider {
    private static final Map<String, String[]> users = new HashMap<>();

    public NimUserInfoProvider(Context context) {
    }

    /**
     * Merges with the earlier entry: a null name or avatar keeps the old value. For example,
     * put("7", "A", null) followed by put("7", null, "u") stores {"A", "u"}. A null account is
     * ignored.
     */
    public static void put(String account, String name, String avatar) {
        if (account != null) {
            String[] old = users.get(account);
            users.put(account, new String[]{name != null ? name : old != null ? old[0] : null,
                    avatar != null ? avatar : old != null ? old[1] : null});
        }
    }

    @Override
    public UserInfo getUserInfo(String account) {
        UserLoginInfo me = UserLoginInfo.getInstance();
        // The own account is checked first, so a put for that account never shows up in lookups.
        if (account != null && account.equals(String.valueOf(me.getUid()))) {
            return info(me.getNickname(), me.getAppface());
        }
        String[] u = users.get(account);
        // An account that was never put, including null, gives null.
        return u == null ? null : info(u[0], u[1]);
    }

    /**
     * The returned UserInfo holds the two values as they were at lookup time. A later put does not
     * change it.
     */
    private static UserInfo info(String name, String avatar) {
        return new UserInfo() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getAvatar() {
                return avatar;
            }
        };
    }
}
