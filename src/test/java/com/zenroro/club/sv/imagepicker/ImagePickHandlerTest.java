/*
 * Checks how ImagePickHandler turns picker results into calls of its callback, using a Robolectric
 * activity. A gallery pick started by PickerLauncher asks for request code 188, and an OK result
 * for 188 with a "file_path" extra reaches the callback as a File of that path. Cancelled results
 * for 189 and 190 neither call back nor start an activity. An OK 188 result with no intent shows
 * the picker error toast.
 */
package com.zenroro.club.sv.imagepicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.beltetix.hila.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImagePickHandlerTest {

    @Test
    public void galleryPickIsSentOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PickerLauncher.pickSingleImage(activity, null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, started.requestCode);
        // This is a one-element array because the lambda may only capture effectively final
        // locals, but it can still write into the array.
        File[] sent = new File[1];
        ImagePickHandler handler = new ImagePickHandler(false, (file, original) -> sent[0] = file);
        handler.onActivityResult(activity, 188, Activity.RESULT_OK, new Intent().putExtra("file_path", "/sdcard/a.jpg"));
        assertEquals("/sdcard/a.jpg", sent[0].getPath());
    }

    @Test
    public void aCancelledCameraOrPreviewSendsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePickHandler handler = new ImagePickHandler(false, (file, original) -> fail());
        handler.onActivityResult(activity, 189, Activity.RESULT_CANCELED, null);
        handler.onActivityResult(activity, 190, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyGalleryResultShowsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ImagePickHandler(false, (file, original) -> fail()).onActivityResult(activity, 188, Activity.RESULT_OK, null);
        // Runs pending main-looper tasks first, so a toast that is posted rather than shown at
        // once is still counted.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.picker_image_error), ShadowToast.getTextOfLatestToast());
    }
}
