/*
 * Exercises RoomGiftDialog, the room's gift panel, against the server set up by StandIn.start,
 * with a saved login, room 501 and chat room 9501 placed in RoomInfoCache. The LiveRoomView handed
 * to the panel and to GiftSender comes from Calls, and count reads how often showGiftAnimation
 * appears in calls.names, which the tests treat as the number of gifts sent. openPanel waits until
 * the coin balance reads 1000 and the Rose grid is laid out before any test runs. grid, tap and
 * tab idle the main looper first so that pending layout and posted work have run. tap goes through
 * OnScreen, so the touch lands on whatever view lies on top at that point of the window.
 */
package com.zenroro.club.sv.gift.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.pay.activity.PayDialogActivity;
import com.zenroro.club.sv.room.Calls;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.room.view.gift.GiftConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The party room's gift panel: gifts and balance from the server, recipients, the coin confirmation. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {
    /**
     * JUnit builds a new test object for each method, so each test starts with an empty record of
     * calls.
     */
    final Calls calls = new Calls();
    AppCompatActivity activity;
    RoomGiftDialog dialog;

    @Before
    public void openPanel() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        RoomInfoCache.getInstance().setRoomid("501");
        RoomInfoCache.getInstance().setChatRoomid("9501");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveRoomView room = calls.of(LiveRoomView.class);
        GiftSender.getInstance().init(room, activity);
        dialog = new RoomGiftDialog(activity, 0, room);
        dialog.loadGifts();
        RoomUserInfo milo = new RoomUserInfo();
        milo.setUid("20002");
        dialog.setUsers(Collections.singletonList(milo)); // the one on a seat
        dialog.show();
        // Both parts of the panel fill from server answers, so the wait holds until the coins read
        // 1000 and a grid whose first gift is Rose is laid out.
        HomeTestServer.waitFor(() -> "1000".equals(dialog.coinText.getText().toString()) && grid("Rose") != null);
    }

    int count() {
        return Collections.frequency(calls.names, "showGiftAnimation");
    }

    /** The laid-out gift grid (of the panel's pages) whose first gift has that name. */
    RecyclerView grid(String first) {
        // Idling first lets queued layout passes run, so a grid that has just received data has
        // child views for find to accept.
        shadowOf(Looper.getMainLooper()).idle();
        return find(dialog.getWindow().getDecorView(), first);
    }

    /** A finger's tap on the panel's window where the view shows. */
    void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.tap(dialog.getWindow().getDecorView(), view);
    }

    /** A finger's tap on the panel's tab of that title. */
    void tab(String title) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text as a case-insensitive
        // substring, so the first match inside the menu layout is the one tapped.
        java.util.ArrayList<View> tabs = new java.util.ArrayList<>();
        dialog.findViewById(R.id.dialog_gift_menu_layout).findViewsWithText(tabs, title, View.FIND_VIEWS_WITH_TEXT);
        tap(tabs.get(0));
    }

    /**
     * Searches depth-first from v. A RecyclerView matches when its adapter is a GiftItemAdapter,
     * it has at least one laid-out child, and the name of its first data item equals first.
     * Otherwise the children are searched in order. Returns null when nothing matches, which the
     * waits rely on to keep polling.
     */
    static RecyclerView find(View v, String first) {
        RecyclerView.Adapter<?> a = v instanceof RecyclerView ? ((RecyclerView) v).getAdapter() : null;
        if (a instanceof GiftItemAdapter && ((RecyclerView) v).getChildCount() > 0
                && first.equals(((GiftItemAdapter) a).getData().get(0).getName())) return (RecyclerView) v;
        RecyclerView r = null;
        // Having r == null in the loop condition ends the loop at the first match, so the earliest
        // grid in view order wins.
        for (int i = 0; r == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            r = find(((ViewGroup) v).getChildAt(i), first);
        }
        return r;
    }

    @Test
    public void sendsTheCheckedGiftToTheSeatAfterTheCoinConfirmation() {
        RecyclerView grid = grid("Rose");
        // Rose's row shows its price followed by the app's coin word, here 10 coins.
        assertEquals("10" + activity.getString(R.string.app_coin), ((TextView) grid.getChildAt(0).findViewById(R.id.dialog_gift_item_desc)).getText().toString());
        grid.getChildAt(0).performClick();
        tap(dialog.findViewById(R.id.dialog_gift_send));

        // Because Rose costs coins, the send opens a separate confirmation dialog, and nothing has
        // been sent yet.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing() && confirm != dialog);
        assertEquals(0, count());
        // Child 1 of the confirmation's content root is taken as the checkbox and child 2 as the
        // confirm button; these indices depend on that layout.
        ViewGroup box = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        ((CheckBox) box.getChildAt(1)).setChecked(true); // "don't remind me"
        box.getChildAt(2).performClick();

        // Confirming sends exactly one gift.
        assertEquals(1, count());
        Object[] a = calls.first("showGiftAnimation"); // chat room, recipients, gift, count
        assertEquals("9501 20002 Rose 1", a[0] + " " + a[1] + " " + ((Gift) a[2]).getName() + " " + a[3]);

        // with the reminder turned off the next coin gift goes out at once
        tap(dialog.findViewById(R.id.dialog_gift_send));
        assertEquals(2, count());
        // No new dialog appeared: the latest is still the confirmation from earlier.
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void treasureAndBagPagesAndTheCoinButtonOpensRecharge() throws Exception {
        tab("Treasure");
        HomeTestServer.waitFor(() -> grid("Treasure Chest") != null);
        tab("Bag"); // the bag is loaded when its page opens
        // The bag is ready once its grid has three rows. The first row shows a count and the
        // second a remaining time.
        HomeTestServer.waitFor(() -> grid("Love Letter") != null && grid("Love Letter").getChildCount() == 3);
        RecyclerView bag = grid("Love Letter");
        assertEquals("×3", ((TextView) bag.getChildAt(0).findViewById(R.id.dialog_gift_item_desc)).getText().toString());
        assertEquals("2 days", ((TextView) bag.getChildAt(1).findViewById(R.id.dialog_gift_item_desc)).getText().toString());

        // The coin button starts PayActivity and passes the current balance of 1000 in the coin
        // extra.
        dialog.findViewById(R.id.dialog_gift_coin_btn).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1000L, pay.getLongExtra("coin", 0));
    }

    @Test
    public void aGiftDearerThanTheCoinsOpensTheRechargeDialogFirst() throws Exception {
        tab("Treasure");
        HomeTestServer.waitFor(() -> grid("Treasure Chest") != null);
        grid("Treasure Chest").getChildAt(1).performClick(); // Castle, 2000 coins; the account holds 1000
        // The gift needs 2000 coins and the account holds 1000, so sending starts
        // PayDialogActivity instead of a confirmation, and no gift goes out.
        tap(dialog.findViewById(R.id.dialog_gift_send));
        assertEquals(PayDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count());
    }

    @Test
    public void aLogoutBringsTheCoinConfirmationBack() {
        // The skip setting is written as false before the logout; after it, a coin gift must bring
        // up a GiftConfirmDialog and send nothing.
        GiftBalanceChecker.setConfirmSkipped(activity, false);
        LoginManager.getInstance().logout();
        grid("Rose").getChildAt(0).performClick();
        tap(dialog.findViewById(R.id.dialog_gift_send));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftConfirmDialog);
        assertEquals(0, count());
    }

    @Test
    public void withNoRecipientPickedNothingIsSent() throws Exception {
        grid("Rose").getChildAt(0).performClick();
        RecyclerView seats = dialog.findViewById(R.id.rv_gift_onwer_list);
        // After this click no recipient is picked, so the send below shows the
        // live_send_gift_empty_tips toast, opens no new dialog and records no send.
        seats.getChildAt(0).findViewById(R.id.appface_flag).performClick();
        tap(dialog.findViewById(R.id.dialog_gift_send));
        String tip = activity.getString(R.string.live_send_gift_empty_tips);
        HomeTestServer.waitFor(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(0, count());
    }

    @Test
    public void theEmptySeatsTipShowsOnlyWhenNobodySits() {
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.textView3).getVisibility());
        // With openPanel's one seated user, textView3 was invisible; setting an empty list and
        // showing the panel again makes it visible.
        dialog.setUsers(Collections.emptyList());
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textView3).getVisibility());
    }
}
