package com.zenroro.club.sv.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.l.ui.Navigator;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.zenroro.club.sv.room.view.LiveEndDialog;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class LiveOnActivityHostTest {

    @Test
    public void hostGoesLiveJoinsTheChannelAndEndsWithTheEndDialog() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity prepare = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startCreateRoom(new WeakReference<>(prepare), "", LiveMediaType.AUDIO);
        Intent intent = StandIn.next(prepare);
        LiveOnActivity live = Robolectric.buildActivity(LiveOnActivity.class, intent).setup().get();

        StandIn.await(() -> AgoraManager.getInstance().getRtcEngine() != null
                && "live_10001".equals(AgoraManager.getInstance().getRtcEngine().getChannel()));
        assertTrue(RoomInfoCache.getInstance().isMaster());
        StandIn.await(() -> RoomInfoCache.getInstance().getTopUserInfos() != null
                && RoomInfoCache.getInstance().getTopUserInfos().stream().anyMatch(u -> "10003".equals(u.getUid())));

        live.onEndLive();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof LiveEndDialog);
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) end.findViewById(R.id.room_end_live_time)).getText().toString().endsWith("01:02:05"));
        assertEquals("58", ((TextView) end.findViewById(R.id.room_end_live_view)).getText().toString());

        end.findViewById(R.id.room_end_live_back).performClick();
        StandIn.await(live::isFinishing);
    }
}
