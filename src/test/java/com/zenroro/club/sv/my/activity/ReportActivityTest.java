package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    ReportActivity activity;

    @Before
    public void open() throws Exception {
        MyBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("touid", "10002");
        activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        MyBackend.settle();
    }

    /** The reasons come from the server (plus the submit row); a report is sent for one and closes the screen. */
    @Test
    public void reportsAUser() throws Exception {
        assertEquals(3 + 1, ((ListView) activity.findViewById(R.id.report_list)).getCount());
        activity.submitReport("2");
        MyBackend.settle();
        assertTrue(activity.isFinishing());
    }

    /** Submitting with no reason chosen sends nothing. */
    @Test
    public void needsAReason() throws Exception {
        activity.confirmReport();
        assertFalse(activity.isFinishing());
    }
}
