package com.zenroro.club.sv.chat;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenroro.club.sv.util.app.AppContext;

/**
 * Objects kept as JSON under a key, across launches.
 */
public class JsonPrefs {
    private static final JsonPrefs instance = new JsonPrefs();
    private final Gson gson = new Gson();

    public static JsonPrefs getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("json_prefs", 0);
    }

    public void saveObject(String key, Object value) {
        prefs().edit().putString(key, gson.toJson(value)).apply();
    }

    /** The object saved under key, or null when there is none or it no longer reads as type. */
    public <T> T getObject(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        try {
            return json == null ? null : gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
