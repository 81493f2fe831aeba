package com.zenroro.club.sv.msg.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.msg.fragment.CloseFragment;
import com.zenroro.club.sv.msg.fragment.FansFragment;
import com.zenroro.club.sv.msg.fragment.FollowFragment;
import com.zenroro.club.sv.msg.fragment.LatelyFragment;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contacts screen opens on the asked tab; a fan followed back shows among the follows; friends and visitors list. */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {
    @Test
    public void fansFollowBackAndOtherTabs() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class,
                new Intent().putExtra("fans", "2")).setup().get();
        HomeTestServer.waitFor(() -> shown(activity, FansFragment.class).contains("Ana Reyes"));

        RecyclerView fans = page(activity, FansFragment.class).findViewById(R.id.recycler_view);
        fans.getChildAt(0).findViewById(R.id.follow_and_fans_item_state).performClick();
        // followed back: the row's add icon turns into the match icon
        HomeTestServer.waitFor(() -> !shown(activity, FansFragment.class).isEmpty() && shadowOf(((ImageView) fans.getChildAt(0)
                .findViewById(R.id.follow_and_fans_item_state)).getDrawable()).getCreatedFromResId() == R.drawable.follow_fans_match);
        activity.findViewById(R.id.tab_follow).performClick();
        HomeTestServer.waitFor(() -> shown(activity, FollowFragment.class).contains("Ana Reyes|")
                && shown(activity, FollowFragment.class).contains("Milo Brook|"));

        activity.findViewById(R.id.tab_friend).performClick();
        HomeTestServer.waitFor(() -> shown(activity, CloseFragment.class).contains("Ann|"));
        activity.findViewById(R.id.tab_visitor).performClick();
        HomeTestServer.waitFor(() -> shown(activity, LatelyFragment.class).contains("Milo Brook|"));
    }

    static View page(ContactListActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    static String shown(ContactListActivity activity, Class<? extends Fragment> type) {
        View page = page(activity, type);
        return page == null ? "" : P2PMessageActivityTest.texts(page.findViewById(R.id.recycler_view));
    }
}
