/*
 * Drives EditUserActivity as account 10001 from MyBackend, opened with from=userinfo and with
 * storage permissions granted. Before each test the looper is settled so the server's profile
 * fills the fields. Each test then works one editor: the birthday dialog, the residence screen,
 * the first-open tips dialog, the signature row, and the avatar flow through a gallery result,
 * PhotoClipActivity and the upload. Child screens are never really launched. Instead, each started
 * intent is built into its own activity by hand and its result is fed back with receiveResult. The
 * value helper reads a field row's second child as its shown text.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.dialog.OptimizationDialog;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Editing one's profile: the fields come from the server, each editor's answer is shown, the avatar is clipped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class EditUserActivityTest {
    /**
     * Set again by open() before every test.
     */
    EditUserActivity activity;

    @Before
    public void open() throws Exception {
        MyBackend.start();
        // Granted on the application before the activity exists, so any permission check it makes
        // during setup or the picture flow already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUserActivity.class).putExtra("from", "userinfo");
        activity = Robolectric.buildActivity(EditUserActivity.class, intent).setup().get();
        MyBackend.settle();
    }

    private String value(int field) {
        // Assumes each field row is a ViewGroup whose child at index 1 is the TextView holding the
        // value.
        return ((TextView) ((ViewGroup) activity.findViewById(field)).getChildAt(1)).getText().toString();
    }

    /** The name and the avatar's score come from the server; a birthday picked is saved there and shown. */
    @Test
    public void savesABirthday() throws Exception {
        assertEquals("Tess Tester", value(R.id.activity_basic_userinfo_ubikv_name));
        assertEquals("Appface score 86", ((TextView) activity.findViewById(R.id.activity_userinfo_edit_appface_score)).getText().toString());
        activity.findViewById(R.id.activity_basic_userinfo_ubikv_birthday).performClick();
        // The date dialog's layout is walked by position: the content's first child, then its
        // first child's first child. The control at index 1 there is the one whose click saves the
        // shown date.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        MyBackend.settle();
        assertEquals("1998/04/12", value(R.id.activity_basic_userinfo_ubikv_birthday)); // the saved date, picked as shown
    }

    /** The place of residence is chosen on its own screen, saved, and shown in the editor. */
    @Test
    public void choosesTheResidence() throws Exception {
        activity.findViewById(R.id.activity_basic_userinfo_ubikv_resident).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        // The recorded intent is built into the area chooser by hand; its list loads from the
        // server, hence the settle that follows.
        UserInfoChoiceAreaActivity area = Robolectric.buildActivity(UserInfoChoiceAreaActivity.class, choose).setup().get();
        MyBackend.settle();
        assertTrue(OnScreen.texts(area).containsAll(java.util.Arrays.asList("Cancel", "China")));
        RecyclerView list = area.findViewById(R.id.activity_user_info_choice_recycler);
        // Picks the first row; the later check expects the saved residence to be China.
        list.getChildAt(0).performClick();
        area.findViewById(R.id.titlebar_yes_btn).performClick();
        MyBackend.settle();
        // Confirming finishes the chooser. Robolectric does not pass results between activities
        // built separately, so the next line hands its result intent to the editor.
        assertTrue(area.isFinishing());
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        assertEquals("China", value(R.id.activity_basic_userinfo_ubikv_resident));
    }

    /** The first opening shows the photo tips dialog, with its button worded. */
    @Test
    public void firstOpenShowsTheTips() {
        Dialog tips = null;
        // Several dialogs can be shown on opening; the loop keeps the last OptimizationDialog and
        // leaves tips null if none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof OptimizationDialog) tips = d;
        assertTrue(OnScreen.texts(tips).contains(activity.getString(R.string.optimization_btn)));
    }

    /** A woman not yet verified as a real person is sent to verify before she may write a signature. */
    @Test
    public void signatureNeedsVerification() {
        activity.findViewById(R.id.activity_basic_userinfo_ubikv_sign).performClick();
        // MyBackend logs in with sex 2, and the sample account is not verified. So the signature
        // editor is not started, and a CommonDialog is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }

    /** A new avatar is picked, clipped square and uploaded; the server starts scoring it. */
    @Test
    public void uploadsAClippedAvatar() throws Exception {
        File picture = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 30 PNG is written, so the clipper has a decodable, non-square image to
            // cut.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.activity_userinfo_edit_appface).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        choices.findViewById(R.id.pick_image).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Fakes the picker's answer as a result holding the one LocalMedia under the library's
        // selection extra, which makes the activity start the clipper.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        Intent clip = shadowOf(activity).getNextStartedActivity();
        PhotoClipActivity clipper = Robolectric.buildActivity(PhotoClipActivity.class, clip).setup().get();
        View frame = clipper.findViewById(R.id.id_clipImageLayout);
        // The clip layout has no window, so it is measured and laid out at 300 by 300 by hand; at
        // zero size there would be no area to clip.
        frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 300, 300);
        clipper.findViewById(R.id.bt_photo_ok).performClick();
        String clipped = shadowOf(clipper).getResultIntent().getStringExtra("path");
        // The clipper returns the written file's path in the "path" extra, and a non-empty file
        // shows the clip was saved.
        assertTrue(new File(clipped).length() > 0);
        shadowOf(activity).receiveResult(clip, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
        MyBackend.settle();
        // The success toast appears only after the upload's answer, which the settle above waits
        // for.
        assertEquals(activity.getString(R.string.appface_update_success), ShadowToast.getTextOfLatestToast());
    }
}
