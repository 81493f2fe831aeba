/*
 * Opens ReportActivity against user "10002" before each test and settles so the server's reasons
 * are listed. One test picks a reason and reports it through a confirm dialog. The other submits
 * with no reason chosen.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * Set up anew by open() before each test.
     */
    ReportActivity activity;

    @Before
    public void open() throws Exception {
        MyBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("touid", "10002");
        activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Settling here means both tests start with the reason list already loaded.
        MyBackend.settle();
    }

    /** The reasons come from the server above the Report button; the chosen one is sent, confirmed, and the screen closes. */
    @Test
    public void reportsAUser() throws Exception {
        ListView list = activity.findViewById(R.id.report_list);
        // Three reasons from the server, plus one more row that holds the Report button.
        assertEquals(3 + 1, list.getCount());
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("Spam", "Report")));
        // Picks the reason at position 1, passing its row view as the clicked view.
        list.performItemClick(list.getChildAt(1), 1, 1);
        View report = list.findViewById(R.id.report_btn);
        // The button must be shown and have a laid-out height, not merely exist in the list.
        assertTrue(report.isShown() && report.getHeight() > 0);
        report.performClick();
        // The report goes out only after the confirm dialog's positive button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        MyBackend.settle();
        assertEquals(activity.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** Submitting with no reason chosen sends nothing. */
    @Test
    public void needsAReason() throws Exception {
        // Called directly, with no item clicked first.
        activity.confirmReport();
        assertFalse(activity.isFinishing());
    }
}
