package com.zenroro.club.sv.my;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import stubs.server.StandInServer;

/** The stand-in server on the sample data, with the app pointed at it and logged in as the sample account 10001. */
public final class MyBackend {
    public static void start() throws Exception {
        int port = StandInServer.start(new File("stubs/server/data"));
        String host = "http://127.0.0.1:" + port;
        RuntimeEnvironment.getApplication().getSharedPreferences("version_sp", Context.MODE_PRIVATE).edit()
                .putInt("domain_local_save", 4).putString("domain_custom_save", host)
                .putString("domain_url_cdn", host + "/cdn").putString("domain_url_upload", host).commit();
        DomainConfig.loadDomainSetting();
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
