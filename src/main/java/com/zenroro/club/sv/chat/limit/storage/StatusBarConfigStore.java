/*
 * Reads and writes one StatusBarNotificationConfig as JSON under a fixed key through JsonPrefs.
 * getConfig returns null when nothing is saved or when the stored JSON no longer parses.
 */
package com.zenroro.club.sv.chat.limit.storage;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.zenroro.club.sv.chat.JsonPrefs;

/**
 * The user's IM notification settings, kept across launches.
 */
public class StatusBarConfigStore {
    private static final String KEY = "status_bar_notification_config";

    public static StatusBarNotificationConfig getConfig() {
        return JsonPrefs.getInstance().getObject(KEY, StatusBarNotificationConfig.class);
    }

    public static void saveConfig(StatusBarNotificationConfig config) {
        JsonPrefs.getInstance().saveObject(KEY, config);
    }
}
