/*
 * Checks two push settings screens against SettingsBackend. Toggling the stranger message switch
 * must end with setting_stranger stored true. The live push list stays gone until its switch is
 * turned on, then shows two hosts. The first host's switch, turned off, reads off in a reopened
 * screen.
 */
package com.zenroro.club.sv.settings.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.settings.SettingsBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    /** The switch image is the last child of the settings row. */
    private static void toggle(View row) {
        ViewGroup group = (ViewGroup) row;
        group.getChildAt(group.getChildCount() - 1).performClick();
    }

    @Test
    public void switchIsStoredOnceTheServerAgrees() throws Exception {
        SettingsBackend.start();
        PnSettingsActivity activity = Robolectric.buildActivity(PnSettingsActivity.class).setup().get();
        toggle(activity.findViewById(R.id.chat_settings_stranger_msg));
        // The preference is written only after the server agrees, so the test polls it instead of
        // asserting at once.
        SettingsBackend.waitFor(() -> (Boolean) UserLoginInfo.getInstance().getSpUtils().get("setting_stranger", false));
    }

    @Test
    public void livePushListShowsWhileItsSwitchIsOn() throws Exception {
        SettingsBackend.start();
        PartPushSettingActivity activity = Robolectric.buildActivity(PartPushSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_host_list);
        // The list is hidden while the part push switch is off, its starting state here.
        assertEquals(View.GONE, list.getVisibility());
        toggle(activity.findViewById(R.id.setting_part_push));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The sample data holds two hosts.
        SettingsBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        hostSwitch(activity).performClick(); // Milo's lives: on to off
        MyBackend.settle(); // the server takes it
        PartPushSettingActivity again = Robolectric.buildActivity(PartPushSettingActivity.class).setup().get();
        SettingsBackend.waitFor(() -> ((RecyclerView) again.findViewById(R.id.rv_host_list)).getAdapter().getItemCount() == 2);
        // The reopened screen reads the state back, so the off drawable shows that the server kept
        // the change.
        assertEquals(R.drawable.off, shadowOf(hostSwitch(again).getBackground()).getCreatedFromResId());
    }

    private static View hostSwitch(PartPushSettingActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_host_list);
        // Measuring and laying out the list makes row 0 a child, so its bt_status view can be
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(0).findViewById(R.id.bt_status);
    }
}
