/*
 * Runs EditImageActivity on an 8-by-8 PNG of one flat colour written to the temp directory, taps
 * mebai_menu then three_img, saves, and checks the result code, the image_is_edit flag and the
 * saved JPEG's centre pixel. The AsyncTask executor is swapped for a paused one, so the image work
 * runs only when the test calls runAll. The main looper is then idled so its result is delivered
 * before save is tapped.
 */
package com.xinlan.imageeditlibrary.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.xinlan.imageeditlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {

    @Test
    public void whiteningAPictureSavesTheBrighterPicture() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        File in = new File(dir, "edit_in.png"), out = new File(dir, "edit_out.jpg");
        // A leftover output from an earlier run is deleted, so the decoded file can only come from
        // this run's save.
        out.delete();
        Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(100, 80, 60));
        try (FileOutputStream s = new FileOutputStream(in)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        PausedExecutorService executor = new PausedExecutorService();
        // The override is in place before the taps that start the background work, so that work
        // waits on this executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // file_path names the picture to edit and extra_output the path the save writes to.
        Intent intent = new Intent().putExtra("file_path", in.getPath()).putExtra("extra_output", out.getPath());
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();

        activity.findViewById(R.id.mebai_menu).performClick();
        activity.findViewById(R.id.three_img).performClick();
        executor.runAll();
        // runAll finishes the background work, and idling the main looper then runs what it
        // posted, so the edited picture is in place when save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.edit_image_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("image_is_edit", false));
        // Every pixel of the source has the same colour, so (4, 4) is typical. The strict
        // comparisons against 100 and 60 leave room for JPEG loss instead of demanding exact
        // values.
        int saved = BitmapFactory.decodeFile(out.getPath()).getPixel(4, 4);
        assertTrue(Color.red(saved) > 100 && Color.blue(saved) > 60);
    }
}
