/*
 * Drives RecommendStrangersActivity under Robolectric after StandIn.start and a saved login. The
 * test waits until the server's recommended users appear in the grid, then toggles each row's
 * recommend control. Both rows start picked, so two clicks unpick both, and publishing is refused
 * with the min_size toast and no GreetDialog. Picking one row again and publishing opens the
 * greeting dialog, whose greeting list loads before sending. A successful send shows a toast and
 * closes the dialog. Row texts are read through the texts helper in P2PMessageActivityTest.
 */
package com.zenroro.club.sv.msg.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.zenroro.club.sv.dialog.GreetDialog;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recommended strangers: all start picked; a greeting goes to the picked ones, none picked is refused. */
@RunWith(RobolectricTestRunner.class)
public class RecommendStrangersActivityTest {
    @Test
    public void greetsThePickedStrangers() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        RecommendStrangersActivity activity = Robolectric.buildActivity(RecommendStrangersActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The adapter can still be null right after setup, so the poll checks it before the helper
        // reads any texts.
        HomeTestServer.waitFor(() -> grid.getAdapter() != null && P2PMessageActivityTest.texts(grid).contains("Ana Reyes"));
        assertTrue(P2PMessageActivityTest.texts(grid).contains("Milo Brook"));

        // unpicking both leaves nobody to greet
        grid.getChildAt(0).findViewById(R.id.recommend).performClick();
        grid.getChildAt(1).findViewById(R.id.recommend).performClick();
        activity.findViewById(R.id.tv_publish).performClick();
        // Runs pending main-thread work so the toast from the refused publish is posted before its
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // min_size is a format string with one argument; filling in 1 gives the expected text, the
        // refusal shown when fewer than one stranger is picked.
        assertEquals(String.format(activity.getString(R.string.min_size), 1), ShadowToast.getTextOfLatestToast());
        // The latest dialog may be null or an earlier one here; instanceof is false for null, so
        // the check holds either way.
        assertFalse(ShadowDialog.getLatestDialog() instanceof GreetDialog);

        // Clicking the second row again picks that stranger back, so exactly one is picked when
        // publishing.
        grid.getChildAt(1).findViewById(R.id.recommend).performClick();
        activity.findViewById(R.id.tv_publish).performClick();
        Dialog greet = ShadowDialog.getLatestDialog();
        View greetings = greet.findViewById(R.id.recycler_view);
        // The greeting list loads asynchronously, and the test waits for it to become visible
        // before pressing send.
        HomeTestServer.waitFor(() -> greetings.getVisibility() == View.VISIBLE);
        greet.findViewById(R.id.tv_send).performClick();
        // The send finishes asynchronously, so the test waits for the success toast; only after it
        // is the dialog expected to be dismissed.
        HomeTestServer.waitFor(() -> activity.getString(R.string.send_hi_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(greet.isShowing());
    }
}
