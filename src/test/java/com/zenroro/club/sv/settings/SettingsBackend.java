package com.zenroro.club.sv.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.app.AppContext;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** The stand-in server on the sample data, the app pointed at it and logged in as account 10001. */
public final class SettingsBackend {
    private static long runs;

    public static void start() throws Exception {
        // The clock restarts each test; a later start keeps this test's taps clear of earlier ones (DoubleUtils).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++runs));
        String host = "http://127.0.0.1:" + StandInServer.start(new File("stubs/server/data"));
        SpUtils sp = SpUtils.getInstance(AppContext.getContext(), "version_sp");
        sp.put("domain_local_save", 4);
        sp.put("domain_custom_save", host);
        DomainConfig.loadDomainSetting();
        UserLoginInfo.getInstance().setUid(10001);
        UserLoginInfo.getInstance().setToken("tok10001");
    }

    /** Runs the main looper until done holds (answers arrive on it), for at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
