package com.zenroro.club.sv.allmsg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.msg.activity.OfficialMsgActivity;
import com.zenroro.club.sv.msg.activity.RecommendStrangersActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messages tab lists the conversations kept by IM with their unread counts; a tap opens them. */
@RunWith(RobolectricTestRunner.class)
public class AllMsgFragmentTest {

    /**
     * Builds the message in session "10001", the account both tests log in as, then replaces the
     * sender. The tests expect it to show as a conversation with that sender: receive("10002",
     * "hello") gives a row for 10002 whose content is "hello".
     */
    public static void receive(String from, String text) {
        IMMessage msg = MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, text);
        msg.setFromAccount(from);
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
    }

    @Test
    public void tabShowsConversationWithUnreadAndNewMessagesFollow() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // Login comes before any message is received and before the home screen is built, so the
        // tab's first load already holds three messages from two accounts.
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        receive("10002", "hello");
        receive("10002", "are you there?");
        receive("10003", "from a friend");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_msg).performClick();
        RecyclerView list = home.findViewById(R.id.lvMessages);

        // A row matches on its latest message's content, so "are you there?" finds the 10002
        // conversation only once its second message has been applied.
        HomeTestServer.waitFor(() -> row(list, "are you there?") != null);
        assertNull(row(list, "from a friend")); // friends are not in this list
        assertSame(row(list, "are you there?"), list.getChildAt(0)); // unread conversations first
        // Two messages from 10002 give an unread count of "2".
        assertEquals("2", ((TextView) row(list, "are you there?").findViewById(R.id.item_recent_contact_unread)).getText().toString());

        // A message arriving while the tab is shown must update the same conversation: its content
        // becomes the new text and its count goes from 2 to 3.
        receive("10002", "hi again");
        HomeTestServer.waitFor(() -> row(list, "hi again") != null);
        assertEquals("3", ((TextView) row(list, "hi again").findViewById(R.id.item_recent_contact_unread)).getText().toString());

        row(list, "hi again").performClick();
        // getNextStartedActivity removes the intent it returns, so each later call reads only the
        // activity the preceding tap started.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("account"));
        // The fixed entries match through their name text, since row also compares the name view.
        row(list, "Official msg").performClick();
        assertEquals(OfficialMsgActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        row(list, "Want to know people").performClick();
        assertEquals(RecommendStrangersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherAccountsMessageThroughTheServerShowsUnderTheirNameInTheTabAndInTheChat() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_msg).performClick();
        RecyclerView list = home.findViewById(R.id.lvMessages);
        // Waiting for a fixed entry first means the tab has finished loading, so the peer's row
        // can only come from a live update.
        HomeTestServer.waitFor(() -> row(list, "Official msg") != null); // the tab is shown, then the peer writes
        HomeTestServer.act("/standin/im/send", "from", "30051", "to", "10001", "text", "Hello, through the server");
        HomeTestServer.waitFor(() -> row(list, "Hello, through the server") != null);
        // Looking the row up by content and by name and getting the same view shows one row
        // carries both the message and the sender's display name rather than the bare account
        // 30051.
        assertSame(row(list, "Hello, through the server"), row(list, "Gwen Vale")); // the sender's name, from the server

        row(list, "Hello, through the server").performClick();
        // The intent the tap started is replayed into a real P2PMessageActivity so its title and
        // message list can be read.
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Gwen Vale", ((TextView) chat.findViewById(R.id.titlebar_title_tv)).getText().toString());
        HomeTestServer.waitFor(() -> P2PMessageActivityTest.texts(chat.findViewById(R.id.messageListView)).contains("Hello, through the server"));
    }

    /**
     * Returns the first laid-out row whose content or name text equals the argument, or null.
     * measure(0, 0) passes unspecified specs; the fixed 1080 by 4000 layout then makes the
     * RecyclerView bind rows for as many items as fit, so rows below that height are never found.
     * Each row must hold both text views, as neither lookup is null-checked.
     */
    static View row(RecyclerView list, String content) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (content.equals(((TextView) v.findViewById(R.id.item_recent_contact_content)).getText().toString())
                    || content.equals(((TextView) v.findViewById(R.id.item_recent_contact_name)).getText().toString())) {
                return v;
            }
        }
        return null;
    }
}
