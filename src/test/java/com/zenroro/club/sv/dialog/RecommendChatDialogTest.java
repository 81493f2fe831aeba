/*
 * Exercises the recommend-chat dialog under Robolectric against the local HomeTestServer. It
 * covers three things: picking candidates and greeting them, how a card rebinds its picked state
 * when its holder is reused, and the static shouldShow gate, which depends on the user's sex and
 * on counters in PrefHelper. Before each test, setUp starts the server and builds a fresh dialog
 * over two HobbyInfo entries. Toasts arrive after the tap, so checks on their text go through
 * HomeTestServer.waitFor instead of reading the latest toast once.
 */
package com.zenroro.club.sv.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.find.adapter.ItemAdapter;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.protocols.HobbyInfo;
import com.zenroro.club.sv.util.PrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecommendChatDialogTest {
    /**
     * Rebuilt in setUp before every test, so a pick made in one test never carries into the next.
     */
    private RecommendChatDialog dialog;

    @Before
    public void setUp() throws Exception {
        // Started before the dialog is built, so any request the dialog makes is answered by the
        // local test server.
        HomeTestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two candidates, so the list has adapter positions 0 and 1; the tests below act on child
        // index 1.
        dialog = new RecommendChatDialog(activity, Arrays.asList(
                new HobbyInfo("", "20002", "Milo", 2, 25, "", "0", "music", ""),
                new HobbyInfo("", "20003", "Ana", 2, 24, "chess", "0", "", "")));
    }

    @After
    public void tearDown() {
        UserLoginInfo.setInstance(null); // the user's sex set here doesn't reach other tests
    }

    @Test
    public void greetsTheGirlsPicked() throws Exception {
        dialog.show();
        dialog.findViewById(R.id.tv_send).performClick(); // none picked: a hint, the dialog stays
        String hint = RuntimeEnvironment.getApplication().getString(R.string.please_choose_chat_girl);
        // The hint toast is not there the instant the click returns, so waitFor polls until the
        // latest toast equals the please_choose_chat_girl string.
        HomeTestServer.waitFor(() -> hint.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out; a 1080x1920 box
        // holds both cards, so getChildAt(1) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Picks the second card; with one pick, the send tap dismisses the dialog at once, which
        // is checked right away, while the success toast still needs waiting for.
        list.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_send).performClick();
        assertFalse(dialog.isShowing());
        HomeTestServer.waitFor(() -> "Your greeting was sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A card picked, its holder reused for the other girl: that card shows her own, unpicked, state. */
    @Test
    public void aReusedCardShowsItsOwnGirlsCheck() throws Exception {
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        // Takes the holder that shows the picked card, then binds it by hand to position 0, as
        // recycling would; its check view must then reflect position 0's unpicked state, not the
        // tap made on position 1.
        ItemAdapter.ItemHolder holder = (ItemAdapter.ItemHolder) list.getChildViewHolder(list.getChildAt(1));
        ((ItemAdapter) list.getAdapter()).onBindViewHolder(holder, 0);
        assertFalse(holder.itemView.findViewById(R.id.iv_check).isSelected());
    }

    @Test
    public void showsToMenOnceADayAndRestsAWeekAfterThreeCloses() throws Exception {
        // The same settings store that shouldShow and markShownToday read and write, so values put
        // here steer the gate directly.
        PrefHelper prefs = UserSession.getInstance().getSettings();
        // With sex 2 the gate stays shut; after switching to sex 1 it opens, because nothing has
        // marked the dialog shown yet.
        UserLoginInfo.getInstance().setSex(2);
        assertFalse(RecommendChatDialog.shouldShow());
        UserLoginInfo.getInstance().setSex(1);
        assertTrue(RecommendChatDialog.shouldShow());

        dialog.show();
        dialog.findViewById(R.id.dialog_close).performClick();
        HomeTestServer.waitFor(() -> prefs.getInt2("home_chart_dialog_close", 0) == 1); // a close counted
        assertFalse(RecommendChatDialog.shouldShow()); // shown today

        // Clears the show-time key, sets the close count to three, then marks today as shown; with
        // three closes counted, the gate stays shut.
        prefs.putLong("pref_k_rec_chat_show_time", 0L);
        prefs.putInt("home_chart_dialog_close", 3);
        RecommendChatDialog.markShownToday();
        assertFalse(RecommendChatDialog.shouldShow());
        // Backdates rec_chat_show by 8*24*3600*1000 = 691,200,000 ms, eight days, which is more
        // than a week; shouldShow then opens again and the close count reads back as 0.
        prefs.putLong("rec_chat_show", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        assertTrue(RecommendChatDialog.shouldShow());
        assertEquals(0, prefs.getInt2("home_chart_dialog_close", 0));
    }
}
