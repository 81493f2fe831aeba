/*
 * Runs HomeActivity in Robolectric as a logged-in user, after StandIn.start and StandIn.savedLogin
 * and with location permissions granted, and checks what its screens do against the server. The
 * tests cover switching between the HomeTab fragments and which tab shows after a recreate. They
 * also cover opening a hall room, the feed's recommend card and gift button, and intents delivered
 * to an already open home. The last two check that the device position and a stored invite code
 * reach the server. Waits go through HomeTestServer.waitFor because server answers arrive on the
 * main looper, and row lays out a list by hand so that rows exist before they are clicked.
 */
package com.zenroro.club.sv.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.beltetix.hila.notice.NoticeManager;
import com.beltetix.hila.notice.TopNotify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.impl.cache.GiftCache;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.feed.card.model.RecommendFeedListItem;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.room.view.gift.FlowerGiftDialog;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.app.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

/** The home screen as a logged-in user reaches it from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // Granted before every test; homeSendsTheDevicePosition relies on it to read the last
        // known GPS location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static HomeActivity home() {
        // setup takes the activity through create, start and resume until it is visible, so its
        // views exist when a test clicks them.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(AppContext.getContext(), HomeActivity.class)).setup().get();
    }

    /** Lays out a list so that its rows exist, and returns the view with the id in the row at position. */
    private static View row(HomeActivity home, int listId, int position, int viewId) {
        RecyclerView list = home.findViewById(listId);
        // A spec of 0 is UNSPECIFIED with size 0, so the list takes its content's height. Laying
        // it out at that height gives the rows view holders; without a layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void eachTabShowsItsPartsScreen() {
        HomeActivity home = home();
        // For each tab in HomeTab order, clicking its view must show a visible fragment tagged
        // with the tab's name whose class name equals tab.fragmentClass, and must leave the tab
        // view selected.
        for (HomeActivity.HomeTab tab : HomeActivity.HomeTab.values()) {
            home.findViewById(tab.viewId).performClick();
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag(tab.name());
            assertEquals(tab.fragmentClass, shown.getClass().getName());
            assertTrue(shown.isVisible() && home.findViewById(tab.viewId).isSelected());
        }
    }

    @Test
    public void afterARotationOnlyTheHallTabShows() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(AppContext.getContext(), HomeActivity.class)).setup();
        controller.get().findViewById(R.id.home_msg).performClick();
        // The MSG tab was open before the recreate, yet afterwards the HALL fragment must be the
        // visible one and MSG hidden.
        controller.recreate();
        HomeActivity home = controller.get();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeActivity.HomeTab.HALL.name()).isVisible());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag(HomeActivity.HomeTab.MSG.name()).isVisible());
    }

    @Test
    public void aHallRoomOpensTheRoom() throws Exception {
        HomeActivity home = home();
        // The hall list sits inside the hall fragment, so the wait covers both its view appearing
        // and the server's two rooms arriving.
        HomeTestServer.waitFor(() -> home.findViewById(R.id.home_hall_child_rv) != null
                && ((RecyclerView) home.findViewById(R.id.home_hall_child_rv)).getAdapter().getItemCount() == 2);
        row(home, R.id.home_hall_child_rv, 0, R.id.item_layout).performClick();

        Intent room = StandIn.next(home);
        assertEquals(LiveOnActivity.class.getName(), room.getComponent().getClassName());
        // The room's data travels as a Serializable HallMasterData inside the hall_master_bundle
        // bundle; roomid 10002 belongs to the first hall row clicked above.
        HallMasterData data = (HallMasterData) room.getBundleExtra("hall_master_bundle").getSerializable("hall_master_data");
        assertEquals("10002", data.getRoomid());
    }

    @Test
    public void theFeedsRecommendCardOpensAChatAndTheFindTab() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.home_feed).performClick();
        // Each poll moves the looper clock forward a second as well as idling, so the delayed card
        // insertion fires; the wait ends when the feed holds four items.
        HomeTestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card is put in after 1 s
            RecyclerView list = home.findViewById(R.id.list_view);
            return list != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 4;
        });
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.list_view)).getAdapter();
        assertTrue(feed.getData().get(2) instanceof RecommendFeedListItem); // after the first two posts
        // Adapter positions count header views, so data index 2 sits at position
        // getHeaderLayoutCount() + 2; with one header, for example, that is position 3.
        int card = feed.getHeaderLayoutCount() + 2;
        RecyclerView users = (RecyclerView) row(home, R.id.list_view, card, R.id.fragment_find_item_recycleview);
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_video_chat).performClick();
        assertEquals("10003", shadowOf(home).getNextStartedActivity().getStringExtra("account")); // a chat with the user
        row(home, R.id.list_view, card, R.id.check_more).performClick(); // "more" goes to the find tab
        assertTrue(home.findViewById(R.id.home_find).isSelected());
    }

    @Test
    public void aPostsGiftButtonOffersTheFlowerLoadedAtTheStart() throws Exception {
        // Clearing the gift cache leaves the flower to whatever the home screen loads at start,
        // which the wait below checks for.
        GiftCache.getInstance().setGiftList(null, null, null, null); // nothing cached on a fresh install
        HomeActivity home = home();
        home.findViewById(R.id.home_feed).performClick();
        HomeTestServer.waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.list_view);
            return list != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 2
                    && GiftCache.getInstance().getFlower() != null;
        });
        // The first post's adapter position equals the header count, because headers come before
        // the data.
        int first = ((BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.list_view)).getAdapter()).getHeaderLayoutCount();
        row(home, R.id.list_view, first, R.id.dynamic_list_item_gift_parent).performClick();
        Dialog flower = ShadowDialog.getLatestDialog();
        assertTrue(flower instanceof FlowerGiftDialog && flower.isShowing());
    }

    @Test
    public void anIntentToTheOpenHomeSwitchesTheTab() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(AppContext.getContext(), HomeActivity.class)).setup();
        // Each newIntent reaches the activity that is already running; a P2P message passed in
        // this extra must select the message tab.
        controller.newIntent(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", // a tapped chat notification
                MessageBuilder.createEmptyMessage("20003", SessionTypeEnum.P2P, 0)));
        assertTrue(controller.get().findViewById(R.id.home_msg).isSelected());
        // A jump_key of recommend must select the find tab.
        controller.newIntent(new Intent().putExtra("jump_key", "recommend"));
        assertTrue(controller.get().findViewById(R.id.home_find).isSelected());
        // A TopNotify built from type 1 and a content string must show its text in the first child
        // of child 1 of android.R.id.content; these indices depend on that view structure.
        TopNotify notice = NoticeManager.getInstance().buildNotify(Map.of("type", "1", "content", "Ann sent you a gift"));
        controller.newIntent(new Intent().putExtra("sessionData", notice)); // a tapped push notice
        assertEquals("Ann sent you a gift", ((TextView) ((ViewGroup) ((ViewGroup) controller.get()
                .findViewById(android.R.id.content)).getChildAt(1)).getChildAt(0)).getText().toString());
    }

    /** Coming back to the home screen sends the device's position to the server. */
    @Test
    public void homeSendsTheDevicePosition() throws Exception {
        // The shadow LocationManager gets an enabled GPS provider with a last known fix at 52.52,
        // 13.4 before the activity starts, so home can read the position.
        LocationManager lm = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.4);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home();
        // The account's stored info is fetched directly from the server for uid 10001 with token
        // tok10001. The poll checks whether it holds the sent lat and lng as strings.
        URL me = new URL(DomainConfig.withApiHost("/account/userinfo?uid=10001&token=tok10001"));
        HomeTestServer.waitFor(() -> {
            try (InputStream in = me.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"lat\":\"52.52\",\"lng\":\"13.4\"");
            } catch (IOException e) {
                // A failed fetch counts as not yet, so polling continues until the 60 s limit in
                // waitFor.
                return false;
            }
        });
    }

    @Test
    public void aStoredInviteCodeIsBoundAndRemembered() throws Exception {
        // A pending invite code in file_settings is expected to be bound when home starts; success
        // shows as pref_k_is_bind_inveite turning true in the user's settings.
        SpUtils.getInstance(AppContext.getContext(), "file_settings").setValue("msg_invite_code", "20002");
        home();
        HomeTestServer.waitFor(() -> UserSession.getInstance().getSettings().getBooleanWithDefault("pref_k_is_bind_inveite", false));
    }
}
