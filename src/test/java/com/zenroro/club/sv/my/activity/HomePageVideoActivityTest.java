/*
 * Follows the home page video flow as account 10001. Navigator.dispatchJump with "homepage_video"
 * from a plain activity starts HomePageVideoActivity, which the test builds from the recorded
 * intent. Submitting with no video only gives the please_select toast. Picking a file returns a
 * gallery result that starts VideoTrimActivity, and the faked trim result's path is then
 * submitted. The activity finishes with the commit_success2 toast once the upload is answered.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.beltetix.hila.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenroro.club.sv.dynamic.activity.VideoTrimActivity;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomePageVideoActivityTest {
    /** The home page video: nothing is sent before a video is picked; a picked and trimmed one is uploaded and registered. */
    @Test
    public void uploadsAPickedVideo() throws Exception {
        MyBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The jump records its intent on from; settle runs any posted work first, so
        // getNextStartedActivity finds it.
        Navigator.dispatchJump(new WeakReference<>(from), "homepage_video", null);
        MyBackend.settle();
        HomePageVideoActivity activity = Robolectric.buildActivity(HomePageVideoActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.activity_home_page_video_btn).performClick();
        MyBackend.settle();
        // Pressing submit with nothing picked is refused with this toast before any upload.
        assertEquals(activity.getString(R.string.please_select), ShadowToast.getTextOfLatestToast());

        File video = File.createTempFile("clip", ".mp4");
        // Only this file's path travels through the picker and trim results below.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        activity.findViewById(R.id.activity_home_page_video).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Answers the gallery intent started by the click with a one-item selection, which makes
        // the activity start the trimmer.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        Intent trim = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTrimActivity.class.getName(), trim.getComponent().getClassName());
        // The trimmer is not run; its result hands back the same file as the trimmed video under
        // "path".
        shadowOf(activity).receiveResult(trim, Activity.RESULT_OK, new Intent().putExtra("path", video.getPath()));
        activity.findViewById(R.id.activity_home_page_video_btn).performClick();
        MyBackend.settle();
        // Finishing and the success toast come only after the upload and registration are
        // answered, so the settle must come first.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.commit_success2), ShadowToast.getTextOfLatestToast());
    }
}
