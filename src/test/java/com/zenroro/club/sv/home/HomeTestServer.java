package com.zenroro.club.sv.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.app.AppContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** Points the app at a stand-in server on the project's data folder (or at host), and waits for answers. */
public final class HomeTestServer {

    public static void start() throws Exception {
        use("http://127.0.0.1:" + StandInServer.start(new File("stubs/server/data")));
    }

    public static void use(String host) {
        SpUtils sp = SpUtils.getInstance(AppContext.getContext(), "version_sp");
        sp.put("domain_local_save", 4);
        sp.put("domain_custom_save", host);
        sp.put("domain_url_cdn", host + "/cdn");
        sp.put("domain_url_upload", host);
        DomainConfig.loadDomainSetting();
    }

    /** Points the app at a backend that refuses each request and keeps what reached it: path -> "query|body". */
    public static Map<String, String> recorder() throws IOException {
        Map<String, String> sent = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            sent.put(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery() + "|" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"result\":0,\"code\":1,\"msg\":\"Refused\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        use("http://127.0.0.1:" + server.getAddress().getPort());
        return sent;
    }

    /** Another account acting through the stand-in server's own paths (/standin/...): GET path with the name/value pairs. */
    public static String act(String path, String... pairs) {
        StringBuilder url = new StringBuilder(DomainConfig.withApiHost(path));
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper until done holds (answers arrive on it), for at most 60 s: a bound of
     * wall time, as the answers' is, which grows on a loaded machine.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 60_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
