/*
 * Opens the room's dialogs and the VIP entrance view in a bare Robolectric activity, then checks
 * what each one shows, which controls close it and what it reports. Recording listeners from
 * calls.of and the test lambdas all write into the one calls log, so each test's last assertion
 * checks the exact order of the events it caused. The main looper is idled wherever a dialog binds
 * its buttons after its window attaches, and wherever entrance animations advance on the clock.
 */
package com.zenroro.club.sv.live.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.Calls;
import com.zenroro.club.sv.live.ui.live.view.AnimData;
import com.zenroro.club.sv.live.ui.live.view.AnimType;
import com.zenroro.club.sv.live.ui.live.view.LiveVipWelcomeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenroro.club.sv.live.pk.view.PkIntroDialog;
import com.zenroro.club.sv.live.ui.dialogs.FollowRoomDialog;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.zenroro.club.sv.protocols.PkInfoBean;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import stubs.server.StandInServer;

/** The room's small dialogs, each opened the way the room or the prepare screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class RoomDialogsTest {
    /**
     * JUnit creates a new test object for each test method, so every test starts with an empty
     * log.
     */
    final Calls calls = new Calls();
    Activity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // The activity is built only after StandIn is started and given its saved login, so every
        // dialog opens over the same state.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theFollowPromptNamesTheHostAndReportsOkOrCancel() {
        // Gson's default lenient reading accepts the unquoted keys and single quotes, and only uid
        // and nickname are set.
        RoomUserInfo host = new Gson().fromJson("{uid:'20002',nickname:'Milo'}", RoomUserInfo.class);
        LiveUserFollowDialog prompt = new LiveUserFollowDialog(activity, calls.of(SeatStateListener.class, 0), host);
        prompt.show();
        assertEquals("Milo", ((TextView) prompt.findViewById(R.id.tv_user_name)).getText().toString());
        prompt.findViewById(R.id.ok_btn).performClick();
        assertFalse(prompt.isShowing());
        // This second prompt is never shown; its cancel view is clicked straight away. Together,
        // the two clicks must record exactly onUserRemoved with the host and then onDismiss with
        // no arguments.
        new LiveUserFollowDialog(activity, calls.of(SeatStateListener.class, 0), host).findViewById(R.id.cancel_action).performClick();
        // The expected entry is built from the host's own toString, so it matches whatever
        // RoomUserInfo prints.
        assertEquals(Arrays.asList("onUserRemoved[" + host + "]", "onDismiss[]"), calls);
    }

    @Test
    public void theFollowRoomDialogFollowsAndCloses() {
        FollowRoomDialog dialog = new FollowRoomDialog(activity, null, "Milo's room", v -> calls.add("follow"));
        dialog.show();
        // The views are reached by position under android.R.id.content: child 1 holds the room
        // name and child 2 is the follow button, so reordering that layout breaks this test.
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Milo's room", ((TextView) box.getChildAt(1)).getText().toString());
        box.getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("follow"), calls);
    }

    @Test
    public void theCoverTipOnlyClosesThroughOkWhichOpensThePicker() {
        CoverTipDialog tip = new CoverTipDialog(activity);
        tip.show();
        shadowOf(Looper.getMainLooper()).idle(); // the OK button is bound once the window is attached
        tip.findViewById(R.id.bt_tip_ok).performClick();
        assertFalse(tip.isShowing()); // no callback: OK still closes it
        // The same instance is shown again, and the looper is idled again before the second click,
        // just as after the first show.
        tip.show();
        shadowOf(Looper.getMainLooper()).idle();
        // calls.add runs for its side effect, and the ternary returns null on either branch, so
        // the lambda yields a value where the callback expects one.
        tip.setCallback(() -> calls.add("picker") ? null : null);
        tip.findViewById(R.id.bt_tip_ok).performClick();
        assertFalse(tip.isShowing());
        assertEquals(Arrays.asList("picker"), calls);
    }

    @Test
    public void theCoverIntroRemembersDoNotShowAgain() {
        LiveCoverDialog intro = new LiveCoverDialog(activity);
        intro.show();
        ((CheckBox) intro.findViewById(R.id.dialog_cover_checkbox)).setChecked(true);
        // Ticking the box writes live_cover into the session settings before any button is
        // pressed. With a default of false, a missing key fails this check.
        assertTrue(UserSession.getInstance().getSettings().getBoolean("live_cover", false));
        intro.findViewById(R.id.method_colse).performClick();
        assertFalse(intro.isShowing());
    }

    @Test
    public void thePkIntroShowsTheRulesPagesOneTabAtATime() {
        PkInfoBean pk = new PkInfoBean();
        pk.setHow_to_play_doc("http://127.0.0.1/pk/how");
        pk.setPenalty_doc("http://127.0.0.1/pk/penalty");
        // The doc URLs go into the synced config before the dialog is built, and both web views
        // load them as soon as the dialog shows.
        UserSession.getInstance().getSyncConfig().setPk_info(pk);
        PkIntroDialog intro = new PkIntroDialog(activity);
        intro.show();
        WebView rules = intro.findViewById(R.id.dialog_room_pk_webview1), penalty = intro.findViewById(R.id.dialog_room_pk_webview2);
        assertEquals("http://127.0.0.1/pk/how", shadowOf(rules).getLastLoadedUrl());
        assertEquals("http://127.0.0.1/pk/penalty", shadowOf(penalty).getLastLoadedUrl());
        // Both pages were loaded up front, so switching to tab 2 only swaps visibility: rules
        // become GONE and penalty VISIBLE.
        intro.findViewById(R.id.dialog_room_pk_tab2).performClick();
        assertEquals(View.GONE, rules.getVisibility());
        assertEquals(View.VISIBLE, penalty.getVisibility());
        intro.findViewById(R.id.dialog_close).performClick();
        assertFalse(intro.isShowing());
    }

    @Test
    public void vipEntrancesPlayOneAfterAnotherAndABadOneIsSkipped() throws Exception {
        // StandIn's server serves the stubs data folder, and the port it returns forms a working
        // art URL for the two good entrances.
        String art = "http://127.0.0.1:" + StandInServer.start(new File("stubs/server/data")) + "/cdn/gift/rose.png";
        LiveVipWelcomeView vip = new LiveVipWelcomeView(activity);
        activity.setContentView(vip);
        shadowOf(Looper.getMainLooper()).idle();
        SVGAImageView svga = vip.findViewById(R.id.wel_gift_svga);
        // An entrance whose URL cannot load leaves the view idle at once when nothing else is
        // queued.
        vip.enqueue(new AnimData("501", "not a url", AnimType.SVG));
        assertFalse(vip.isBusy());
        vip.enqueue(new AnimData("502", art, AnimType.SVG));
        vip.enqueue(new AnimData("503", art, AnimType.SVG));
        HomeTestServer.waitFor(svga::isAnimating);
        // The first entrance's drawable is kept so the next wait can tell the second entrance
        // apart by a different drawable object.
        Object first = svga.getDrawable();
        // 1100 ms of main-looper time is enough to move past the first entrance. The second one
        // then has to start animating with a new drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        HomeTestServer.waitFor(() -> svga.isAnimating() && svga.getDrawable() != first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After another 1100 ms, the queued entrances are used up and the view reports that it is
        // not busy.
        assertFalse(vip.isBusy());
    }
}
