/*
 * Opens VideoRecordActivity on a faked device that has storage permissions and two cameras. It
 * then checks two paths: a video picked from the gallery goes through a trim screen and comes back
 * as the post's media, and tapping OK without a long enough recording shows the video_too_short
 * toast and keeps the screen open. The @Before method repeats this setup for each test.
 */
package com.zenroro.club.sv.dynamic.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.beltetix.hila.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {
    VideoRecordActivity activity;

    @Before
    public void open() throws Exception {
        MyBackend.start();
        // Granted before the activity is built, so the screen starts with storage access already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int facing = 0; facing < 2; facing++) { // a phone with a back and a front camera
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            // Each CameraInfo is registered under the same id as its facing value, 0 and 1, so
            // both camera ids resolve.
            ShadowCamera.addCameraInfo(facing, info);
        }
        activity = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
    }

    /** A video taken from the gallery instead is trimmed and handed back as the post's media. */
    @Test
    public void usesATrimmedGalleryVideo() {
        // The upload button starts the gallery picker; its intent is answered below with one
        // picked video.
        activity.findViewById(R.id.activity_video_show_record_upload).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/walk.mp4");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The picked video's path is passed on to the trim screen under the path extra.
        Intent trim = shadowOf(activity).getNextStartedActivity();
        assertEquals("/sdcard/DCIM/walk.mp4", trim.getStringExtra("path"));
        // The trim result carries the cut file and its length, 8000 ms; the activity then finishes
        // and returns both in a LocalMedia under localMedia.
        shadowOf(activity).receiveResult(trim, Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/DCIM/walk_cut.mp4").putExtra("duration", 8000L));
        assertTrue(activity.isFinishing());
        LocalMedia result = shadowOf(activity).getResultIntent().getParcelableExtra("localMedia");
        assertEquals("/sdcard/DCIM/walk_cut.mp4", result.getPath());
        assertEquals(8000L, result.getDuration());
    }

    /** A recording under five seconds is refused. */
    @Test
    public void refusesAShortRecording() {
        // OK is tapped with nothing recorded, so the recording counts as too short.
        activity.findViewById(R.id.activity_video_show_record_ok).performClick();
        // Runs pending main-looper work so the toast posted by the tap is there to read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.video_too_short), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
