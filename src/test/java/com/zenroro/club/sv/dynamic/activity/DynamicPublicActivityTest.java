/*
 * Covers the screen where a post is composed. It tests publishing with one picture, choosing who
 * may see the post through DynamicOptionsActivity, deleting the only picture, and refusing to
 * publish without media. The static publish helper is also called from DynamicListActivityTest to
 * put a post on MyBackend, so it returns the activity for the caller to check. Each test starts
 * MyBackend before opening the screen.
 */
package com.zenroro.club.sv.dynamic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DynamicPublicActivityTest {
    /** Publishes a post with a picture as the user would. */
    static DynamicPublicActivity publish() throws Exception {
        // A real temp file with a few bytes, so the picked media has a readable path on disk.
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        media.setPictureType("image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The picked media go in as the media_list extra, the same extra the picture picker passes
        // on in DynamicDialogsTest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicPublicActivity.class).putExtra("media_list", list);
        DynamicPublicActivity activity = Robolectric.buildActivity(DynamicPublicActivity.class, intent).setup().get();
        MyBackend.settle(); // the clock moves on, so the tap is no fast double tap after the other test's
        activity.findViewById(R.id.top_right_text_btn).performClick();
        // A second settle lets the upload and publish requests finish before the caller checks the
        // result.
        MyBackend.settle();
        return activity;
    }

    /** A post with a picture uploads it, publishes, and hands the new post back. */
    @Test
    public void publishesAPicture() throws Exception {
        MyBackend.start();
        DynamicPublicActivity activity = publish();
        // Publishing finishes the screen and returns the server's new post, id 1001, under the
        // dynamic extra.
        assertTrue(activity.isFinishing());
        assertEquals("1001", ((Dynamic) shadowOf(activity).getResultIntent().getSerializableExtra("dynamic")).getDynamic_id());
    }

    /** Who may see the post is chosen on its own screen and shown on the publish screen. */
    @Test
    public void choosesWhoMaySee() throws Exception {
        MyBackend.start();
        DynamicPublicActivity activity = Robolectric.buildActivity(DynamicPublicActivity.class).setup().get();
        // Opens the who-may-see chooser; the started intent is then fed to a real
        // DynamicOptionsActivity.
        activity.findViewById(R.id.dynamic_public_private).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        DynamicOptionsActivity options = Robolectric.buildActivity(DynamicOptionsActivity.class, choose).setup().get();
        // The options screen's rows are the children of the first child of its content view; row 0
        // starts checked.
        ViewGroup rows = (ViewGroup) ((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((CheckedTextView) rows.getChildAt(0)).isChecked());
        // Tapping row 2 returns value 1; once that result is handed back, the publish screen shows
        // the myself_only label.
        rows.getChildAt(2).performClick();
        assertEquals(1, shadowOf(options).getResultIntent().getIntExtra("value", -1));
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(options).getResultIntent());
        assertEquals(activity.getString(R.string.myself_only), ((TextView) activity.findViewById(R.id.dynamic_public_private)).getText().toString());
    }

    /** Deleting the only picture leaves the add tile, and publishing is off again. */
    @Test
    public void deletesThePicture() throws Exception {
        MyBackend.start();
        LocalMedia media = new LocalMedia();
        // An empty temp file is enough here, since this test never publishes.
        media.setPath(File.createTempFile("pic", ".jpg").getPath());
        media.setPictureType("image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicPublicActivity.class).putExtra("media_list", list);
        DynamicPublicActivity activity = Robolectric.buildActivity(DynamicPublicActivity.class, intent).setup().get();
        // With one picture present, the publish button starts enabled.
        assertTrue(activity.findViewById(R.id.top_right_text_btn).isEnabled());
        RecyclerView images = activity.findViewById(R.id.dynamic_public_imgs_recyclerview);
        // Measured and laid out so the picture tile and its delete button exist as views to click.
        images.measure(0, 0);
        images.layout(0, 0, 1080, 1920);
        images.findViewById(R.id.dynamic_public_img_item_del).performClick();
        // After the delete, only the add tile is left and the publish button is disabled.
        assertFalse(activity.findViewById(R.id.top_right_text_btn).isEnabled());
    }

    /** Publishing with no picture or video is refused. */
    @Test
    public void needsMedia() throws Exception {
        MyBackend.start();
        DynamicPublicActivity activity = Robolectric.buildActivity(DynamicPublicActivity.class).setup().get();
        // No media_list extra was given, so the tap leaves the screen open instead of finishing
        // it.
        activity.findViewById(R.id.top_right_text_btn).performClick();
        assertFalse(activity.isFinishing());
    }
}
