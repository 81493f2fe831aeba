/*
 * Wraps one private preference file behind a lazily created singleton and exposes boolean and int
 * reads and writes.
 */
package com.zenroro.club.sv.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenroro.club.sv.util.app.AppContext;

/**
 * The app's key-value store, kept in a preference file.
 */
public class KvStore {
    private static KvStore instance;
    private final SharedPreferences sp;

    private KvStore(Context context) {
        sp = context.getSharedPreferences("kv_store", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized KvStore getInstance() {
        if (instance == null) {
            instance = new KvStore(AppContext.getContext());
        }
        return instance;
    }

    /**
     * Returns this same object.
     */
    public KvStore getMmkv() {
        return this;
    }

    public boolean decodeBool(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int decodeInt(String key) {
        return sp.getInt(key, 0);
    }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    public boolean encode(String key, boolean value) {
        return sp.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return sp.edit().putInt(key, value).commit();
    }
}
