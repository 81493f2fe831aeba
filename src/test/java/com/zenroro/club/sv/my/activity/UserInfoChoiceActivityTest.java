/*
 * Tests the multiple-choice profile picker. Each screen is opened through `open` with a
 * choiceType, a maxChoice and a class_id of "0". `open` lays out the RecyclerView by hand so its
 * rows exist as children that can be tapped. The @Before screen is the language list with a limit
 * of 2, and a test may replace it by calling open again.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoChoiceActivityTest {
    /**
     * Reassigned by every call to open(), so it always refers to the latest screen.
     */
    UserInfoChoiceActivity activity;
    /**
     * Also reassigned by open(), pointing at the latest screen's list.
     */
    RecyclerView list;

    @Before
    public void openLanguages() throws Exception {
        MyBackend.start();
        // 10011 with a limit of 2 is the language list ("English", "Chinese", …) that the first
        // test picks from.
        open(10011, 2);
    }

    private void open(int choiceType, int maxChoice) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoChoiceActivity.class)
                .putExtra("choiceType", choiceType).putExtra("maxChoice", maxChoice).putExtra("class_id", "0");
        activity = Robolectric.buildActivity(UserInfoChoiceActivity.class, intent).setup().get();
        MyBackend.settle();
        list = activity.findViewById(R.id.activity_user_info_choice_recycler);
        // Measures and lays out the list to 1000×2000 by hand, so getChildAt returns bound rows
        // instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /** The choices show under the title bar; up to maxChoice are picked, a third is refused, and the picks go back joined. */
    @Test
    public void picksUpToTheLimit() throws Exception {
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("Cancel", "Confirm", "English", "Chinese")));
        // Three taps against a limit of 2: the third row is refused, so only the first two picks
        // come back.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).performClick();
            list.measure(0, 0);
            // Without this layout pass, the next getChildAt could return a row that has not been
            // rebound since the last tap.
            list.layout(0, 0, 1000, 2000); // the next frame rebinds the rows before the next tap
        }
        activity.findViewById(R.id.titlebar_yes_btn).performClick();
        MyBackend.settle();
        // The picks come back joined with commas in the order they were tapped, with no spaces.
        assertEquals("English,Chinese", shadowOf(activity).getResultIntent().getStringExtra("choiceValue"));
    }

    /** The occupation is picked from the occupations; the editor shows the pick when opened again. */
    @Test
    public void anOccupationPickedIsKeptForTheProfile() throws Exception {
        // Replaces the @Before language screen with the occupation list, which has a limit of 1.
        open(10017, 1);
        // Row 1 in the occupation list is "Engineer".
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.titlebar_yes_btn).performClick();
        MyBackend.settle();
        assertEquals("Engineer", shadowOf(activity).getResultIntent().getStringExtra("choiceValue"));
        // The editor is opened with "from" set to "userinfo", and it reads the occupation back
        // from the server after settling.
        EditUserActivity editor = Robolectric.buildActivity(EditUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditUserActivity.class).putExtra("from", "userinfo")).setup().get();
        MyBackend.settle();
        // Child 1 of the occupation row is the value label. Child 0 is presumably its caption.
        assertEquals("Engineer", ((TextView) ((ViewGroup) editor.findViewById(R.id.activity_basic_userinfo_ubikv_occupation)).getChildAt(1)).getText().toString());
    }

    /** Confirming with nothing picked keeps the screen open. */
    @Test
    public void needsOnePick() throws Exception {
        // No row was tapped on the @Before screen, so confirming does not finish it.
        activity.findViewById(R.id.titlebar_yes_btn).performClick();
        assertFalse(activity.isFinishing());
    }
}
