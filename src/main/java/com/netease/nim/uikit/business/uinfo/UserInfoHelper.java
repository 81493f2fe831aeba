/*
 * Looks up IM account info through the kit's user info provider and returns a display name or an
 * avatar for an account.
 */
package com.netease.nim.uikit.business.uinfo;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Names and avatars of IM accounts, the account itself when no name is known.
 */
public class UserInfoHelper {
    public static String getUserDisplayName(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        // Falls back to the account when nothing is known about it or its name is null or empty,
        // so an account with a blank name shows as the account string.
        return info != null && info.getName() != null && !info.getName().isEmpty() ? info.getName() : account;
    }

    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        return getUserDisplayName(account);
    }

    public static String getUserAppface(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        // Null when the provider has no info for the account.
        return info == null ? null : info.getAvatar();
    }
}
