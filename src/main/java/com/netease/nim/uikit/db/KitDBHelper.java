package com.netease.nim.uikit.db;

import android.content.Context;

/**
 * The kit's local database; deleteAll drops it on logout.
 */
public class KitDBHelper {
    static final String DB_NAME = "nim_kit.db";
    private final Context context;

    public KitDBHelper(Context context) {
        this.context = context;
    }

    public void deleteAll() {
        context.deleteDatabase(DB_NAME);
    }
}
