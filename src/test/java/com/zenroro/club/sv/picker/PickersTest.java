/*
 * Tests two pickers shown as dialogs on one activity. The state picker reports the chosen index
 * and the matching string from the emotion state array. The birthday picker reports its date, and
 * a birthday of 1950/03/04 is read back with its year set to the current year minus 18. Both
 * pickers confirm through the same view path in the latest dialog.
 */
package com.zenroro.club.sv.picker;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.zenroro.club.sv.datepicker.BirthdayPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A one-element array holds the listener's last result, so the lambdas can write to it.
     */
    private final String[] picked = new String[1];

    /** The picker sheet's confirm button: content, then its bar of cancel and confirm. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Below the content view, the first child, its first child and that child's first child
        // make up the button bar; child 1 of the bar is confirm.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void statePickerReportsTheChosenState() {
        StatePickerDialog dialog = new StatePickerDialog(activity, (position, state) -> picked[0] = position + " " + state);
        dialog.selectIndex(1);
        confirm();
        assertEquals("1 " + activity.getResources().getStringArray(com.beltetix.hila.R.array.emotion_state_list)[1], picked[0]);
    }

    @Test
    public void birthdayPickerReportsTheDateAndKeepsAdultYears() {
        BirthdayPicker picker = new BirthdayPicker(activity, "2000/05/06", date -> picked[0] = date);
        picker.show();
        confirm();
        assertEquals("2000/05/06", picked[0]);
        int newest = Calendar.getInstance().get(Calendar.YEAR) - 18;
        assertEquals(newest + "/03/04", new BirthdayPicker(activity, "1950/03/04", date -> { }).getFormattedDate());
    }
}
