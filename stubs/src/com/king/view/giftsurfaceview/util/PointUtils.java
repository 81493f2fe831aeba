// Stand-in for the GiftSurfaceView library's (com.king.view.giftsurfaceview) point files: a JSON
// array of {"x":..,"y":..} read from the class path (e.g. "assets/json/v66.json"), kept once read.
package com.king.view.giftsurfaceview.util;

import android.content.Context;
import android.graphics.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps gift counts 66, 188, 520, 1314 and 9999 to class-path JSON point files, parses a file's x/y
 * objects into Points on first use, and serves later requests from a synchronized cache.
 */
public class PointUtils {
    private static final Map<String, List<Point>> CACHE = new HashMap<>();

    /** The point file of a gift count that has a number effect (66, 188, 520, 1314, 9999), else null. */
    public static String getJsonName(int giftNum) {
        switch (giftNum) {
            case 66: case 188: case 520: case 1314: case 9999: return "assets/json/v" + giftNum + ".json";
            default: return null;
        }
    }

    public static synchronized List<Point> getCached(String name) { return CACHE.get(name); }

    public static List<Point> getListPoint(Context context, String name) throws IOException {
        List<Point> cached = getCached(name);
        if (cached != null) return cached;
        InputStream in = context.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException("no point file " + name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        List<Point> points = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                points.add(new Point(o.getInt("x"), o.getInt("y")));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        synchronized (PointUtils.class) { CACHE.put(name, points); }
        return points;
    }
}
