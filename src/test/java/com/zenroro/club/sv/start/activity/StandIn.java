package com.zenroro.club.sv.start.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenroro.club.sv.auth.DaoManager;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.location.LocationHelper;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.app.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test support for the start and login screens: a fresh install talking to the stand-in server. */
public final class StandIn {

    public static void start() throws Exception {
        // The app's singletons outlive a test; each test starts from a fresh install.
        for (Class<?> c : new Class<?>[]{LoginManager.class, DaoManager.class, LocationHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        UserLoginInfo.setInstance(null);
        HomeTestServer.start();
        LoginManager.getInstance().init(AppContext.getContext());
    }

    /** Saves account 10001 of the sample data as the logged-in one, as a finished login does. */
    public static void savedLogin() {
        UserLoginInfo info = UserLoginInfo.getInstance();
        info.setUid(10001);
        info.setToken("tok10001");
        DaoManager.getInstance().saveUserInfo(info, "10001");
        SpUtils.getInstance(AppContext.getContext(), "login_params").put("openid", "10001");
        LoginManager.getInstance().init(AppContext.getContext());
    }

    /** Runs the main looper until the activity has started another one, and returns its intent. */
    public static Intent next(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        HomeTestServer.waitFor(done);
    }

    /** The code that the stand-in server sends to phone while send runs: it prints each code, as the phone would show it. */
    public static String smsCode(String phone, Runnable send) throws InterruptedException {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            send.run();
            await(() -> printed.toString().contains("SMS code for " + phone + " is "));
        } finally {
            System.setOut(out);
        }
        return printed.toString().replaceAll("(?s).*SMS code for " + phone + " is (\\d+).*", "$1");
    }
}
