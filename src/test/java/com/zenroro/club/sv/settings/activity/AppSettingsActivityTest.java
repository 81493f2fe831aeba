/*
 * Writes a 4096-byte file into the app's image_cache folder and opens AppSettingsActivity. It
 * waits for the cache row's size label to end in KB. It then taps the row, confirms the dialog and
 * waits for the label to read 0K.
 */
package com.zenroro.club.sv.settings.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.settings.SettingsBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    @Test
    public void showsTheCacheSizeAndClearsIt() throws Exception {
        File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache");
        images.mkdirs();
        // 4096 bytes gives a nonzero size, so the KB label before clearing differs from the 0K
        // after it.
        Files.write(new File(images, "a.jpg").toPath(), new byte[4096]);
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        ViewGroup row = activity.findViewById(R.id.settings_clear_cache);
        // The size label is taken as the row's third child.
        TextView size = (TextView) row.getChildAt(2);
        SettingsBackend.waitFor(() -> size.getText().toString().endsWith("KB"));
        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        SettingsBackend.waitFor(() -> "0K".equals(size.getText().toString()));
    }
}
