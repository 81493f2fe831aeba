/*
 * Checks RealtimeTransTip on a plain Activity after a StandIn login. The first call for account
 * 10002 shows a RealtimeTransDialog. A second call for the same account, made after
 * ShadowDialog.reset clears the record, shows nothing. Ticking the checkbox and pressing OK
 * dismisses the tip and starts MsgChatSettingActivity with the account in its extra. After that,
 * even a different account gets no tip.
 */
package com.zenroro.club.sv.msg.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.beltetix.hila.R;
import com.zenroro.club.sv.core.ui.realtime.RealtimeTransTip;
import com.zenroro.club.sv.msg.activity.MsgChatSettingActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The translation tip shows once per chat; OK leads to the chat's settings, "don't show" stops it everywhere. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeTransDialogTest {
    @Test
    public void tipOncePerChatUntilTurnedOff() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RealtimeTransTip.showRealtimeTransTip(activity, "10002");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof RealtimeTransDialog && tip.isShowing());
        // Clears Robolectric's record of dialogs, so a null latest dialog afterwards proves the
        // second call showed none rather than finding the first one again.
        ShadowDialog.reset();
        RealtimeTransTip.showRealtimeTransTip(activity, "10002");
        assertNull(ShadowDialog.getLatestDialog());

        // The checkbox is ticked before OK, and the final call for 10003 depends on that choice
        // being stored.
        tip.findViewById(R.id.dialog_realtime_trans_checkbox).performClick();
        tip.findViewById(R.id.dialog_realtime_trans_ok).performClick();
        assertFalse(tip.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgChatSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("10002", settings.getStringExtra("account"));
        // The record is still empty from the reset, so null here means no new tip was shown for a
        // chat that had never had one.
        RealtimeTransTip.showRealtimeTransTip(activity, "10003");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
