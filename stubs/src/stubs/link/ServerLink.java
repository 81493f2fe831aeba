// Not an outside library: how the IM and RTC stand-ins (com.netease.nimlib, io.agora) reach the
// stand-in server, as those SDKs reach their own service. The server is the app's configured host:
// the "version_sp" preferences' custom host (domain_local_save 4, domain_custom_save), which the
// README's start command, the job runner and the tests set. One daemon thread runs every registered
// poll each 100 ms; the stand-ins hand what it fetches to the app's observers on the main thread.
package stubs.link;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServerLink {
    private static final List<Runnable> POLLS = new CopyOnWriteArrayList<>();
    private static Thread thread;

    private ServerLink() {
    }

    /** Runs task on the link's thread every 100 ms from now on. */
    public static synchronized void poll(Runnable task) {
        POLLS.add(task);
        if (thread == null) {
            thread = new Thread(ServerLink::run, "stand-in-link");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private static void run() {
        while (true) {
            for (Runnable task : POLLS) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    System.err.println("stand-in link: " + e);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The data (a list) of the server's answer to GET path with the name/value pairs, or null with no server or no such answer. */
    public static JSONArray get(String path, String... pairs) {
        String host = host();
        if (host == null) {
            return null;
        }
        StringBuilder url = new StringBuilder(host).append(path);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return answer.optInt("result") == 1 ? answer.optJSONArray("data") : null;
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The stand-in server's base URL, or null when the app isn't set to it. */
    public static String host() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return null;
        }
        SharedPreferences sp = app.getSharedPreferences("version_sp", Context.MODE_PRIVATE);
        return sp.getInt("domain_local_save", 0) == 4 ? sp.getString("domain_custom_save", null) : null;
    }
}
