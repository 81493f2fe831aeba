/*
 * Exercises the shop screen end to end against HomeTestServer, with account 10001 logged in before
 * each test. The buy helper builds ShopActivity and waits for four tabs and three goods. It then
 * lays the list out so rows exist, taps a row's status button and then the Buy button in the
 * BuyGoodsDialog fragment. Tests then poll the fragment manager for the result dialogs by tag. The
 * tests that recreate the activity through its ActivityController fetch the fragment manager
 * again, because the old one belongs to the destroyed activity.
 */
package com.zenroro.club.sv.shopping.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.pay.activity.PayDialogActivity;
import com.zenroro.club.sv.shop.goods.BuyResultDialog;
import com.zenroro.club.sv.shopping.bean.ShopBuySuccessResponse;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    /**
     * Kept so that recreate() can be called; screen.get() returns the new activity after that.
     */
    ActivityController<ShopActivity> screen;
    ShopActivity activity;
    /**
     * This is the first activity's fragment manager only; after a recreate the tests fetch a fresh
     * one.
     */
    FragmentManager fm;

    @Before
    public void login() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
    }

    /** The shop lists its tabs and goods; Buy opens the goods dialog and Buy there sends the purchase. */
    void buy(int row) throws Exception {
        screen = Robolectric.buildActivity(ShopActivity.class).setup();
        activity = screen.get();
        fm = activity.getSupportFragmentManager();
        RecyclerView titles = activity.findViewById(R.id.shop_top_title_layout);
        // Tabs and goods arrive from the server asynchronously, so their counts are waited for
        // rather than read at once.
        HomeTestServer.waitFor(() -> titles.getAdapter().getItemCount() == 4);
        HomeTestServer.waitFor(() -> activity.findViewById(R.id.shop_list) != null
                && ((RecyclerView) activity.findViewById(R.id.shop_list)).getAdapter().getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.shop_list);
        // Rows exist only after a layout pass, so the list is measured exactly at 1080×1920 before
        // getChildAt(row) is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(row).findViewById(R.id.status_btn).performClick();
        // The dialog fragment is added asynchronously and its view is made later still, so both
        // are waited for before its Buy button is looked up.
        HomeTestServer.waitFor(() -> fm.findFragmentByTag("BuyGoodsDialog") != null && fm.findFragmentByTag("BuyGoodsDialog").getView() != null);
        fm.findFragmentByTag("BuyGoodsDialog").getView().findViewById(R.id.buy_goods).performClick();
    }

    /** The purchase shows what was bought, and its price is gone from the wallet. */
    @Test
    public void buyingShowsTheBoughtGoodsAndTheWalletPaysForThem() throws Exception {
        buy(1); // Rose frame, 500 coins of the account's 1000
        HomeTestServer.waitFor(() -> fm.findFragmentByTag("BuyGoodsSuccessDialog") != null
                && fm.findFragmentByTag("BuyGoodsSuccessDialog").getView() != null);
        // The goods dialog must be gone by the time the success dialog has its view.
        assertEquals(null, fm.findFragmentByTag("BuyGoodsDialog"));
        assertEquals("Rose frame", ((TextView) fm.findFragmentByTag("BuyGoodsSuccessDialog").getView().findViewById(R.id.goods_name)).getText().toString());
        // A separate wallet screen reads the balance from the server: 1000 minus the 500 price
        // leaves 500.
        PayActivity wallet = Robolectric.buildActivity(PayActivity.class).setup().get();
        HomeTestServer.waitFor(() -> "500".equals(((TextView) wallet.findViewById(R.id.wallet_coin_num)).getText().toString()));
    }

    /** The shop made again (after a rotation, say) still shows the purchase that was on screen. */
    @Test
    public void theBoughtGoodsStayShownWhenTheScreenIsMadeAgain() throws Exception {
        buy(1);
        HomeTestServer.waitFor(() -> fm.findFragmentByTag("BuyGoodsSuccessDialog") != null);
        // recreate destroys and rebuilds the activity, and the success dialog must come back from
        // saved state with the same goods name.
        screen.recreate();
        FragmentManager again = screen.get().getSupportFragmentManager();
        HomeTestServer.waitFor(() -> again.findFragmentByTag("BuyGoodsSuccessDialog") != null
                && again.findFragmentByTag("BuyGoodsSuccessDialog").getView() != null);
        assertEquals("Rose frame", ((TextView) again.findFragmentByTag("BuyGoodsSuccessDialog").getView().findViewById(R.id.goods_name)).getText().toString());
    }

    /** The shop made again (after a rotation, say) lists the goods of the tab it showed. */
    @Test
    public void theGoodsStayListedWhenTheScreenIsMadeAgain() throws Exception {
        screen = Robolectric.buildActivity(ShopActivity.class).setup();
        HomeTestServer.waitFor(() -> screen.get().findViewById(R.id.shop_list) != null
                && ((RecyclerView) screen.get().findViewById(R.id.shop_list)).getAdapter().getItemCount() == 3);
        screen.recreate();
        HomeTestServer.waitFor(() -> screen.get().findViewById(R.id.shop_list) != null
                && ((RecyclerView) screen.get().findViewById(R.id.shop_list)).getAdapter().getItemCount() == 3);
    }

    /** A user with fewer coins than the price is sent to recharge. */
    @Test
    public void tooFewCoinsOpensRecharge() throws Exception {
        // Switching the logged-in account before buy() makes the purchase go out as uid 10003.
        UserLoginInfo.getInstance().setUid(10003); // 50 coins
        UserLoginInfo.getInstance().setToken("tok10003");
        buy(0);
        // A started activity here means a recharge screen was opened instead of the success
        // dialog.
        HomeTestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PayDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, fm.findFragmentByTag("BuyGoodsSuccessDialog"));
    }

    /** Goods for points: too few points show where to earn them, over the still open goods dialog. */
    @Test
    public void tooFewPointsShowsWhereToEarnThem() throws Exception {
        buy(2);
        HomeTestServer.waitFor(() -> fm.findFragmentByTag("BuyInsufficientPointsDialog") != null);
        // The tip is added over the goods dialog rather than replacing it, so both tags are
        // present at once.
        assertNotNull(fm.findFragmentByTag("BuyGoodsDialog"));
        androidx.fragment.app.DialogFragment tip = (androidx.fragment.app.DialogFragment) fm.findFragmentByTag("BuyInsufficientPointsDialog");
        assertTrue(OnScreen.texts(tip.getDialog()).containsAll(java.util.Arrays.asList("Not enough points", "Cancel", "Ok")));
    }

    /** The points tip made again (after a rotation, say) still leads to where points are earned. */
    @Test
    public void thePointsTipStillLeadsToTasksWhenTheScreenIsMadeAgain() throws Exception {
        screen = Robolectric.buildActivity(ShopActivity.class).setup();
        // The dialog is built directly with a task link, without a purchase, so only its survival
        // across recreate is tested.
        ShopBuySuccessResponse.GoodsBean.BuyEntity toTasks = new ShopBuySuccessResponse.GoodsBean.BuyEntity(); // as the server's -52 answer
        toTasks.setUri_type("task");
        toTasks.setUri_param("");
        new BuyResultDialog(toTasks).show(screen.get().getSupportFragmentManager(), "BuyInsufficientPointsDialog");
        // Idling runs the pending fragment transaction, so the dialog is in the manager before
        // recreate saves state.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        FragmentManager again = screen.get().getSupportFragmentManager();
        HomeTestServer.waitFor(() -> again.findFragmentByTag("BuyInsufficientPointsDialog") != null
                && again.findFragmentByTag("BuyInsufficientPointsDialog").getView() != null);
        again.findFragmentByTag("BuyInsufficientPointsDialog").getView().findViewById(R.id.sure).performClick();
        // Pressing sure must start an activity whose extras carry the task jump path.
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertTrue(next.getExtras().toString().contains("/event/jump/task"));
    }

    /** A page number past the shop's tabs (a jump's "magic_mall" param) opens the first tab and its goods. */
    @Test
    public void aPageBeyondTheTabsOpensTheFirst() throws Exception {
        // pageType 9 is past the last of the four tabs, so the view pager must fall back to index
        // 0.
        activity = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("pageType", "9")).setup().get();
        HomeTestServer.waitFor(() -> activity.findViewById(R.id.shop_list) != null
                && ((RecyclerView) activity.findViewById(R.id.shop_list)).getAdapter().getItemCount() == 3);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.fragment_shop_viewpager)).getCurrentItem());
    }
}
