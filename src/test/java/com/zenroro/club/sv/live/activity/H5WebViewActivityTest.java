package com.zenroro.club.sv.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class H5WebViewActivityTest {

    @Test
    public void aPageOpenedFromTheRoomLoadsTalksToTheAppAndCloses() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // This is the cached room id that jsCallPhoneRoomId returns further down.
        RoomInfoCache.getInstance().setRoomid("10002");
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://127.0.0.1/cdn/about.html";
        Navigator.openWebViewGet(room, "Room rank", url, true);
        // StandIn.next(room) supplies the intent Navigator started from the room, so the page sees
        // the extras Navigator set.
        H5WebViewActivity page = Robolectric.buildActivity(H5WebViewActivity.class, StandIn.next(room)).setup().get();

        WebView web = page.findViewById(R.id.activity_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        TextView title = page.findViewById(R.id.top_title);
        assertEquals("Room rank", title.getText().toString());

        assertEquals("10002", page.jsCallPhoneRoomId());
        page.pageTitle("Weekly rank");
        // The pageTitle change shows only after the main looper runs its pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weekly rank", title.getText().toString());
        // A "call_back" jump with an empty argument finishes the page.
        page.pageJump("call_back", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTransparentPageLoadsOverTheRoom() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openTransparentWebView(room, "", "http://127.0.0.1/cdn/about.html", true);
        TransparentH5Activity page = Robolectric.buildActivity(TransparentH5Activity.class, StandIn.next(room)).setup().get();
        assertEquals("http://127.0.0.1/cdn/about.html", shadowOf((WebView) page.findViewById(R.id.activity_webview)).getLastLoadedUrl());
    }

    @Test
    public void aPageWithABadCertificateIsNotLoaded() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openWebViewGet(room, "Room rank", "https://127.0.0.1/cdn/about.html", true);
        H5WebViewActivity page = Robolectric.buildActivity(H5WebViewActivity.class, StandIn.next(room)).setup().get();
        WebView web = page.findViewById(R.id.activity_webview);
        List<String> calls = new ArrayList<>();
        // Calls the page's own client directly with a null SslError, and the recorder logs which
        // of proceed or cancel it invokes.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override public void proceed() { calls.add("proceed"); }
            @Override public void cancel() { calls.add("cancel"); }
        }, null);
        // Pressing the dialog's positive button must lead to cancel only, never to proceed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(List.of("cancel"), calls);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAboutPageHandsTheLoginOnlyToPagesOfTheAppsHost() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = new Intent(home, AboutUsH5Activity.class).putExtra("get", true)
                .putExtra("hall_master_data", "http://h5.partner.example/about.html");
        AboutUsH5Activity page = Robolectric.buildActivity(AboutUsH5Activity.class, open).setup().get();
        BridgeWebView web = page.findViewById(R.id.activity_webview);
        // The registered bridge handlers sit in BridgeWebView's private mHandlers map, which is
        // reached by reflection.
        Field handlers = BridgeWebView.class.getDeclaredField("mHandlers");
        handlers.setAccessible(true);
        BridgeHandler userInfo = ((Map<String, BridgeHandler>) handlers.get(web)).get("jsCallPhoneUserInfo");
        List<String> answers = new ArrayList<>();
        // While the page has been given only the partner-host URL from the intent, calling the
        // handler gives no answer.
        userInfo.handler("", answers::add);
        assertEquals(0, answers.size());
        // After a path on the API host is loaded, the same call answers once.
        web.loadUrl(DomainConfig.withApiHost("/cdn/about.html"));
        userInfo.handler("", answers::add);
        assertEquals(1, answers.size());
    }
}
