// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift;

import org.json.JSONObject;

/** A struct's JSON text form, through its read(JSONObject) / write(JSONObject). */
public final class ThriftUtil {
    private ThriftUtil() { }

    public static <T extends TBase> T fromJson(String json, Class<T> type) throws TException {
        try {
            return fromJson(new JSONObject(json), type);
        } catch (org.json.JSONException e) {
            throw new TException(e);
        }
    }

    public static <T extends TBase> T fromJson(JSONObject json, Class<T> type) throws TException {
        T bean;
        try {
            bean = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new TException(e);
        }
        bean.read(json);
        return bean;
    }

    /** The struct as JSON text, or null when it can't be written. */
    public static String toString(TBase bean) {
        if (bean == null) return null;
        JSONObject obj = new JSONObject();
        try {
            bean.write(obj);
        } catch (TException e) {
            return null;
        }
        return obj.toString();
    }
}
