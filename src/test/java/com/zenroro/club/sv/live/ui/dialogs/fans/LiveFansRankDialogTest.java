/*
 * Opens LiveFansRankDialog with the period list stored in RoomInfoCache for room 10002. It checks
 * one pager page per period, the rows loaded for the week, closing by a tap, and that the sheet
 * keeps its periods when the activity is recreated. Each test starts StandIn and the login itself,
 * because the class has no @Before. Fragment transactions and row loading finish later, so the
 * tests idle the main looper or wait on a condition before looking at views.
 */
package com.zenroro.club.sv.live.ui.dialogs.fans;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The fans ranking sheet as the room opens it from its fans button, one page per period the room info lists, each with its rows. */
@RunWith(RobolectricTestRunner.class)
public class LiveFansRankDialogTest {

    @Test
    public void theSheetShowsEachPeriodsRankOfTheRoomAndCloses() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomInfoCache.getInstance().setRoomid("10002");
        // Because of type erasure, the TypeToken keeps the List's element type, so Gson builds
        // FansRank objects. Each period has a title and a date_type.
        RoomInfoCache.getInstance().setFansRankList(new Gson().fromJson("[{data_title:'Today',date_type:'day'},{data_title:'This week',date_type:'week'}]",
                new TypeToken<java.util.List<com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse.FansRank>>() {}.getType()));

        LiveFansRankDialog sheet = new LiveFansRankDialog(RoomInfoCache.getInstance().getFansRankList());
        sheet.show(activity.getSupportFragmentManager(), "dialog");
        // DialogFragment.show commits its transaction asynchronously, so the looper is idled
        // before requireView is called.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = sheet.requireView().findViewById(R.id.live_fans_viewpager);
        // Two periods give two pages, and each page title comes from its data_title.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("This week", pages.getAdapter().getPageTitle(1).toString());
        pages.setCurrentItem(1);
        // Position 1's fragment is taken through the adapter's instantiateItem after the pager has
        // moved there.
        LiveFansRankFragment week = (LiveFansRankFragment) pages.getAdapter().instantiateItem(pages, 1);
        RecyclerView rows = week.requireView().findViewById(R.id.live_rank_list);
        StandIn.await(() -> rows.getChildCount() == 2); // the week's rank of room 10002, highest first
        assertEquals("Tess Tester", ((TextView) rows.getChildAt(0).findViewById(R.id.nick_name)).getText().toString());
        // The top row shows 400 as its score.
        assertEquals("400", ((TextView) rows.getChildAt(0).findViewById(R.id.user_score)).getText().toString());
        assertEquals("Ana Reyes", ((TextView) rows.getChildAt(1).findViewById(R.id.nick_name)).getText().toString());
        // With rows present, the empty view stays GONE.
        assertEquals(View.GONE, week.requireView().findViewById(R.id.empty_view).getVisibility());

        // The close icon is tapped through the dialog window's decor view. Afterwards the fragment
        // is no longer added, so the sheet is removed, not only hidden.
        OnScreen.tap(sheet.requireDialog().getWindow().getDecorView(), sheet.requireView().findViewById(R.id.iv_close));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theSheetComesBackWithItsPeriodsWhenTheScreenIsMadeAgain() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        RoomInfoCache.getInstance().setRoomid("10002");
        RoomInfoCache.getInstance().setFansRankList(new Gson().fromJson("[{data_title:'Today',date_type:'day'},{data_title:'This week',date_type:'week'}]",
                new TypeToken<java.util.List<com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse.FansRank>>() {}.getType()));
        // The sheet is shown under the tag "dialog", which is how the recreated one is found
        // again.
        new LiveFansRankDialog(RoomInfoCache.getInstance().getFansRankList()).show(screen.get().getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate(); // as on a rotation: the system makes the sheet again by itself
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the fragment manager holds a new sheet under the same tag.
        LiveFansRankDialog sheet = (LiveFansRankDialog) screen.get().getSupportFragmentManager().findFragmentByTag("dialog");
        ViewPager pages = sheet.requireView().findViewById(R.id.live_fans_viewpager);
        // The recreated sheet's pager still has the week as its second title.
        assertEquals("This week", pages.getAdapter().getPageTitle(1).toString());
    }
}
