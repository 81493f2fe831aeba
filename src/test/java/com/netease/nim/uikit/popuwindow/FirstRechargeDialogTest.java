/*
 * Opens FirstRechargeDialog on a bare Robolectric activity after StandIn.start and
 * StandIn.savedLogin, then checks its countdown text, the help dialog it opens and its close
 * button. Views are found on the dialog itself. The help dialog is taken as the latest dialog
 * shown. Taps go through the dialog window's decor view.
 */
package com.netease.nim.uikit.popuwindow;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first-recharge offer counts down from the server's time; its help lists the server's lines. */
@RunWith(RobolectricTestRunner.class)
public class FirstRechargeDialogTest {
    @Test
    public void offerCountsDownAndExplainsItself() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FirstRechargeDialog offer = new FirstRechargeDialog(activity);
        offer.show();
        TextView time = offer.findViewById(R.id.tv_time);
        // The first tick may or may not have happened when the text is read, so both 01:00:00 and
        // any 00:59: value pass. waitFor polls until one of them shows.
        HomeTestServer.waitFor(() -> time.getText().toString().startsWith("00:59:") || time.getText().toString().equals("01:00:00"));

        // OnScreen.tap gets the decor view as the root along with the target, so the tap is
        // delivered through the dialog's window.
        OnScreen.tap(offer.getWindow().getDecorView(), offer.findViewById(R.id.tv_pay_help));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof PayHelpDialog);
        assertEquals("About the first recharge", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        // The adapter holds one row per help line, two here.
        assertEquals(2, ((RecyclerView) help.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        help.findViewById(R.id.btn_know).performClick();
        assertFalse(help.isShowing());

        // Closing the offer through pop_close hides it, while the help dialog was shut by its own
        // btn_know.
        OnScreen.tap(offer.getWindow().getDecorView(), offer.findViewById(R.id.pop_close));
        assertFalse(offer.isShowing());
    }
}
