/*
 * Opens UpdateNickNameActivity with "Tess Tester" as the current name before each test. Each test
 * types a name and saves it through `save`. A new name finishes the screen with the name handed
 * back, while the unchanged name leaves the screen open.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateNickNameActivityTest {
    /**
     * Set up anew by open() before each test.
     */
    UpdateNickNameActivity activity;

    @Before
    public void open() throws Exception {
        MyBackend.start();
        // The "nickName" extra is the current name that the typed text is compared with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateNickNameActivity.class).putExtra("nickName", "Tess Tester");
        activity = Robolectric.buildActivity(UpdateNickNameActivity.class, intent).setup().get();
    }

    /**
     * Types the name, clicks the title-bar confirm, then settles so any save reply is handled
     * before the caller checks.
     */
    private void save(String name) throws Exception {
        ((EditText) activity.findViewById(R.id.activity_update_nickname_et_nickname)).setText(name);
        activity.findViewById(R.id.titlebar_yes_btn).performClick();
        MyBackend.settle();
    }

    /** A new name is saved on the server and handed back to the profile editor. */
    @Test
    public void savesANewName() throws Exception {
        save("Tess T.");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The name comes back under the same "nickName" key the screen was opened with.
        assertEquals("Tess T.", shadowOf(activity).getResultIntent().getStringExtra("nickName"));
    }

    /** The unchanged name is not sent: the screen stays open. */
    @Test
    public void keepsTheScreenForTheSameName() throws Exception {
        // Typed text equal to the "nickName" extra, so nothing is sent and the screen does not
        // finish.
        save("Tess Tester");
        assertFalse(activity.isFinishing());
    }
}
