/*
 * Opens each link-mic dialog with one host invite (timeout 10 s) parsed in setUp and one shared
 * recording SeatStateListener. It checks labels, the lapse time, and which listener call each
 * button makes. RoomInfoCache is set up first with room 20002, broadcaster 20002 and, where a test
 * needs one, a chat config. The expected lists show listener calls with their two boolean
 * arguments, in click order.
 */
package com.zenroro.club.sv.live.ui.dialogs.linkmic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.http.pay.ChatConfig;
import com.zenroro.club.sv.live.Calls;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;
import com.zenroro.club.sv.protocol.message.CustomAttachmentParser;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Link-mic dialogs as RoomLayerFragment.showApplyDialog opens them on the host's message (tips type 32). */
@RunWith(RobolectricTestRunner.class)
public class LinkMicDialogsTest {
    final Calls calls = new Calls();
    /**
     * All dialogs in one test share this listener, so their calls pile up in a single list.
     */
    final SeatStateListener room = calls.of(SeatStateListener.class, 0);
    Activity activity;
    SystemTipsAttachment invite;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomInfoCache.getInstance().setRoomid("20002");
        // The room's single broadcaster has the same uid as the invite's sender.
        RoomInfoCache.getInstance().setRoomBoradCastUser(Collections.singletonList(new Gson().fromJson("{uid:'20002'}", RoomUserInfo.class)));
        invite = (SystemTipsAttachment) new CustomAttachmentParser().parse(
                "{\"type\":32,\"data\":{\"uid\":\"20002\",\"nickname\":\"Milo\",\"timeout\":10,\"invite_auth\":1}}");
    }

    /**
     * Replaces the cached chat config before a dialog is built from it.
     */
    void chatConfig(String json) {
        RoomInfoCache.getInstance().setChatConfig(new Gson().fromJson(json, ChatConfig.class));
    }

    LinkMicDialog open(LinkMicDialog d) {
        // The listener is set before show, so clicks made right after opening reach it.
        d.setListener(room);
        d.show();
        return d;
    }

    @Test
    public void theHostsInviteIsAcceptedWithCameraAndMicOrLapsesAfterItsTimeout() {
        InviteDialog d = (InviteDialog) open(new InviteDialog(activity, LinkMicState.Apply, invite));
        // The refuse label is refuse plus the invite's timeout, "(10s)".
        assertEquals(activity.getString(R.string.refuse) + "(10s)", ((TextView) d.findViewById(R.id.dialog_lianmai_refuse)).getText().toString());
        d.findViewById(R.id.dialog_lianmai_accept).performClick();
        // Accepting records onMuteChanged with true, true and closes the dialog.
        assertEquals(Arrays.asList("onMuteChanged[true, true]"), calls);
        assertFalse(d.isShowing());

        LinkMicDialog late = open(new InviteDialog(activity, LinkMicState.Apply, invite));
        // After 5 s the 10-second invite is still open, and after 6 more (11 s) it has lapsed and
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(late.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(late.isShowing());
    }

    @Test
    public void refusingOrClosingTellsTheRoomWhoseInviteItWas() {
        InviteDialog d = (InviteDialog) open(new InviteDialog(activity, LinkMicState.Apply, invite));
        // Refusing the invite and closing the audio apply dialog each record onMessage with the
        // inviter 20002.
        d.findViewById(R.id.dialog_lianmai_refuse).performClick();
        ((AudioApplyDialog) open(new AudioApplyDialog(activity, LinkMicState.Accept, invite, 2)))
                .findViewById(R.id.dialog_lianmai_apply_close).performClick();
        assertEquals(Arrays.asList("onMessage[20002]", "onMessage[20002]"), calls);
    }

    @Test
    public void inAVideoPartyAManWithVideoLimitedJoinsByVoiceAWomanByVideo() {
        chatConfig("{chat_apply_type:1,video_limit:false,chat_apply_condition:'Level 5 and up'}");
        VideoApplyDialog man = (VideoApplyDialog) open(new VideoApplyDialog(activity, LinkMicState.Accept, invite, 1));
        // The chat config's chat_apply_condition text becomes the dialog's content line.
        assertEquals("Level 5 and up", ((TextView) man.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(activity.getString(R.string.dialog_invite_party), ((TextView) man.findViewById(R.id.tv_title)).getText().toString());
        // The three clicks record, in order: video with last argument 1, then video with 2, then
        // audio in the Apply state. That gives onMuteChanged with true, false, then onMuteChanged
        // with true, true, then onSeatStateChanged with true, false.
        man.findViewById(R.id.dialog_lianmai_apply_btn_video).performClick();
        ((VideoApplyDialog) open(new VideoApplyDialog(activity, LinkMicState.Accept, invite, 2)))
                .findViewById(R.id.dialog_lianmai_apply_btn_video).performClick();
        ((VideoApplyDialog) open(new VideoApplyDialog(activity, LinkMicState.Apply, invite, 2)))
                .findViewById(R.id.dialog_lianmai_apply_btn_audio).performClick();
        assertEquals(Arrays.asList("onMuteChanged[true, false]", "onMuteChanged[true, true]", "onSeatStateChanged[true, false]"), calls);
    }

    @Test
    public void theHostsRefusalOnlyShowsOk() {
        ApplyDialog d = (ApplyDialog) open(new ApplyDialog(activity, LinkMicState.Refuse));
        TextView ok = (TextView) d.findViewById(R.id.dialog_lianmai_apply_btn);
        assertEquals(activity.getString(R.string.ok), ok.getText().toString());
        // In the Refuse state the close control is not shown, so OK is the only way out.
        assertFalse(d.findViewById(R.id.dialog_lianmai_apply_close).isShown());
        ApplyDialog apply = (ApplyDialog) open(new ApplyDialog(activity, LinkMicState.Apply));
        // In the Apply state the same button records onSeatStateChanged with true, false.
        apply.findViewById(R.id.dialog_lianmai_apply_btn).performClick();
        assertEquals(Arrays.asList("onSeatStateChanged[true, false]"), calls);
    }
}
