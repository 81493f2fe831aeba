/*
 * Checks the secret-friends flow reached from the Me tab against MyBackend. The app config is
 * requested and saved first, then the Me fragment is hosted in a bare FragmentActivity and told it
 * is visible. Its entry opens SecretFriendActivity, whose rows are compared by title after each
 * pin tap; a row tap opens SecretSpaceActivity, whose cards are searched for text; finally the
 * list's back icon is tapped on screen. The helpers lay a RecyclerView out at a fixed size before
 * reading it, since rows exist only once laid out.
 */
package com.zenroro.club.sv.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.my.fragment.MyBoyFragment;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.util.UserViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.config.HttpResponseCallback;

/** The secret friends list, from the Me tab: the account's friends by intimacy, a pinned one first until unpinned; a friend's space; its back. */
@RunWith(RobolectricTestRunner.class)
public class SecretFriendActivityTest {
    @Test
    public void pinningMovesAFriendToTheTopAndUnpinningBackAndTheirSpaceOpens() throws Exception {
        MyBackend.start();
        // A one-element array lets the anonymous callback set a flag the polling lambda can read,
        // as captured locals must be effectively final.
        boolean[] configured = {false}; // the Me tab's entries come with the app's config, as a login saves it
        HttpApi.sendGet(DomainConfig.withApiHost("/cfg/initCfg"), new RequestParams(UserViewUtils.buildUserParams()),
                new HttpResponseCallback(PayProportionResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse r) {
                        LoginManager.getInstance().savePayConfig(((PayProportionResponse) r).getData());
                        configured[0] = true;
                    }
                });
        // The fragment is built only once the saved config is in place.
        HomeTestServer.waitFor(() -> configured[0]);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyBoyFragment me = new MyBoyFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // Called directly because adding the fragment never hides or shows it; this runs the tab's
        // visible path, after which its entries are expected.
        me.onHiddenChanged(false);
        RecyclerView icons = me.getView().findViewById(R.id.recycler_other_setters);
        HomeTestServer.waitFor(() -> icon(icons, "Close friends") != null); // the Me tab's entry
        icon(icons, "Close friends").performClick();
        SecretFriendActivity friends = Robolectric.buildActivity(SecretFriendActivity.class, StandIn.next(home)).setup().get();
        RecyclerView list = friends.findViewById(R.id.recycler_view);
        // Expected order with no pin, highest intimacy first; reused below to check the unpinned
        // state.
        List<String> byIntimacy = Arrays.asList("Nora Quill", "Milo Brook", "Ana Reyes", "Gwen Vale");
        HomeTestServer.waitFor(() -> names(list).equals(byIntimacy));

        // Pinning the third row moves it to the top while the rest keep their order: rows 0, 1, 2,
        // 3 become 2, 0, 1, 3.
        pin(list, 2);
        HomeTestServer.waitFor(() -> names(list).equals(Arrays.asList("Ana Reyes", "Nora Quill", "Milo Brook", "Gwen Vale")));
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_up_top).isSelected());
        // The pinned friend is now row 0, so its pin toggles it off and the list returns to
        // intimacy order.
        pin(list, 0);
        HomeTestServer.waitFor(() -> names(list).equals(byIntimacy));

        // With no pin, row 1 is the second friend by intimacy, account 10002.
        list.getChildAt(1).performClick();
        Intent open = StandIn.next(friends);
        assertEquals("10002", open.getStringExtra("uid"));
        SecretSpaceActivity space = Robolectric.buildActivity(SecretSpaceActivity.class, open).setup().get();
        RecyclerView cards = space.findViewById(R.id.recycler_view);
        // The space's list fills asynchronously; it is laid out only once more than one item has
        // arrived.
        HomeTestServer.waitFor(() -> cards.getAdapter().getItemCount() > 1);
        layOut(cards);
        assertEquals("Lv.3", ((TextView) cards.findViewById(R.id.message_sweet_friend_level_tv)).getText().toString());
        List<String> shown = new ArrayList<>();
        texts(cards, shown);
        // The failure message lists every text collected, to show what the cards held.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Intimacy", "320 points", "Next level", "Lv.4 at 600 points")));

        list.requestLayout(); // the list back where its window lays it, below the toolbar
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.tap(friends.getWindow().getDecorView(), friends.findViewById(R.id.tool_bar_left_icon)); // the list's back
        // isFinishing shows the tap reached the back icon and closed the list.
        assertTrue(friends.isFinishing());
    }

    /** A tap on the row's pin, a moment after the last tap (quicker ones are dropped as double taps). */
    private static void pin(RecyclerView list, int row) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.getChildAt(row).findViewById(R.id.iv_up_top).performClick();
    }

    /**
     * Returns the first laid-out child any of whose texts, at any depth, equals title exactly, or
     * null, which lets waitFor keep polling.
     */
    private static View icon(RecyclerView icons, String title) {
        layOut(icons);
        for (int i = 0; i < icons.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(icons.getChildAt(i), texts);
            if (texts.contains(title)) return icons.getChildAt(i);
        }
        return null;
    }

    private static void layOut(RecyclerView list) {
        // Width exactly 1080 and height at most 4000, so the list binds as many rows as fit in
        // that box before it is laid out there.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Collects texts depth-first, a view's own text before its children's; the recursion stops at
     * views that are not groups.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Reads each laid-out row's title in child order; every row must hold a tv_title text view.
     */
    private static List<String> names(RecyclerView list) {
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_title);
            names.add(((TextView) title).getText().toString());
        }
        return names;
    }
}
