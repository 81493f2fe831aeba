/*
 * Runs LiveOnActivity as a host against the test server: going live in one's own room, ending it
 * with a summary, granting permissions at launch, the mic switch, locking a seat, and closing a
 * room. The static helpers set the acting account in UserLoginInfo before any activity is built,
 * then open the room through the same screens the app uses. The intent each path starts is read
 * back with StandIn.next. Server-side effects come from HomeTestServer.act calls made as other
 * accounts or read back as the host, and every asynchronous step is awaited on a condition rather
 * than a fixed delay.
 */
package com.zenroro.club.sv.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.newhila.ui.home.myroom.MyRoomActivity;
import com.zenroro.club.sv.newhila.ui.room.manager.SeatLockDialog;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.zenroro.club.sv.room.view.LiveEndDialog;
import com.zenroro.club.sv.start.activity.StandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

/**
 * enterOwnRoomAsMilo is public so other tests can enter the same room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveOnActivityHostTest {

    /** Ana (account 10003), with the given permissions, opens her own room from the create-room screen. */
    static LiveOnActivity openAnasRoom(String... granted) throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // These values override the saved login with Ana's uid and token before the room is
        // opened.
        UserLoginInfo.getInstance().setUid(10003);
        UserLoginInfo.getInstance().setToken("tok10003");
        NIMClient.getService(AuthService.class).login(new LoginInfo("10003", "im")); // the room's chat room wants the IM login
        // Only the named permissions are granted. Called with none, the room has to ask for them
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        Activity prepare = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startCreateRoom(new WeakReference<>(prepare), "", LiveMediaType.AUDIO);
        Intent intent = StandIn.next(prepare);
        // The room activity is built from the exact intent the create-room path started from the
        // prepare screen.
        return Robolectric.buildActivity(LiveOnActivity.class, intent).setup().get();
    }

    /** Waits until the engine is in Ana's own room's channel. */
    static void awaitAnasChannel() throws Exception {
        // The engine is null until the room creates it, so the condition checks for null before
        // reading the channel, which must be live_10003.
        StandIn.await(() -> AgoraManager.getInstance().getRtcEngine() != null
                && "live_10003".equals(AgoraManager.getInstance().getRtcEngine().getChannel()));
    }

    /** Ana (account 10003) goes live from the create-room screen: her own room's channel. */
    static LiveOnActivity goLiveAsAna() throws Exception {
        LiveOnActivity live = openAnasRoom(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        awaitAnasChannel();
        return live;
    }

    @Test
    public void aHostGoesLiveInTheirOwnRoomAndEndingItReportsItsTimeViewersAndGifts() throws Exception {
        LiveOnActivity live = goLiveAsAna();
        assertTrue(RoomInfoCache.getInstance().isMaster());
        // Ana is master of her room, and its chat room id is cr10003.
        assertEquals("cr10003", RoomInfoCache.getInstance().getChatRoomid());

        // Milo comes in and sends two roses (10 coins each)
        HomeTestServer.act("/live/room/user_chatroom_info", "roomid", "10003", "uid", "10002", "token", "tok10002");
        HomeTestServer.act("/live/gift/sendGift", "roomid", "10003", "uid", "10002", "token", "tok10002",
                "giftId", "1", "giftNum", "2", "tuid", "10003");
        // Ending the live opens LiveEndDialog once the summary arrives, so the test waits for that
        // dialog.
        live.onEndLive();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof LiveEndDialog);
        Dialog end = ShadowDialog.getLatestDialog();
        // The elapsed time must end in 00:0m:ss, that is, under ten minutes.
        assertTrue(((TextView) end.findViewById(R.id.room_end_live_time)).getText().toString().matches(".*00:0\\d:\\d\\d"));
        assertEquals("1", ((TextView) end.findViewById(R.id.room_end_live_view)).getText().toString());
        // Two roses at 10 coins each give a score of 2 × 10 = 20, and Milo alone counts as one
        // viewer.
        assertEquals("20", ((TextView) end.findViewById(R.id.room_end_live_score)).getText().toString());

        end.findViewById(R.id.room_end_live_back).performClick();
        StandIn.await(live::isFinishing);
    }

    /** On a first launch without the camera and mic permissions, granting them in the system prompt goes live. */
    @Test
    public void grantingThePermissionsAskedAtTheFirstLaunchGoesLive() throws Exception {
        LiveOnActivity live = openAnasRoom();
        ShadowActivity.PermissionsRequest asked = shadowOf(live).getLastRequestedPermission();
        // The asked permissions are granted in the shadow app before the result arrives, so the
        // room's own permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        live.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        awaitAnasChannel();
    }

    /** Milo (account 10002) opens his own room from the rooms he runs (Find → create). */
    public static LiveOnActivity enterOwnRoomAsMilo() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        UserLoginInfo.getInstance().setUid(10002);
        UserLoginInfo.getInstance().setToken("tok10002");
        UserLoginInfo.getInstance().setNickname("Milo Brook");
        MyRoomActivity rooms = Robolectric.buildActivity(MyRoomActivity.class).setup().get();
        RecyclerView list = rooms.findViewById(R.id.my_room_list);
        // Milo must have exactly one room in his list before its row is tapped.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so it creates its row views. Without this,
        // getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        LiveOnActivity live = Robolectric.buildActivity(LiveOnActivity.class, StandIn.next(rooms)).setup().get();
        // Waits until the room has loaded the host's own info.
        StandIn.await(() -> RoomInfoCache.getInstance().getMeInfo() != null);
        return live;
    }

    @Test
    public void theHostSitsOnTheirOwnSeatAndTheRoomsPkShows() throws Exception {
        LiveOnActivity live = enterOwnRoomAsMilo();
        // Seat 0 must show the host's nickname, read through the viewer test's seat helper, and
        // then its gift count of 120.
        StandIn.await(() -> "Milo Brook".equals(LiveOnActivityViewerTest.seat(live, 0).getTvName().getText().toString()));
        assertEquals("120", LiveOnActivityViewerTest.seat(live, 0).getTvGift().getText().toString());
        // The room's running PK appears, with 120 for this room and 80 for the remote room.
        StandIn.await(() -> live.findViewById(R.id.room_pk_layout).getVisibility() == View.VISIBLE);
        assertEquals("120", ((TextView) live.findViewById(R.id.left_host_score)).getText().toString());
        assertEquals("80", ((TextView) live.findViewById(R.id.right_remote_score)).getText().toString());
    }

    /** The host's finger on the bar's mic switch mutes her on her seat (setAudio 1); a second tap unmutes her. */
    @Test
    public void theHostsFingerOnTheMicSwitchMutesAndUnmutesHer() throws Exception {
        LiveOnActivity live = goLiveAsAna();
        View mic = live.findViewById(R.id.btn_offmike);
        StandIn.await(mic::isShown);
        // The switch is tapped through the window's decor view, once it has become shown.
        OnScreen.tap(live.getWindow().getDecorView(), mic);
        // The server then stores audioMuted 1 for Ana's seat, and the second tap sets it back to
        // 0.
        StandIn.await(() -> anasAudioMuted() == 1);
        assertEquals(R.drawable.ic_room_action_mike_on, shadowOf(((ImageView) mic).getDrawable()).getCreatedFromResId());
        OnScreen.tap(live.getWindow().getDecorView(), mic);
        StandIn.await(() -> anasAudioMuted() == 0);
        assertEquals(R.drawable.ic_room_action_mike_off, shadowOf(((ImageView) mic).getDrawable()).getCreatedFromResId());
    }

    /** Ana's seat's audioMuted as the server keeps it (-1 before any switch). */
    static int anasAudioMuted() {
        // Asks the server for room 10003's online list as Ana and scans data.tops_broadcaster for
        // her uid.
        JsonObject data = JsonParser.parseString(HomeTestServer.act("/live/room/onlinelist", "roomid", "10003", "uid", "10003",
                "token", "tok10003")).getAsJsonObject().getAsJsonObject("data");
        for (JsonElement seat : data.getAsJsonArray("tops_broadcaster")) {
            JsonObject s = seat.getAsJsonObject();
            // Returns -1 both when her seat has no audioMuted key and, after the loop, when she
            // has no seat at all.
            if ("10003".equals(s.get("uid").getAsString())) return s.has("audioMuted") ? s.get("audioMuted").getAsInt() : -1;
        }
        return -1;
    }

    static CheckBox seatSwitch(LiveOnActivity live, String seat) {
        // Opens the bar's "more" dialog and clicks every entry whose text is the seat-lock label;
        // the loop does not stop at the first match.
        live.findViewById(R.id.live_btm_more).performClick();
        ViewGroup more = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < more.getChildCount(); i++) {
            // Each child of the menu is cast to TextView, so a child of another type throws a
            // ClassCastException.
            if (live.getString(R.string.room_more_seat_lock).contentEquals(((TextView) more.getChildAt(i)).getText())) more.getChildAt(i).performClick();
        }
        // The seat-lock dialog must now be the latest dialog. Its boxes are matched by their text
        // against the seat label.
        Dialog locks = ShadowDialog.getLatestDialog();
        assertTrue(locks instanceof SeatLockDialog);
        ViewGroup box = (ViewGroup) ((ViewGroup) locks.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (seat.contentEquals(((CheckBox) box.getChildAt(i)).getText())) return (CheckBox) box.getChildAt(i);
        }
        // No box with that label fails the test with the label as the message.
        throw new AssertionError(seat);
    }

    @Test
    public void theHostLocksAFreeSeatAndUnlockingFreesIt() throws Exception {
        LiveOnActivity live = enterOwnRoomAsMilo();
        // The lock overlay view of seat 3 is read once, then watched across both switches.
        View lock = LiveOnActivityViewerTest.seat(live, 3).findViewById(R.id.fl_lockmike_layout);
        // Ticking seat 3's box locks it, and the overlay becomes visible.
        seatSwitch(live, "3").performClick();
        StandIn.await(() -> lock.getVisibility() == View.VISIBLE);

        CheckBox seat3 = seatSwitch(live, "3"); // the dialog starts from the room's locked seats
        assertTrue(seat3.isChecked());
        // Unticking the box unlocks the seat; the overlay hides, and the seat's name goes back to
        // the hila_free label.
        seat3.performClick();
        StandIn.await(() -> lock.getVisibility() != View.VISIBLE);
        assertEquals(live.getString(R.string.hila_free), LiveOnActivityViewerTest.seat(live, 3).getTvName().getText().toString());
    }

    @Test
    public void theHostClosesTheirRoomAndItShowsClosedInTheirListAndToViewers() throws Exception {
        LiveOnActivity live = goLiveAsAna();
        live.onBackPressed(); // the host leaving closes the room
        // Confirms the close dialog that the back press opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_sure).performClick();
        StandIn.await(live::isFinishing);

        MyRoomActivity rooms = Robolectric.buildActivity(MyRoomActivity.class).setup().get();
        RecyclerView list = rooms.findViewById(R.id.my_room_list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2); // her own, then Milo's that she manages
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Ana's own closed room shows its shade, while Milo's room, which she manages, does not.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_room_shade).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_room_shade).getVisibility());

        UserLoginInfo.getInstance().setUid(10001); // a viewer
        UserLoginInfo.getInstance().setToken("tok10001");
        // Entering the closed room as viewer 10001 must bring up a "This room is closed" toast.
        LiveOnActivityViewerTest.enterRoom("10003");
        StandIn.await(() -> "This room is closed".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
