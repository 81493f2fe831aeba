package com.zenroro.club.sv.account.status.manager;

import com.zenroro.club.sv.common.bean.UserLoginInfo;

/** The account's restrictions; a locked price setting keeps the voice and video prices as they are. */
public class AccountStatusManager {
    private static final AccountStatusManager INSTANCE = new AccountStatusManager();

    public static AccountStatusManager getInstance() {
        return INSTANCE;
    }

    /** Stored under "price_setting_locked" in the user's preferences; unlocked when never stored. */
    public boolean isPriceSettingLocked() {
        return Boolean.TRUE.equals(UserLoginInfo.getInstance().getSpUtils().get("price_setting_locked", false));
    }
}
