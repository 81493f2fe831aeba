/*
 * Starts CrashInfoActivity with a CrashData extra and checks that the screen shows the report's
 * exception type and line number.
 */
package com.zenroro.club.sv.common.crash;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.beltetix.hila.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashInfoActivityTest {

    @Test
    public void showsTheCrashReport() {
        // The line is passed as the int 42, and the screen must render it as the text "42".
        CrashData data = new CrashData("boom", "java.lang.IllegalStateException", "a.B", "run", 42, "main", "trace");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashInfoActivity.class).putExtra("crash_data", data);
        CrashInfoActivity screen = Robolectric.buildActivity(CrashInfoActivity.class, intent).setup().get();
        assertEquals("java.lang.IllegalStateException", ((TextView) screen.findViewById(R.id.info_type)).getText().toString());
        assertEquals("42", ((TextView) screen.findViewById(R.id.info_line_name)).getText().toString());
    }
}
