/*
 * Opens SettingsActivity after SettingsBackend starts and covers the default area, logout, version
 * check and language screens. The default area is read from the server and its editor opens in
 * place of settings. Picking an area stores its code and reopens settings showing its name. Exit
 * clears the uid and goes to login. The version row offers a newer release in a closable dialog. A
 * system language with no row leaves every tick off.
 */
package com.zenroro.club.sv.settings.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.login.activity.LoginActivity;
import com.zenroro.club.sv.my.activity.UserDefaultAreaActivity;
import com.zenroro.club.sv.settings.SettingsBackend;
import com.zenroro.club.sv.upgrade.UpgradeDialog;
import com.zenroro.club.sv.util.locale.LocaleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;

    @Before
    public void open() throws Exception {
        SettingsBackend.start();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void defaultAreaComesFromServerAndOpensItsEditor() throws Exception {
        // The area code comes from the server and is stored under user_default_location_code; the
        // account's value is US.
        SettingsBackend.waitFor(() -> "US".equals(UserLoginInfo.getInstance().getSpUtils().get("user_default_location_code", "")));
        activity.findViewById(R.id.settings_default_area).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDefaultAreaActivity.class.getName(), next.getComponent().getClassName());
        // Settings finishes as the area editor opens; the editor starts it again after a pick.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenAreaIsSavedAndSettingsReopen() throws Exception {
        UserDefaultAreaActivity area = Robolectric.buildActivity(UserDefaultAreaActivity.class).setup().get();
        RecyclerView list = area.findViewById(R.id.activity_areacode_recycler_view);
        // The server lists two areas, with CN in row 0.
        SettingsBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Row 0 exists as a child only after the manual measure and layout above.
        list.getChildAt(0).performClick();
        SettingsBackend.waitFor(area::isFinishing);
        assertEquals("CN", UserLoginInfo.getInstance().getSpUtils().get("user_default_location_code", ""));
        // After a pick the editor closes and starts SettingsActivity again.
        assertEquals(SettingsActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The reopened settings screen shows the chosen area's name, China, and the stored code is
        // still CN.
        SettingsBackend.waitFor(() -> OnScreen.texts(again).contains("China"));
        assertEquals("CN", UserLoginInfo.getInstance().getSpUtils().get("user_default_location_code", ""));
    }

    @Test
    public void exitLogsOutToLogin() {
        activity.findViewById(R.id.settings_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        // Logout takes effect on confirm, with no wait for the server: the uid is already 0.
        assertEquals(0, UserLoginInfo.getInstance().getUid());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The version row asks for the latest release; one newer than the app's is offered in the upgrade dialog, which closes. */
    @Test
    public void theVersionRowOffersTheNewerRelease() throws Exception {
        activity.findViewById(R.id.settings_version_update).performClick();
        SettingsBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_upgrade);
        // 236 is the release the server offers, newer than the app's own version.
        assertTrue(message.getText().toString().startsWith("Version 236"));
        Dialog upgrade = ShadowDialog.getLatestDialog(); // not forced: its close dismisses it
        OnScreen.tap(upgrade.getWindow().getDecorView(), upgrade.findViewById(R.id.dialog_close));
        assertFalse(upgrade.isShowing());
    }

    @Test
    public void commonSettingsOpenLanguage() {
        CommonSettingsActivity common = Robolectric.buildActivity(CommonSettingsActivity.class).setup().get();
        common.findViewById(R.id.settings_language).performClick();
        assertEquals(LanguageSettingsActivity.class.getName(), shadowOf(common).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a system language that isn't listed none is checked, and the first one can be picked to save. */
    @Test
    @Config(qualifiers = "fr")
    public void theFirstLanguageCanBePickedWhenTheSystemsIsNotListed() {
        // With language 0 set and the device locale fr from @Config, no row matches, so the zh_cn
        // tick is hidden.
        LocaleManager.getInstance().setLanguage(0, true);
        LanguageSettingsActivity language = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        assertEquals(View.GONE, language.findViewById(R.id.language_settings_zh_cn_select).getVisibility());
        language.findViewById(R.id.language_settings_zh_cn).performClick();
        assertEquals(View.VISIBLE, language.findViewById(R.id.language_settings_zh_cn_select).getVisibility());
        // Picking zh_cn differs from the unlisted current language, so Save shows.
        assertEquals(View.VISIBLE, language.findViewById(R.id.language_settings_save).getVisibility());
    }
}
