/*
 * Exercises AgoraAVChatActivity through the chat's own entry. CallLauncher.startCall fires an
 * intent from a bare home activity, and that intent is replayed into a Robolectric-built
 * AgoraAVChatActivity. The peer arrives either by a separate RtcEngine joining the room under the
 * peer's uid, or through HomeTestServer's /standin/rtc/join action. Progress is read from
 * P2pAvChatManager's call state, which the tests poll with waitFor because joins and payments
 * complete after the click returns. setUp logs in through StandIn and grants camera and
 * microphone, and tearDown releases the shared AgoraManager.
 */
package com.zenroro.club.sv.agora.avchat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.chat.CallMsgLimiter;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.login.activity.AreaCodeActivity;
import com.zenroro.club.sv.start.activity.StandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgoraAVChatActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.savedLogin(); // account 10001 answers the calls and pays their minutes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        AgoraManager.getInstance().release(); // the app's call engine outlives a test
    }

    /** Opens the call screen the way the chat does; mode 1 calls out, 0 is called. */
    static AgoraAVChatActivity call(String peer, CallType type, int mode, String room) {
        // The intent that startCall fires is taken from this activity's shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The ImCheck carries only price_txt, which the incoming screen shows as its receive tip.
        ImCheckResponse.ImCheck check = new Gson().fromJson("{\"price_txt\":\"10 coins/min\"}", ImCheckResponse.ImCheck.class);
        // Besides the peer, type and mode, the call passes the check, true, the "im" source and
        // the room. The room is the channel the peer has to join.
        CallLauncher.startCall(peer, type.getValue(), mode, check, true, "im", room);
        AgoraAVChatActivity screen = Robolectric.buildActivity(AgoraAVChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The main looper is idled so work posted during setup has run before the caller reads the
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static void peerJoins(String room, int uid) throws Exception {
        // A separate engine joins the channel under the peer's uid, acting as the peer in the
        // call.
        RtcEngine.create(RuntimeEnvironment.getApplication(), "", new IRtcEngineEventHandler() { }).joinChannel(null, room, "", uid);
    }

    static CallState state() {
        return P2pAvChatManager.getInstance().getCallState();
    }

    @Test
    public void anOutgoingVideoCallConnectsWhenThePeerJoinsAndEndsOnHangUp() throws Exception {
        AgoraAVChatActivity screen = call("20002", CallType.VIDEO, 1, "room-10001-20002");
        // Calling out, the state stays outgoing until someone joins the room.
        assertEquals(CallState.OUTGOING_VIDEO_CALLING, state());

        peerJoins("room-10001-20002", 20002);
        // The join is reported later, so the state is polled until it turns VIDEO.
        HomeTestServer.waitFor(() -> state() == CallState.VIDEO);

        screen.findViewById(R.id.agora_chat_video_hangup).performClick();
        // Work queued by the hang-up runs when the looper is idled, and only then is the state
        // INVALID.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallState.INVALID, state());
    }

    /** Answering wants a minute's price of the account (1000 coins), and the answered call pays its first minute. */
    @Test
    public void anIncomingCallRingsUntilAcceptedThenJoinsTheCallerAndPaysItsMinute() throws Exception {
        // The caller is already in the room before the screen opens, so accepting has someone to
        // meet.
        peerJoins("room-20003-10001", 20003);
        AgoraAVChatActivity screen = call("20003", CallType.VIDEO, 0, "room-20003-10001");
        assertEquals(CallState.INCOMING_VIDEO_CALLING, state());
        assertEquals("10 coins/min", ((TextView) screen.findViewById(R.id.agora_avchat_bottom_receive_tips)).getText().toString());
        screen.findViewById(R.id.agora_avchat_bottom_receive_btn).performClick();
        HomeTestServer.waitFor(() -> state() == CallState.VIDEO);
        // 1000 coins less one minute at 10 coins leaves 990 in account 10001's wallet.
        HomeTestServer.waitFor(() -> HomeTestServer.act("/user/wallet", "uid", "10001", "token", "tok10001").contains("\"coin\":990"));
    }

    @Test
    public void anIncomingMissionCallIsTakenWithoutATap() throws Exception {
        // With the source "yueliao" instead of "im", the call is expected to reach VIDEO with no
        // tap on receive.
        peerJoins("room-20010-10001", 20010);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty ImCheck is enough here because no price is read.
        CallLauncher.startCall("20010", CallType.VIDEO.getValue(), 0, new Gson().fromJson("{}", ImCheckResponse.ImCheck.class), true, "yueliao", "room-20010-10001");
        Robolectric.buildActivity(AgoraAVChatActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        HomeTestServer.waitFor(() -> state() == CallState.VIDEO);
    }

    @Test
    public void refusedCallsEndAndTheThirdInARowOffersTheHarassSettings() throws Exception {
        // The reject counter for audio calls is reset, so the three refusals below count from
        // zero.
        CallMsgLimiter.getInstance().clearRejectCount(CallType.AUDIO.getValue());
        for (int i = 1; i <= 3; i++) {
            AgoraAVChatActivity screen = call("20004", CallType.AUDIO, 0, "room-refused-" + i);
            assertEquals(CallState.INCOMING_AUDIO_CALLING, state());
            screen.findViewById(R.id.agora_avchat_bottom_cancel_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(CallState.INVALID, state());
            // The first two refusals finish the screen, but the third keeps it open for the dialog
            // checked after the loop.
            assertEquals(i < 3, screen.isFinishing());
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDeniedMicrophoneOnAnAudioCallAsksForTheSettingsAndItsCancelEndsTheCall() throws Exception {
        // Denying RECORD_AUDIO after setUp granted it leaves the audio call without a microphone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        call("20006", CallType.AUDIO, 1, "room-10001-20006");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Its negative button cancels, and once the looper is idled the call has ended.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallState.INVALID, state());
    }

    @Test
    public void aConnectedCallShowsItsRunningTime() throws Exception {
        AgoraAVChatActivity screen = call("20005", CallType.AUDIO, 1, "room-10001-20005");
        peerJoins("room-10001-20005", 20005);
        HomeTestServer.waitFor(() -> state() == CallState.AUDIO);
        TextView time = screen.findViewById(R.id.agora_avchat_calling_top_time);
        // The running time is shown as mm:ss, and any value from 00:01 to 00:09 shows the clock
        // has started.
        HomeTestServer.waitFor(() -> time.getText().toString().matches("00:0[1-9]"));
    }

    @Test
    public void aVideoCallPeerIsReportedWithAReasonAndAScreenshot() throws Exception {
        AgoraAVChatActivity screen = call("20008", CallType.VIDEO, 1, "room-10001-20008");
        peerJoins("room-10001-20008", 20008);
        HomeTestServer.waitFor(() -> state() == CallState.VIDEO);
        screen.findViewById(R.id.agora_avchat_calling_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.dialog_avchat_video_report_recyclerview);
        // The report reasons load later. The list must also be laid out before a view holder
        // exists for position 1.
        HomeTestServer.waitFor(() -> reasons.getAdapter().getItemCount() == 3);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 800, 1200);
        // Position 1 selects the second of the three reasons.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        report.findViewById(R.id.dialog_avchat_video_report_ok_btn).performClick();
        HomeTestServer.waitFor(() -> !report.isShowing());
        assertEquals(screen.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallPushedThroughTheServerRingsWithTheCallersNameAndConnectsToThemOnAccept() throws Exception {
        // The IM client logs in as 10001 so that messages sent to that account reach the app.
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        Activity home = Robolectric.buildActivity(AreaCodeActivity.class).setup().get(); // any of the app's screens
        // A custom attachment is sent from 911 to 10001 that names caller 30052 and the room. The
        // test expects the app to start the call screen from the current screen in response.
        HomeTestServer.act("/standin/im/send", "from", "911", "to", "10001",
                "attach", "{\"type\":234,\"data\":{\"type\":4,\"uid\":\"30052\",\"rt_id\":\"room-30052-10001\",\"from_type\":\"im\"}}");
        // StandIn.await polls until that start is recorded on the home screen's shadow.
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        AgoraAVChatActivity screen = Robolectric.buildActivity(AgoraAVChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(CallState.INCOMING_VIDEO_CALLING, state());
        TextView caller = screen.findViewById(R.id.agora_avchat_video_wait_nickname);
        HomeTestServer.waitFor(() -> "Nora Quill".equals(caller.getText().toString())); // her card, from the accounts
        // The caller joins the room through the server before accept is tapped.
        HomeTestServer.act("/standin/rtc/join", "channel", "room-30052-10001", "uid", "30052");
        screen.findViewById(R.id.agora_avchat_bottom_receive_btn).performClick();
        HomeTestServer.waitFor(() -> state() == CallState.VIDEO);
    }
}
