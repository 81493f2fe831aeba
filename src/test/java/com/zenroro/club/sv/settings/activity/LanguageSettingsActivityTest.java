/*
 * Changes the language and follows the restart. With language 1 set, the zh_cn row starts ticked.
 * Picking en shows Save, and picking zh_cn again hides it. Saving ms switches the app's locale and
 * starts StartActivity. Launching StartActivity from that intent with the saved login sets the
 * account's lang to ms, and a reopened screen ticks ms.
 */
package com.zenroro.club.sv.settings.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.settings.SettingsBackend;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.start.activity.StartActivity;
import com.zenroro.club.sv.util.locale.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsActivityTest {

    @Test
    public void savingAnotherLanguageSwitchesTheAppAndRestarts() throws Exception {
        SettingsBackend.start();
        // Language 1 is the one whose tick is the zh_cn row, as the next assertion checks.
        LocaleManager.getInstance().setLanguage(1, true);
        LanguageSettingsActivity activity = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        View save = activity.findViewById(R.id.language_settings_save);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.language_settings_zh_cn_select).getVisibility());
        activity.findViewById(R.id.language_settings_en).performClick();
        assertEquals(View.VISIBLE, save.getVisibility());
        activity.findViewById(R.id.language_settings_zh_cn).performClick();
        // Save shows only while the pick differs from the current language, so returning to zh_cn
        // hides it.
        assertEquals(View.GONE, save.getVisibility());
        activity.findViewById(R.id.language_settings_ms).performClick();
        save.performClick();
        // The stored language changes only once saving completes, so the test waits for it.
        SettingsBackend.waitFor(() -> "ms".equals(LocaleManager.getInstance().getLanguage()));
        assertEquals("ms", activity.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // the restarted app's config carries the account's language; the screen opens on it
        StandIn.savedLogin();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(StartActivity.class, restart).setup();
        // The user's lang becomes ms only after StartActivity has run from the restart intent, so
        // this waits on the main looper.
        SettingsBackend.waitFor(() -> "ms".equals(UserLoginInfo.getInstance().getLang()));
        LanguageSettingsActivity again = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.language_settings_ms_select).getVisibility());
    }
}
