/*
 * Checks that MyRelevantActivity, run against the server that HomeTestServer.start points the app
 * at, lists one user from the server, and that clicking that row starts UserInfoActivity with the
 * user's id 10003 in the touid extra.
 */
package com.zenroro.club.sv.find.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.my.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRelevantActivityTest {

    @Test
    public void listsTheUsersAndARowOpensTheProfile() throws Exception {
        HomeTestServer.start();
        MyRelevantActivity activity = Robolectric.buildActivity(MyRelevantActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The wait ends once the adapter holds exactly one user.
        HomeTestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and then laying out in a 1080 by 1920 frame makes the RecyclerView bind its
        // rows as child views, so getChildAt(0) is the first user's row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10003, next.getIntExtra("touid", 0));
    }
}
