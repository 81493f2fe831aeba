package com.zenroro.club.sv.agora.avchat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgoraAVChatActivityTest {

    @Test
    public void anOutgoingVideoCallConnectsWhenThePeerJoinsAndEndsOnHangUp() throws Exception {
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(20001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ImCheckResponse.ImCheck check = new Gson().fromJson("{\"rt_id\":\"room-20001-20002\",\"price_txt\":\"10 coins/min\"}", ImCheckResponse.ImCheck.class);

        CallLauncher.startCall("20002", CallType.VIDEO.getValue(), 1, check, true, "im", "room-20001-20002");
        Intent call = shadowOf(home).getNextStartedActivity();
        AgoraAVChatActivity screen = Robolectric.buildActivity(AgoraAVChatActivity.class, call).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallState.OUTGOING_VIDEO_CALLING, P2pAvChatManager.getInstance().getCallState());

        RtcEngine.create(RuntimeEnvironment.getApplication(), "", new IRtcEngineEventHandler() { })
                .joinChannel(null, "room-20001-20002", "", 20002);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallState.VIDEO, P2pAvChatManager.getInstance().getCallState());

        screen.findViewById(R.id.agora_chat_video_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallState.INVALID, P2pAvChatManager.getInstance().getCallState());
    }
}
