package com.zenroro.club.sv.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;

import java.time.Duration;

/** The stand-in server on the sample data, with the app pointed at it and logged in as the sample account 10001. */
public final class MyBackend {
    public static void start() throws Exception {
        HomeTestServer.start();
        UserLoginInfo user = UserLoginInfo.getInstance();
        user.setUid(10001);
        user.setToken("tok10001");
        user.setSex(2);
        user.setNickname("Tess Tester");
    }

    /** Runs the main looper while the server answers. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
