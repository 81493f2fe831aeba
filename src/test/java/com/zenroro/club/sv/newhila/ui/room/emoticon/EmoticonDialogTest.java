/*
 * Opens the emoticon dialog for room 501 on a plain activity and waits for the three emoticons
 * from the test server. It then picks the second one and checks that the listener receives it and
 * that the dialog closes.
 */
package com.zenroro.club.sv.newhila.ui.room.emoticon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.beannew.EmoticonBean;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.RoomInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The room's emoticon panel (its expression button): the room's emoticons, one picked is sent. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonDialogTest {

    @Test
    public void listsTheRoomsEmoticonsAndHandsOverThePickedOne() throws Exception {
        HomeTestServer.start();
        // The room id goes into RoomInfoCache before the dialog is built, since the expected
        // emoticons are those of room 501.
        RoomInfoCache.getInstance().setRoomid("501");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<EmoticonBean> picked = new ArrayList<>();
        EmoticonDialog dialog = new EmoticonDialog(activity, (emote, position) -> picked.add(emote));
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.dialog_emot_rv);
        HomeTestServer.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        View root = dialog.getWindow().getDecorView();
        // The decor view is measured at exactly 1080 wide and at most 1920 high, then laid out, so
        // the grid gets child views; without this, getChildAt(1) would have nothing to return.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, 1920);
        assertEquals("Clap", ((TextView) grid.getChildAt(1).findViewById(R.id.item_title)).getText().toString());

        grid.getChildAt(1).findViewById(R.id.item_layout).performClick();
        // Position 1 is the emoticon titled Clap, and its gift id is 602.
        assertEquals(Integer.valueOf(602), picked.get(0).getGiftid());
        assertFalse(dialog.isShowing());
    }
}
