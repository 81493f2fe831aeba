/*
 * Covers the black list and the withdrawal list, with SettingsBackend started before each test.
 * Blocking goes through the chat settings helpers from MsgChatSettingActivityTest and is checked
 * on the server. It is then undone from BlackListActivity by long press, popup and confirm. The
 * withdrawal screen loads three records and, on an idle scroll, a fourth, retrying the same page
 * after a network failure.
 */
package com.zenroro.club.sv.settings.activity;

import static org.junit.Assert.*;
import static com.zenroro.club.sv.msg.activity.MsgChatSettingActivityTest.serverHolds;
import static com.zenroro.club.sv.msg.activity.MsgChatSettingActivityTest.settingsSwitch;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.settings.SettingsBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void backend() throws Exception {
        SettingsBackend.start();
    }

    /** A user blocked in the chat settings is on the black list and shows blocked there; removed from the list, unblocked. */
    @Test
    public void aUserBlockedInTheChatSettingsIsListedUntilRemoved() throws Exception {
        // settingsSwitch takes user 10002, the black switch id and the expected state: off before
        // this click, then isblack 1 on the server and on in a fresh check.
        settingsSwitch("10002", R.id.chat_settings_black, false).performClick();
        serverHolds("10002", "isblack", 1);
        settingsSwitch("10002", R.id.chat_settings_black, true);
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.my_black_list);
        SettingsBackend.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.no_content).getVisibility());
        assertTrue(OnScreen.texts(activity).contains("Milo Brook"));
        // A long press on row 0 opens a popup. Its content view is tapped, and the dialog then
        // confirms the removal.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        SettingsBackend.waitFor(() -> list.getAdapter().getCount() == 0);
        // The chat switch reads off again, so removing the user from the list also unblocked them.
        settingsSwitch("10002", R.id.chat_settings_black, false);
    }

    @Test
    public void withdrawalsAreListed() throws Exception {
        PresentDetailActivity activity = Robolectric.buildActivity(PresentDetailActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.present_detail_list);
        // The sample data holds three withdrawals on the first page.
        SettingsBackend.waitFor(() -> list.getAdapter().getCount() == 3);
    }

    /** A next page that fails on the network is asked for again on the next scroll to the bottom, not skipped. */
    @Test
    public void aWithdrawalPageThatFailedComesWithTheNextScroll() throws Exception {
        PresentDetailActivity activity = Robolectric.buildActivity(PresentDetailActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.present_detail_list);
        SettingsBackend.waitFor(() -> list.getAdapter().getCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The host returned here is passed back to use() below to point the app at the working
        // server again.
        String host = DomainConfig.withApiHost("");
        HomeTestServer.use("http://127.0.0.1:1");
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        SettingsBackend.waitFor(() -> activity.getString(R.string.fail_to_net).equals(ShadowToast.getTextOfLatestToast()));
        HomeTestServer.use(host);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The page that failed is asked for again, so the count goes from 3 to 4 rather than
        // skipping it.
        SettingsBackend.waitFor(() -> list.getAdapter().getCount() == 4);
    }
}
