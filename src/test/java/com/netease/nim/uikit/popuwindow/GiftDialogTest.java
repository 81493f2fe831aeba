/*
 * Drives the gift dialog of a P2PMessageActivity chat, opened through
 * P2PMessageActivityTest.openChat with a different peer in each test, and reads the dialogs it
 * opens through ShadowDialog.getLatestDialog. Each test taps the chat's gift button, then waits
 * with HomeTestServer.waitFor for data that arrives later (gift list, coins, bag cards) before
 * clicking grid items. A GridView only has child views after a measure and layout, so the views
 * are laid out by hand first. find searches a view tree depth-first for the first view of a type.
 * bagOf switches the dialog to its bag page and returns that page's grid once it holds three
 * cards.
 */
package com.netease.nim.uikit.popuwindow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.netease.nim.uikit.impl.cache.GiftCache;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.gift.view.BackpackGetDialog;
import com.zenroro.club.sv.gift.view.GiftUnlockDialog;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.msg.activity.AVChatBeautySettingsActivity;
import com.zenroro.club.sv.room.view.gift.GiftConfirmDialog;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat's gift dialog shows the wallet and its first-recharge banner; a confirmed gift is paid
 * on the server and the balance follows; a video card from the bag calls the chat's peer; a locked gift
 * of the bag is unlocked for its coins.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {
    @Test
    public void confirmedGiftIsPaidAndBalanceFollows() throws Exception {
        P2PMessageActivity chat = P2PMessageActivityTest.openChat("10004");
        // The test waits for GiftCache to hold a gift list before it opens the dialog.
        HomeTestServer.waitFor(() -> GiftCache.getInstance().getGiftList() != null);
        chat.findViewById(R.id.im_bottom_gift_btn).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        TextView coin = gifts.findViewById(R.id.im_gift_bottom_coin);
        View banner = gifts.findViewById(R.id.iv_gift_dialog_image);
        HomeTestServer.waitFor(() -> banner.getVisibility() == View.VISIBLE); // once its picture has loaded
        View decor = gifts.getWindow().getDecorView();
        HomeTestServer.waitFor(() -> "1000".equals(coin.getText().toString()) && find(decor, GridView.class) != null); // the account's coins
        // Views in a Robolectric dialog have no size until they are measured and laid out. Laying
        // the decor out at 1080 by 2000 makes the grid create its child views, so getChildAt(0) is
        // not null.
        decor.measure(0, 0);
        decor.layout(0, 0, 1080, 2000);
        GridView grid = find(decor, GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0); // Rose, 10 coins
        // Clicking a gift opens a confirmation rather than paying at once.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // After this check the next line clicks the third child (index 2) of the first
        // LinearLayout found in the confirm dialog, so a change to that layout's child order
        // changes which view is clicked.
        assertTrue(confirm instanceof GiftConfirmDialog);
        ((ViewGroup) find(confirm.getWindow().getDecorView(), LinearLayout.class)).getChildAt(2).performClick();
        HomeTestServer.waitFor(() -> "990".equals(coin.getText().toString())); // what the server left
    }

    @Test
    public void aVideoCardFromTheBagCallsTheChatsPeer() throws Exception {
        P2PMessageActivity chat = P2PMessageActivityTest.openChat("10013");
        UserLoginInfo.getInstance().setSex(2); // her first video call goes by the camera check
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GridView cards = bagOf(chat);
        cards.performItemClick(cards.getChildAt(2), 2, 0); // the video card
        // StandIn.next gives the intent the chat started next. Its touid must be the chat's peer
        // 10013, not the logged-in account.
        Intent check = StandIn.next(chat);
        assertEquals(AVChatBeautySettingsActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("10013", check.getStringExtra("touid"));
    }

    @Test
    public void aLockedGiftOfTheBagIsUnlockedForItsCoins() throws Exception {
        P2PMessageActivity chat = P2PMessageActivityTest.openChat("10014");
        GridView cards = bagOf(chat);
        cards.performItemClick(cards.getChildAt(1), 1, 0); // the Star, locked
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof GiftUnlockDialog);
        TextView unlockButton = unlock.findViewById(R.id.tv_send_gift);
        HomeTestServer.waitFor(() -> "Unlock".equals(unlockButton.getText().toString())); // once shown
        unlockButton.performClick();
        // The unlock result dialog only appears after the request returns, so the latest dialog is
        // polled instead of read once.
        HomeTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BackpackGetDialog);
        assertTrue(HomeTestServer.act("/user/wallet", "uid", "10001", "token", "tok10001").contains("\"coin\":950")); // its 50 coins paid
    }

    /**
     * Pre-order depth-first search. It returns the view itself if it is an instance of the type,
     * otherwise the first match among its children in index order, otherwise null. A leaf that
     * does not match returns null straight away because the loop condition fails. Subclasses
     * count, so asking for LinearLayout can return a subclass of it.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The chat's gift dialog opened on its bag, once the bag's three cards show. */
    private static GridView bagOf(P2PMessageActivity chat) throws Exception {
        chat.findViewById(R.id.im_bottom_gift_btn).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        // Switches the dialog to its bag page before the pager is looked up.
        gifts.findViewById(R.id.im_backpack_bottom_menu).performClick();
        View bag = gifts.findViewById(R.id.im_backpack_bottom_viewPager);
        // Each poll measures and lays out the pager again at 1080 by 1000, because the page grids
        // get child views only through layout and the cards arrive later. The count of three is
        // what the callers' indexes 1 and 2 rely on.
        HomeTestServer.waitFor(() -> {
            bag.measure(0, 0);
            bag.layout(0, 0, 1080, 1000);
            return find(bag, GridView.class) != null && find(bag, GridView.class).getCount() == 3;
        });
        // The grid is looked up again after the wait, so it is the one that held three cards.
        return find(bag, GridView.class);
    }
}
