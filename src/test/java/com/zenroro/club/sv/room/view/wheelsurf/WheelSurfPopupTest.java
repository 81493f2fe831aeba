/*
 * Drives WheelSurfPopup against HomeTestServer. Before each test it starts the server with a saved
 * login of 1000 coins and sets room 501. It shows the popup at the bottom of a new activity and
 * waits for the coin label to read 1000. One test spins ten times through the price tip, waits for
 * the balance to drop to 800 and checks every awarded prize against the twelve wheel cells. Others
 * check that a prizeless draw still reaches the award dialog and frees the panel, and that a
 * hundred spins beyond the balance lead to PayActivity with no charge.
 */
package com.zenroro.club.sv.room.view.wheelsurf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The room's wheel: prizes and price from the server, spins after the price tips, the award drawn from the wheel. */
@RunWith(RobolectricTestRunner.class)
public class WheelSurfPopupTest {

    /**
     * These are set in openWheel before each test: the host activity, the popup's content view and
     * its coin label.
     */
    AppCompatActivity activity;
    View v;
    TextView coin;

    @Before
    public void openWheel() throws Exception {
        StandIn.start();
        StandIn.savedLogin(); // 1000 coins
        RoomInfoCache.getInstance().setRoomid("501");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WheelSurfPopup popup = new WheelSurfPopup(activity, "room");
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        v = popup.getContentView();
        coin = v.findViewById(R.id.dialog_wheel_surf_coin_num);
        // Tests begin only once the label shows the 1000 coins of the saved login, so later
        // balance checks start from a known value.
        HomeTestServer.waitFor(() -> "1000".equals(coin.getText().toString()));
    }

    void spin() {
        // A lone ACTION_UP at (0,0) is sent straight to the button's onTouchEvent, with no
        // ACTION_DOWN before it.
        v.findViewById(R.id.dialog_wheel_surf_panel_btn).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void tenSpinsAfterThePriceTipsAwardTenPrizesOfTheWheel() throws Exception {
        // The price text and the first cell's gift id both come from the server's wheel data.
        assertEquals("20 coins a spin", ((TextView) v.findViewById(R.id.dialog_wheel_surf_price)).getText().toString());
        assertEquals(100, ((WheelSurfItemView) v.findViewById(R.id.wheel_surf_item1)).getGiftId());
        Set<String> wheel = new HashSet<>();
        // Cells are found by name, wheel_surf_item1 to wheel_surf_item12. Each label gets " x 1"
        // appended so it matches an award row's text for one prize.
        for (int i = 1; i <= 12; i++) {
            View cell = v.findViewById(activity.getResources().getIdentifier("wheel_surf_item" + i, "id", activity.getPackageName()));
            wheel.add(((TextView) cell.findViewById(R.id.wheel_surf_item_text)).getText() + " x 1");
        }

        v.findViewById(R.id.dialog_wheel_surf_type2).performClick(); // 10 x 20 coins
        spin();
        // The spin waits behind this tip dialog, which must be the newest dialog shown.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof WheelSurfTipsDialog);
        ((CheckBox) tips.findViewById(R.id.dialog_wheel_surf_tips_checkbox)).setChecked(true);
        tips.findViewById(R.id.dialog_wheel_surf_tips_btn).performClick();
        assertTrue(GiftBalanceChecker.isTipsDisabled(activity)); // "don't ask again"

        // 10 spins at 20 coins cost 200, so the label goes from 1000 to 800 once the draw is paid.
        HomeTestServer.waitFor(() -> "800".equals(coin.getText().toString()));
        // The loop allows up to 600 steps of 100 ms of looper time. The real 20 ms sleep gives
        // work off the main thread time to post back between steps.
        for (int i = 0; i < 600 && !(ShadowDialog.getLatestDialog() instanceof WheelSurfAwardDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the wheel slows down to the prize
            Thread.sleep(20);
        }
        Dialog award = ShadowDialog.getLatestDialog();
        assertTrue(award instanceof WheelSurfAwardDialog);
        RecyclerView prizes = award.findViewById(R.id.dialog_wheel_surf_award_list);
        assertEquals(10, prizes.getAdapter().getItemCount()); // drawn from the wheel's own list
        // The RecyclerView is measured and laid out by hand, 1080 by 4000 px, so its rows exist as
        // children that can be read.
        prizes.measure(0, 0);
        prizes.layout(0, 0, 1080, 4000);
        for (int i = 0; i < prizes.getChildCount(); i++) {
            String prize = ((TextView) prizes.getChildAt(i).findViewById(R.id.dialog_wheel_surf_award_item_name)).getText().toString();
            // The failing prize name is passed as the assertion message.
            assertTrue(prize, wheel.contains(prize));
        }
    }

    @Test
    public void aDrawWithNoPrizeStopsTheWheelOnTheSorryScreen() throws Exception {
        WheelSurfPanelView panel = v.findViewById(R.id.dialog_wheel_surf_panel);
        // The panel is spun directly, with no button tap and no tip dialog.
        panel.start5();
        panel.showResult(null, 0); // the server's draw came back without a prize
        for (int i = 0; i < 600 && !(ShadowDialog.getLatestDialog() instanceof WheelSurfAwardDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof WheelSurfAwardDialog);
        assertFalse(panel.isBusy()); // the wheel can be spun again and the popup closed
    }

    @Test
    public void tooFewCoinsForAHundredSpinsOffersRecharge() throws Exception {
        v.findViewById(R.id.dialog_wheel_surf_type3).performClick(); // 100 x 20 coins
        GiftBalanceChecker.disableTips(activity);
        spin();
        // 100 spins at 20 coins is 2000, more than the 1000 held, so a CommonDialog comes up
        // instead of a spin.
        HomeTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The balance label is still 1000, so nothing was charged for the refused spins.
        assertEquals("1000", coin.getText().toString());
    }
}
