/*
 * Tests the community feed against the test server: translating a post, paying a flower,
 * refreshing after posts are deleted on the server, filling a recommended-user card and searching
 * for a user. The helpers chain: community starts the server and hosts the feed, posts adds a
 * logged-in account, and shown waits for at least two posts and lays the list out. Rows are read
 * through text, which lays the list out again each time, because rows change after server replies.
 * Server state lasts through a test, so a second feed built with feed sees earlier changes.
 */
package com.zenroro.club.sv.community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.impl.cache.GiftCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenroro.club.sv.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.feed.card.model.RecommendFeedListItem;
import com.zenroro.club.sv.find.activity.SearchUserActivity;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.msg.view.MsgPublishRecommendView;
import com.zenroro.club.sv.room.view.gift.FlowerGiftDialog;

import net.json.parser.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    private static FragmentActivity community() throws Exception {
        // The server is started before the fragment is built, so the fragment's first load reaches
        // it.
        HomeTestServer.start();
        return feed();
    }

    /** The feed, on the server already started. */
    private static FragmentActivity feed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view and list exist when this
        // returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CommunityFragment.newInstance()).commitNow();
        return activity;
    }

    @Test
    public void feedShowsTheRecommendedPosts() throws Exception {
        FragmentActivity activity = community();
        HomeTestServer.waitFor(() -> {
            RecyclerView posts = activity.findViewById(R.id.list_view);
            // The adapter fills asynchronously; two items are enough to show the recommended posts
            // arrived.
            return posts != null && ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() >= 2;
        });
    }

    /** The feed's list once it holds the recommended posts, laid out, with account 10001 logged in. */
    private static RecyclerView posts() throws Exception {
        FragmentActivity activity = community();
        // Login info is set after the fragment is built but before any tap, so the later requests
        // carry account 10001 and its token.
        UserLoginInfo.getInstance().setUid(10001);
        UserLoginInfo.getInstance().setToken("tok10001");
        return shown(activity);
    }

    /** The feed's list once it holds the recommended posts, laid out. */
    private static RecyclerView shown(FragmentActivity activity) throws Exception {
        HomeTestServer.waitFor(() -> {
            RecyclerView posts = activity.findViewById(R.id.list_view);
            return posts != null && ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() >= 2;
        });
        RecyclerView posts = activity.findViewById(R.id.list_view);
        // Called once only to force a layout, so rows exist for findViewById.
        text(posts, R.id.dynamic_list_item_content);
        return posts;
    }

    /** The text of the first post's view of this id, the list laid out again (a row is redrawn when it changes). */
    private static String text(RecyclerView posts, int id) {
        // measure(0, 0) passes unspecified specs and the fixed layout binds rows; findViewById
        // returns the first match depth-first, which is the first row holding that id.
        posts.measure(0, 0);
        posts.layout(0, 0, 1080, 4000);
        return ((TextView) posts.findViewById(id)).getText().toString();
    }

    @Test
    public void aPostsTranslationShows() throws Exception {
        RecyclerView posts = posts();
        posts.findViewById(R.id.dynamic_list_item_translate).performClick();
        HomeTestServer.waitFor(() -> text(posts, R.id.dynamic_list_item_content).equals("Soleada tarde en el lago"));
        // After translating, the same button offers the original text.
        assertEquals(posts.getContext().getString(R.string.view_original), text(posts, R.id.dynamic_list_item_translate));
    }

    @Test
    public void aFlowerOnAPostIsPaid() throws Exception {
        RecyclerView posts = posts();
        // The flower must be cached before the gift tap, which opens FlowerGiftDialog.
        GiftCache.getInstance().load(); // as Home does
        HomeTestServer.waitFor(() -> GiftCache.getInstance().getFlower() != null);
        posts.findViewById(R.id.dynamic_list_item_gift_parent).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof FlowerGiftDialog);
        ArrayList<View> ok = new ArrayList<>();
        // The dialog's confirm button is found by its text.
        confirm.getWindow().getDecorView().findViewsWithText(ok, posts.getContext().getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        HomeTestServer.waitFor(() -> text(posts, R.id.dynamic_list_item_gift_num).equals("1"));
        assertTrue(HomeTestServer.act("/user/wallet", "uid", "10001", "token", "tok10001").contains("\"coin\":999")); // a Flower is 1 coin

        // A new feed on the same running server, so the count comes from the server and not the
        // first list's local update.
        RecyclerView again = shown(feed()); // the post's flower, read again
        HomeTestServer.waitFor(() -> text(again, R.id.dynamic_list_item_gift_num).equals("1"));
        assertEquals("2", text(again, R.id.dynamic_list_item_msg_num));
        ArrayList<View> line = new ArrayList<>(); // after Max's comment
        // The reloaded post must show exactly one line for the flower gift.
        again.findViewsWithText(line, "Give you\u201cFlower\u201d X1", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, line.size());
    }

    @Test
    public void theFeedRefreshesWhenOnlyOnePostIsLeft() throws Exception {
        RecyclerView posts = posts();
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) posts.getAdapter();
        // Posts 102 and 103 are deleted once the whole feed is shown, leaving one.
        deleteAllButOnePostOnceTheFeedIsShown(feed);

        // The list's parent is the refresh layout, and the helper starts its refresh as a
        // pull-down would.
        SmartRefreshHelper.refresh((SmartRefreshLayout) posts.getParent()); // pulled down
        HomeTestServer.waitFor(() -> {
            // Each poll also advances the main looper 100 ms, so the refresh's posted and delayed
            // work runs; without it the data would not change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return feed.getData().size() == 1;
        });
        assertEquals("Sunny afternoon at the lake", text(posts, R.id.dynamic_list_item_content));
    }

    /** Waits for the recommended users' card, after the second post, then deletes two of the three posts on the server. */
    private static void deleteAllButOnePostOnceTheFeedIsShown(BaseQuickAdapter<?, ?> feed) throws InterruptedException {
        // The recommended card at index 2 shows the first load has finished, so the deletions
        // affect only later loads.
        HomeTestServer.waitFor(() -> { // the recommended users' card, after the second post
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return feed.getData().size() > 2 && feed.getData().get(2) instanceof RecommendFeedListItem;
        });
        // Each delete carries the post owner's uid and token.
        HomeTestServer.act("/feed/dynamic/delete", "dynamic_id", "102", "uid", "2002", "token", "tok2002");
        HomeTestServer.act("/feed/dynamic/delete", "dynamic_id", "103", "uid", "10003", "token", "tok10003");
    }

    /** The community tab shown again after another tab refreshes its feed. */
    @Test
    public void theFeedRefreshesWhenTheTabIsShownAgain() throws Exception {
        RecyclerView posts = posts();
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) posts.getAdapter();
        deleteAllButOnePostOnceTheFeedIsShown(feed);

        FragmentActivity activity = (FragmentActivity) posts.getContext();
        androidx.fragment.app.Fragment tab = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Hiding and then showing, each committed at once, runs the fragment's onHiddenChanged
        // both ways, the path expected to reload the feed.
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow(); // another tab, as Home switches them
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        HomeTestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return feed.getData().size() == 1;
        });
    }

    /** A recommended user whose age the server leaves empty still gets the rest of the card. */
    @Test
    public void aRecommendedUserWithoutAnAgeStillFillsTheCard() {
        MsgPublishRecommendView card = new MsgPublishRecommendView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        card.setMsgCardData(JsonParser.parseObject("{\"uid\":10003,\"nickname\":\"Ana Reyes\",\"sex\":\"2\",\"age\":\"\",\"level\":\"5\","
                + "\"skill\":[{\"girl_name\":\"Singing\"}]}", DynamicRecommendResponse.DynamicRecommendItem.class));
        // The first skill's name must still reach the tag view.
        assertEquals("Singing", ((TextView) card.findViewById(R.id.tag_view)).getText().toString());
    }

    @Test
    public void searchFindsAUserByIdAndOpensTheProfile() throws Exception {
        FragmentActivity activity = community();
        // The search entry starts SearchUserActivity; its intent is replayed to build the screen.
        activity.findViewById(R.id.home_top_search).performClick();
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Before a search, the screen shows the cancel text and the empty-state message.
        assertTrue(OnScreen.texts(search).containsAll(java.util.Arrays.asList("Cancel", search.getString(R.string.search_user_empty))));
        EditText input = search.findViewById(R.id.input);
        input.setText("10003");
        // The IME search action, the one a keyboard's search key sends, runs the query for 10003.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ListView list = search.findViewById(R.id.search_list);
        // The results adapter appears only after the asynchronous reply, so the test polls for it.
        HomeTestServer.waitFor(() -> list.getAdapter() != null);
        assertTrue(OnScreen.texts(search).containsAll(java.util.Arrays.asList("Ana Reyes", "Chat")));
        // getView with a null convertView builds the first row fresh, independent of the list's
        // layout.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ana Reyes", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        row.findViewById(R.id.menu).performClick();
        // The row's menu starts an activity with the user's id as the int extra touid.
        assertEquals(10003, shadowOf(search).getNextStartedActivity().getIntExtra("touid", 0));
    }
}
