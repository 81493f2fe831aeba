package net.json.parser;

import com.google.gson.Gson;

/** The app's one JSON reader: text into a bean of the given class (null for empty text). */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
