/*
 * Robolectric tests of LivePrepareActivity, where a host names the room and picks a cover before
 * going live, and of the cover screen it opens. The tests reach it through Navigator's "app_live"
 * jump or build it directly, wait until the server's status fills the name field, then tap the
 * cover, random-name and go-live controls and check the intents started. Some tests log in as uid
 * 10002 or point HomeTestServer at an unreachable address to change what the server answers. One
 * test follows the title into MyRoomActivity and a new prepare screen to show that the server kept
 * it.
 */
package com.zenroro.club.sv.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.zenroro.club.sv.bean.live.FTReplaceLiveCoverActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.newhila.ui.home.myroom.MyRoomActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LivePrepareActivityTest {

    /** A finger on the prepare screen where the view shows. */
    static void tap(Activity activity, int id) {
        // The tap goes through the window's dispatch via OnScreen.tap, so it only reaches views
        // that show on screen.
        OnScreen.tap(activity.getWindow().getDecorView(), activity.findViewById(id));
    }

    /** The prepare screen offers the asking host's own room (Milo's: its name and cover). */
    @Test
    public void preparesFromTheServerStatusAndStartsAnAudioRoom() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // Switching uid and token to 10002's makes the prepare screen load that host's own room,
        // so its name and cover fill the form.
        UserLoginInfo.getInstance().setUid(10002);
        UserLoginInfo.getInstance().setToken("tok10002");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.dispatchJump(new WeakReference<>(home), "app_live", null);
        LivePrepareActivity prepare = Robolectric.buildActivity(LivePrepareActivity.class, StandIn.next(home)).setup().get();
        EditText name = prepare.findViewById(R.id.liveAudioPrePare_nameEdit);
        StandIn.await(() -> "Evening Music".equals(name.getText().toString()));

        tap(prepare, R.id.tolive_cover);
        Intent cover = StandIn.next(prepare);
        assertEquals(FTReplaceLiveCoverActivity.class.getName(), cover.getComponent().getClassName());
        assertTrue(cover.getStringExtra("live_cover_url").endsWith("/cdn/avatar/blue.png"));
        // Before any change the cover screen gets state 0 with the room's current cover URL.
        assertEquals(0, cover.getIntExtra("live_cover_state", -1));
        // The cover screen's answer is given as a returned result: a local path with state 2. The
        // next tap must pass that path on as the cover URL, so the prepare screen keeps what came
        // back.
        shadowOf(prepare).receiveResult(cover, Activity.RESULT_OK,
                new Intent().putExtra("live_cover_path", "/sdcard/new-cover.png").putExtra("live_cover_state", 2));
        tap(prepare, R.id.tolive_cover);
        assertEquals("/sdcard/new-cover.png", StandIn.next(prepare).getStringExtra("live_cover_url"));

        tap(prepare, R.id.liveAudioPrePare_random);
        // The random button puts in one of the two names the test server offers.
        assertTrue(name.getText().toString().matches("Late night chat|Guitar hour"));

        tap(prepare, R.id.tolive_btn);
        Intent live = StandIn.next(prepare);
        assertEquals(LiveOnActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getBooleanExtra("create-room", false));
        assertEquals(2, live.getIntExtra("room_live_type", 0));
        // Going live starts the room with create-room set and live type 2, and the prepare screen
        // finishes.
        assertTrue(prepare.isFinishing());
    }

    @Test
    public void withoutTheServerItToastsAndABlankTitleStartsNothing() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // Nothing listens on port 1 of the loopback address, so the status request fails and the
        // screen toasts fail_to_net.
        HomeTestServer.use("http://127.0.0.1:1");
        LivePrepareActivity prepare = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        StandIn.await(() -> prepare.getString(R.string.fail_to_net).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) prepare.findViewById(R.id.liveAudioPrePare_nameEdit)).setText("   ");
        // The go button is enabled by hand so the tap reaches the title check despite the failed
        // load.
        prepare.findViewById(R.id.tolive_btn).setEnabled(true);
        tap(prepare, R.id.tolive_btn);
        StandIn.await(() -> prepare.getString(R.string.part_title_not_null).equals(ShadowToast.getTextOfLatestToast()));
        // A title of only spaces counts as blank: it toasts part_title_not_null and no activity is
        // started.
        assertNull(shadowOf(prepare).getNextStartedActivity());
    }

    /** A new cover is uploaded and goes under review: the prepare screen opens the cover screen so next time. */
    @Test
    public void aNewCoverIsUploadedAndKeptUnderReview() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        File picture = File.createTempFile("cover", ".png");
        // The picture is a temp file of three bytes; only its path is passed to the cover screen,
        // as the image editor's result.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        FTReplaceLiveCoverActivity cover = Robolectric.buildActivity(FTReplaceLiveCoverActivity.class).setup().get();
        Intent edited = new Intent(cover, EditImageActivity.class);
        // The editor is started for result with the cover screen's request code, so the result
        // given next is routed as an edited image.
        cover.startActivityForResult(edited, FTReplaceLiveCoverActivity.ACTION_REQUEST_EDITIMAGE);
        shadowOf(cover).receiveResult(edited, Activity.RESULT_OK, new Intent().putExtra("file_path", picture.getPath()));
        cover.findViewById(R.id.yes_btn).performClick();
        StandIn.await(cover::isFinishing);
        // After the upload the cover screen finishes with state 1 in its result.
        assertEquals(1, shadowOf(cover).getResultIntent().getIntExtra("live_cover_state", -1));

        LivePrepareActivity prepare = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        StandIn.await(() -> !((EditText) prepare.findViewById(R.id.liveAudioPrePare_nameEdit)).getText().toString().isEmpty());
        tap(prepare, R.id.tolive_cover);
        Intent again = StandIn.next(prepare);
        // A new prepare screen reads the cover state from the server, so it still passes state 1
        // and an uploaded URL to the cover screen.
        assertEquals(1, again.getIntExtra("live_cover_state", -1));
        assertTrue(again.getStringExtra("live_cover_url").contains("/cdn/upload/"));
    }

    @Test
    public void theTitleGivenWhenGoingLiveNamesTheHostsRoom() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        LivePrepareActivity prepare = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        EditText name = prepare.findViewById(R.id.liveAudioPrePare_nameEdit);
        // Going live with a new title must rename the room on the server, as the room list and a
        // second prepare screen then show.
        StandIn.await(() -> "Tess Tester".equals(name.getText().toString())); // a room not named yet: its host's name
        name.setText("Night owls");
        tap(prepare, R.id.tolive_btn);
        StandIn.next(prepare);

        MyRoomActivity rooms = Robolectric.buildActivity(MyRoomActivity.class).setup().get();
        RecyclerView list = rooms.findViewById(R.id.my_room_list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        // Measure and layout run inside the await so that the first row exists and shows the
        // newest name once the list has loaded.
        StandIn.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return "Night owls".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.item_room_name)).getText());
        });
        LivePrepareActivity again = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        EditText title = again.findViewById(R.id.liveAudioPrePare_nameEdit);
        StandIn.await(() -> "Night owls".equals(title.getText().toString()));
    }
}
