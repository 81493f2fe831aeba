/*
 * Points the app at a local HttpServer that returns one fixed JSON body on every path. It then
 * drives calls through AgoraAVChatActivityTest's call, peerJoins and state helpers to see how
 * failing result codes end a call. The last test instead uses StandIn's login with HomeTestServer
 * and follows a paid minute into the wallet screen. setUp sets uid 20001 and grants camera and
 * microphone, and tearDown releases AgoraManager.
 */
package com.zenroro.club.sv.agora.avchat.activity;

import static com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatActivityTest.call;
import static com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatActivityTest.peerJoins;
import static com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatActivityTest.state;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.sun.net.httpserver.HttpServer;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.pay.activity.PayDialogActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/** What a call does when the backend won't let it be paid for. */
@RunWith(RobolectricTestRunner.class)
public class AgoraAVChatChargesTest {

    @Before
    public void setUp() {
        // Uid 20001 matches the room names used below, such as room-20009-20001.
        UserLoginInfo.getInstance().setUid(20001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        AgoraManager.getInstance().release();
    }

    /** A backend that gives every request the same answer. */
    public static HttpServer answeringAll(String json) throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, which is read back
        // through getAddress to build the base URL handed to HomeTestServer.use.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // The declared length is the byte count of the same getBytes result that is written
            // next. close ends the exchange.
            ex.sendResponseHeaders(200, json.getBytes().length);
            ex.getResponseBody().write(json.getBytes());
            ex.close();
        });
        server.start();
        HomeTestServer.use("http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void anAcceptRefusedForWantOfCoinsHangsUpAndOpensThePayScreen() throws Exception {
        // With result -5 on the accept, the test expects the call to end and PayDialogActivity to
        // be the next screen started.
        HttpServer server = answeringAll("{\"result\":-5,\"code\":0,\"msg\":\"Recharge first\"}");
        AgoraAVChatActivity screen = call("20009", CallType.VIDEO, 0, "room-20009-20001");
        screen.findViewById(R.id.agora_avchat_bottom_receive_btn).performClick();
        HomeTestServer.waitFor(() -> state() == CallState.INVALID);
        // The server is stopped with no delay once the call has ended.
        server.stop(0);
        assertEquals(PayDialogActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCallIsHungUpWithTheServersMessageWhenTheMinuteCannotBePaid() throws Exception {
        // Calling out to 20006, the peer's join leads to a payment request. Result -10007 ends the
        // call, and its msg is shown word for word as the toast.
        HttpServer server = answeringAll("{\"result\":-10007,\"code\":0,\"msg\":\"Not enough coins\"}");
        call("20006", CallType.AUDIO, 1, "room-20001-20006");
        peerJoins("room-20001-20006", 20006);
        HomeTestServer.waitFor(() -> state() == CallState.INVALID && "Not enough coins".equals(ShadowToast.getTextOfLatestToast()));
        server.stop(0);
    }

    @Test
    public void aCalleeJoiningThroughTheServerConnectsTheCallWhoseMinuteTheWalletShowsPaid() throws Exception {
        StandIn.start();
        StandIn.savedLogin(); // 1000 coins; a minute costs 10
        call("10002", CallType.VIDEO, 1, "room-10001-10002");
        // Here the callee joins through the server's rtc action instead of peerJoins.
        HomeTestServer.act("/standin/rtc/join", "channel", "room-10001-10002", "uid", "10002");
        HomeTestServer.waitFor(() -> state() == CallState.VIDEO);
        // the call's clock (a thread of its own) pays the first minute at once
        HomeTestServer.waitFor(() -> HomeTestServer.act("/user/wallet", "uid", "10001", "token", "tok10001").contains("\"coin\":990"));
        // A new PayActivity reads the wallet itself, so its 990 confirms the charge from the
        // screen's side.
        PayActivity wallet = Robolectric.buildActivity(PayActivity.class).setup().get();
        HomeTestServer.waitFor(() -> "990".equals(((TextView) wallet.findViewById(R.id.wallet_coin_num)).getText().toString()));
    }
}
