package com.zenroro.club.sv.settings;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The stand-in server on the sample data, the app pointed at it and logged in as account 10001. */
public final class SettingsBackend {
    private static long runs;

    public static void start() throws Exception {
        // The clock restarts each test; a later start keeps this test's taps clear of earlier ones (DoubleUtils).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++runs));
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10001);
        UserLoginInfo.getInstance().setToken("tok10001");
    }

    /** Runs the main looper until done holds (answers arrive on it), for at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        HomeTestServer.waitFor(done);
    }
}
