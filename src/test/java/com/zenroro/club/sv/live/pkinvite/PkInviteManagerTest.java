package com.zenroro.club.sv.live.pkinvite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.Calls;
import com.zenroro.club.sv.live.pk.view.RoomPKLayoutTest;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.dialog.PkInviteDialog;
import com.zenroro.club.sv.live.view.seat.adapter.AudienceActionListener;
import com.zenroro.club.sv.protocol.message.CustomAttachmentParser;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Arrays;

/** PK invites as RoomLayerFragment handles them: the invite popup queue (PkInviteManager), the invite dialog and the start banner. */
@RunWith(RobolectricTestRunner.class)
public class PkInviteManagerTest {
    final Calls calls = new Calls();
    Activity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomInfoCache.getInstance().setRoomid("10001");
        RoomInfoCache.getInstance().setRoomState(RoomState.NORMAL);
    }

    /**
     * Builds an invite of the given message type from the given inviter. Every other field is
     * fixed, including nickname Milo and a 15-second timeout that the countdown checks depend on.
     * The cast fails if the parser returns another attachment class for that type.
     */
    static SystemTipsAttachment invite(int type, String uid) {
        return (SystemTipsAttachment) new CustomAttachmentParser().parse("{\"type\":" + type + ",\"data\":{\"uid\":\"" + uid
                + "\",\"nickname\":\"Milo\",\"pk_id\":\"77\",\"timeout\":15,\"sex\":2,\"age\":22,\"level\":3,\"invite_auth\":1}}");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The room's layer with the PK start banner's stub, as fragment_room_layer holds it. */
    FrameLayout roomLayer() {
        FrameLayout root = new FrameLayout(activity);
        ViewStub stub = new ViewStub(activity, R.layout.room_pk_start_timer_layout);
        // The stub gets the id under which the start banner's stub is looked up. Without it,
        // showStart has nothing to inflate into this root.
        stub.setId(R.id.room_pk_start_timer_viewstub);
        root.addView(stub);
        // The layer is put on screen so the popup and banner are attached to a live window.
        activity.setContentView(root);
        return root;
    }

    @Test
    public void anotherHostsPkInvitesQueueAndEachIsRefusedAcceptedOrLapses() {
        FrameLayout root = roomLayer();
        PkInviteManager invites = new PkInviteManager(root, new WeakReference<>(activity));
        // Two invites are queued before any is answered. Only one popup window is used, and the
        // second invite appears in it after the first is refused.
        invites.enqueueInvite(invite(40, "20002"));
        invites.enqueueInvite(invite(40, "20003"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.room_pk_content_item_refuse).performClick();
        assertTrue(popup.isShowing()); // the second invite
        popup.getContentView().findViewById(R.id.room_pk_content_item_accept).performClick();
        // Accepting the second invite closes the popup, because nothing else is queued.
        assertFalse(popup.isShowing());

        // The third invite reuses the same popup object read earlier.
        invites.enqueueInvite(invite(40, "20004"));
        // The timeout is 15 s: after 14 s the refuse label shows "(1s)", and after 2 more seconds
        // (16 s in all) the invite lapses and the popup closes.
        idle(14);
        assertEquals("(1s)", text(popup.getContentView(), R.id.room_pk_content_item_refuse_time));
        idle(2);
        assertFalse(popup.isShowing());
    }

    @Test
    public void anInviteDialogAcceptsOrRefusesTheInviterAndClosesWhenTimeRunsOut() {
        AudienceActionListener room = calls.of(AudienceActionListener.class, 0);
        PkInviteDialog dialog = new PkInviteDialog(activity, room);
        // showInvite fills the dialog before show, and the refuse label is wait plus the timeout,
        // here "(15s)".
        dialog.showInvite(invite(32, "20002"));
        dialog.show();
        assertEquals("Milo", text(dialog.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals(activity.getString(R.string.wait) + "(15s)", text(dialog.getWindow().getDecorView(), R.id.dialog_room_pk_invite_refuse_btn));
        dialog.findViewById(R.id.dialog_room_pk_invite_accept_btn).performClick();
        assertFalse(dialog.isShowing());
        // The same dialog instance is refilled for each new invite.
        dialog.showInvite(invite(32, "20003"));
        dialog.show();
        dialog.findViewById(R.id.dialog_room_pk_invite_refuse_btn).performClick();
        dialog.showInvite(invite(32, "20004"));
        dialog.show();
        // The third invite is left unanswered; 16 s passes its 15-second timeout, and the dialog
        // closes.
        idle(16);
        assertFalse(dialog.isShowing());
        // Accept records acceptApplication and refuse records onUidTapped, each with the inviter's
        // uid. The lapse records nothing.
        assertEquals(Arrays.asList("acceptApplication[20002]", "onUidTapped[20003]"), calls);
    }

    @Test
    public void anAcceptedPkOpensWithBothHostsAndACountdown() {
        FrameLayout root = roomLayer();
        PkInviteManager invites = new PkInviteManager(root, new WeakReference<>(activity));
        // START with ready_time:5 in place of fb_flg:1 gives a 5-second start countdown. The
        // lambda records "gone" when the banner ends.
        invites.showStart(new Gson().fromJson(RoomPKLayoutTest.START.replace("fb_flg:1", "ready_time:5"), RoomPKStartResponse.RoomPKStartData.class), () -> calls.add("gone"));
        assertEquals("Milo", text(root, R.id.dialog_room_pk_start_right_nickname));
        assertEquals(activity.getString(R.string.pk_start_countdown_time) + "5s", text(root, R.id.dialog_room_pk_start_timer));
        // 8 s passes the 5-second countdown, and the end callback must have run exactly once.
        idle(8);
        assertEquals(Arrays.asList("gone"), calls);
        // The banner is hidden through the parent of host_layout.
        assertEquals(View.GONE, ((View) root.findViewById(R.id.host_layout).getParent()).getVisibility());
    }
}
