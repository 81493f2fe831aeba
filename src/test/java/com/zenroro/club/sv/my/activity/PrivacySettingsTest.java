/*
 * Opens the privacy-related screens as a user would. fromSettings logs in through MyBackend,
 * clicks a row on SettingsActivity and returns the recorded intent, which each test builds into
 * its target screen. Results are read from the logged-in user's SpUtils store after the looper
 * settles. The first test walks through night do-not-disturb, the stranger-message level and the
 * receive switch. The second checks both buttons of the dialog for hiding location.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.settings.activity.SettingsActivity;
import com.zenroro.club.sv.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Harassment, stranger-message and privacy settings, opened from the settings screen; each is kept once the server agrees. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {

    /**
     * Starts the backend itself, so each test calls this first and only once.
     */
    private static Intent fromSettings(int row) throws Exception {
        MyBackend.start();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * The settings are read back from the logged-in user's store under keys such as
     * setting_imdnd_night.
     */
    private static SpUtils sp() {
        return UserLoginInfo.getInstance().getSpUtils();
    }

    /** Night do-not-disturb is switched on; the harass screen leads on to the stranger-message rules, which the switch hides. */
    @Test
    public void harassNightModeAndStrangerRules() throws Exception {
        HarassActivity harass = Robolectric.buildActivity(HarassActivity.class, fromSettings(R.id.settings_harass)).setup().get();
        // The exact list and order of visible texts is compared, so any extra row shown or any
        // change in order fails the test.
        assertEquals(java.util.Arrays.asList("Back", harass.getString(R.string.settings_prevent_harass), "Do not disturb at night",
                "Accept voice calls", "Accept video calls", "Not accept harass news"), OnScreen.texts(harass)); // one pair of call switches, for her sex
        assertTrue(harass.findViewById(R.id.receive_body_voice_position).isShown());
        // Only the call-switch pair for the logged-in sex is visible; the other pair's position is
        // hidden.
        assertFalse(harass.findViewById(R.id.receive_girl_voice_position).isShown());
        harass.findViewById(R.id.iv_night_position).performClick();
        MyBackend.settle();
        assertEquals(true, sp().get("setting_imdnd_night", false));

        harass.findViewById(R.id.settings_news_position).performClick();
        StrangerReceiveSettingActivity rules = Robolectric.buildActivity(StrangerReceiveSettingActivity.class,
                shadowOf(harass).getNextStartedActivity()).setup().get();
        rules.findViewById(R.id.settings_level_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The level dialog is walked by position: child 1 of the inner group is the NumberPicker,
        // set to 2, and child 1 of its child 0 is the control that saves it.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ((NumberPicker) picker.getChildAt(1)).setValue(2);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        MyBackend.settle();
        // The stored level matches the picked value 2; the default of 0 would mean nothing was
        // saved.
        assertEquals(2, sp().get("setting_imdnd_level", 0));
        assertTrue(OnScreen.texts(rules).containsAll(java.util.Arrays.asList("Sex", "Distance")));
        // Toggling the receive switch and settling removes the rule rows, so neither the Sex text
        // nor the distance item is shown afterwards.
        rules.findViewById(R.id.receive_stranger_news_position).performClick();
        MyBackend.settle();
        assertFalse(OnScreen.texts(rules).contains("Sex"));
        assertFalse(rules.findViewById(R.id.settings_distance_item).isShown());
    }

    /** Hiding one's location asks first; cancelling keeps it shown, confirming hides it. */
    @Test
    public void hidesTheLocationAfterConfirming() throws Exception {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, fromSettings(R.id.settings_privacy)).setup().get();
        privacy.findViewById(R.id.privacy_position).performClick();
        // In this dialog the positive button cancels, so nothing is saved and hidden_location
        // stays false.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick(); // "cancel"
        MyBackend.settle();
        assertEquals(false, sp().get("hidden_location", false));
        privacy.findViewById(R.id.privacy_position).performClick();
        // The negative button confirms hiding, and once the server answers, hidden_location is
        // true.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_button).performClick(); // "hide"
        MyBackend.settle();
        assertEquals(true, sp().get("hidden_location", false));
    }
}
