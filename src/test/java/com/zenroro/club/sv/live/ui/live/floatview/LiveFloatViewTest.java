/*
 * Tests of the floating window that keeps a live room going after it is minimized.
 * minimizeMilosRoom allows overlays, enters room 10002 through the viewer test's helpers, picks
 * the float option from the exit menu and returns the LiveFloatView held by RoomInfoCache. One
 * test taps the window to get back to the room; the other closes it, leaving the room and its
 * Agora channel.
 */
package com.zenroro.club.sv.live.ui.live.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beltetix.hila.R;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.live.ui.live.LiveOnActivityViewerTest;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class LiveFloatViewTest {

    static LiveFloatView minimizeMilosRoom() throws Exception {
        // Overlay drawing is allowed first, so the float option can put its window on screen.
        ShadowSettings.setCanDrawOverlays(true);
        LiveOnActivity live = LiveOnActivityViewerTest.enterMilosRoom();
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));
        live.findViewById(R.id.live_btm_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.room_menu_float).performClick();
        StandIn.await(live::isFinishing);
        return RoomInfoCache.getInstance().getFloatingWindowView();
    }

    @Test
    public void minimizingKeepsTheRoomInAFloatingWindowThatReturnsToIt() throws Exception {
        LiveFloatView floating = minimizeMilosRoom();
        assertTrue(RoomInfoCache.getInstance().isFloatingWindow());
        // The room stays joined while floating: the Agora channel is "live_10002" and the cached
        // room id is still 10002.
        assertEquals("live_10002", AgoraManager.getInstance().getRtcEngine().getChannel());
        assertEquals("10002", RoomInfoCache.getInstance().getRoomid());

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        floating.findViewById(R.id.room_floating_bg).performClick();
        // The return intent is read from a fresh activity's shadow; it targets LiveOnActivity with
        // fromWindow set, and the floating flag is cleared.
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveOnActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("fromWindow", false));
        assertFalse(RoomInfoCache.getInstance().isFloatingWindow());
    }

    @Test
    public void closingTheFloatingWindowLeavesTheRoomAndItsChannel() throws Exception {
        LiveFloatView floating = minimizeMilosRoom();
        // Idling lays the floating window out, so OnScreen.tap finds the close button where it
        // shows.
        shadowOf(Looper.getMainLooper()).idle(); // the floating window laid out where it shows
        OnScreen.tap(floating.getRootView(), floating.findViewById(R.id.room_floating_window_close));
        assertFalse(RoomInfoCache.getInstance().isFloatingWindow());
        // Closing clears the floating flag and leaves the Agora channel, which then reads null.
        assertNull(AgoraManager.getInstance().getRtcEngine().getChannel());
    }
}
