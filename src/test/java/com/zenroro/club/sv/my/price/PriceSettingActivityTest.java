/*
 * Tests the price settings screen for a user at level 2, opened and settled before each test.
 * `pickTextPrice` opens the text price wheel dialog, sets the wheel's index, and clicks the
 * dialog's confirm button. `find` locates the wheel and button inside the dialog's view tree.
 * `textPrice` reads the price shown on the row.
 */
package com.zenroro.club.sv.my.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PriceSettingActivityTest {
    /**
     * Reassigned when a test reopens the screen to check a stored value.
     */
    PriceSettingActivity activity;

    @Before
    public void open() throws Exception {
        MyBackend.start();
        // The level is set before the screen is built. With level 2, index 1 is allowed and index
        // 2 is refused.
        UserLoginInfo.getInstance().setUser_level(2);
        activity = Robolectric.buildActivity(PriceSettingActivity.class).setup().get();
        MyBackend.settle();
    }

    private String textPrice() {
        // Child 2 of the text price row is the label showing the current price.
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.settings_text_price)).getChildAt(2)).getText().toString();
    }

    /** Picks option index of the text price wheel and confirms it. */
    private void pickTextPrice(int index) throws Exception {
        activity.findViewById(R.id.settings_text_price).performClick();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sets the wheel straight to the index, without scrolling.
        find(content, NumberPicker.class).setValue(index);
        ((ViewGroup) find(content, Button.class).getParent()).getChildAt(1).performClick();
        MyBackend.settle();
    }

    /**
     * Depth-first search that returns the first view of the type, starting with v itself. It
     * returns null when the tree has none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The prices and their tips come from the server, and a price within the user's level is set and kept. */
    @Test
    public void setsAPriceWithinTheLevel() throws Exception {
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("Text chat price", "Free", "Higher levels unlock higher prices")));
        assertEquals("Free", textPrice());
        pickTextPrice(1);
        // Index 1 on the wheel is "10 coins", where index 0 was "Free".
        assertEquals("10 coins", textPrice());
        // A new screen reads the price again. This shows the pick was kept and not just shown on
        // the first screen.
        activity = Robolectric.buildActivity(PriceSettingActivity.class).setup().get();
        MyBackend.settle();
        assertEquals("10 coins", textPrice());
    }

    /** A price above the user's level is refused with a dialog. */
    @Test
    public void refusesAPriceAboveTheLevel() throws Exception {
        // Index 2 is above what level 2 allows.
        pickTextPrice(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        // After the refusal, the row still shows the old price, "Free".
        assertEquals("Free", textPrice());
    }

    /** With the price switch stored as off, the screen opens with it off: the rules are hidden. */
    @Test
    public void opensWithTheStoredSwitchOff() throws Exception {
        // Stored before the screen is built, so its setup reads the switch as off.
        UserLoginInfo.getInstance().getSpUtils().put("setting_price", false);
        activity = Robolectric.buildActivity(PriceSettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_news_rule_options).getVisibility());
    }
}
