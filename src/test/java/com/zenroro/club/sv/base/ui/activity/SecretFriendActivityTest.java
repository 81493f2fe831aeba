package com.zenroro.club.sv.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The secret friends list: the account's friends by intimacy, a pinned one first until unpinned; a friend's space. */
@RunWith(RobolectricTestRunner.class)
public class SecretFriendActivityTest {
    @Test
    public void pinningMovesAFriendToTheTopAndUnpinningBackAndTheirSpaceOpens() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        SecretFriendActivity friends = Robolectric.buildActivity(SecretFriendActivity.class, new Intent()).setup().get();
        RecyclerView list = friends.findViewById(R.id.recycler_view);
        List<String> byIntimacy = Arrays.asList("Nora Quill", "Milo Brook", "Ana Reyes", "Gwen Vale");
        HomeTestServer.waitFor(() -> names(list).equals(byIntimacy));

        pin(list, 2);
        HomeTestServer.waitFor(() -> names(list).equals(Arrays.asList("Ana Reyes", "Nora Quill", "Milo Brook", "Gwen Vale")));
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_up_top).isSelected());
        pin(list, 0);
        HomeTestServer.waitFor(() -> names(list).equals(byIntimacy));

        list.getChildAt(1).performClick();
        Intent open = StandIn.next(friends);
        assertEquals("10002", open.getStringExtra("uid"));
        SecretSpaceActivity space = Robolectric.buildActivity(SecretSpaceActivity.class, open).setup().get();
        RecyclerView cards = space.findViewById(R.id.recycler_view);
        HomeTestServer.waitFor(() -> cards.getAdapter().getItemCount() > 1);
        layOut(cards);
        assertEquals("Lv.3", ((TextView) cards.findViewById(R.id.message_sweet_friend_level_tv)).getText().toString());
        List<String> shown = new ArrayList<>();
        texts(cards, shown);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Intimacy", "320 points", "Next level", "Lv.4 at 600 points")));
    }

    /** A tap on the row's pin, a moment after the last tap (quicker ones are dropped as double taps). */
    private static void pin(RecyclerView list, int row) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.getChildAt(row).findViewById(R.id.iv_up_top).performClick();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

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
