/*
 * The stranger card test logs in and opens the card for receiver 10003. It waits for the session's
 * coin balance, then types a message and sends it. It expects the card to finish with RESULT_OK
 * and the IM client's first recent contact to be 10003 holding that text.
 */
package com.zenroro.club.sv.msg.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stranger card sends its first message once the server allows it, then closes. */
@RunWith(RobolectricTestRunner.class)
public class IMStrangerCardMsgActivityTest {
    @Test
    public void firstMessageIsCheckedSentAndCloses() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        IMStrangerCardMsgActivity card = Robolectric.buildActivity(IMStrangerCardMsgActivity.class, new Intent()
                .putExtra("receiverId", "10003").putExtra("nickname", "Ana Reyes")).setup().get();
        // 1000 coins is the balance the test server gives; waiting for it means the account has
        // loaded before the send.
        HomeTestServer.waitFor(() -> UserSession.getInstance().getCoin() == 1000);

        ((EditText) card.findViewById(R.id.editTextMessage)).setText("Hi Ana!");
        card.findViewById(R.id.buttonSendMessage).performClick();
        HomeTestServer.waitFor(card::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        // The first recent contact is expected to be this chat, the only one sent to in the test.
        RecentContact sent = NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0);
        assertEquals("10003", sent.getContactId());
        assertEquals("Hi Ana!", sent.getContent());
    }
}
