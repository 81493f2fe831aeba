/*
 * Tests the dialogs around a post, with each test starting MyBackend first. It covers the share
 * sheet with its targets and report entry, the report dialog's need for a reason, the options
 * offered for one's own versus another's post, the recommend tips on the publish screen, and the
 * new-post chooser leading through PictureSelectActivity. Dialogs are reached through
 * ShadowDialog, so each step reads the latest shown dialog right after the tap that opens it.
 * OnScreen.texts supplies the visible words for comparison.
 */
package com.zenroro.club.sv.dynamic.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.dynamic.activity.DynamicDetailActivity;
import com.zenroro.club.sv.dynamic.activity.DynamicListActivity;
import com.zenroro.club.sv.dynamic.activity.DynamicPublicActivity;
import com.zenroro.club.sv.dynamic.activity.PictureSelectActivity;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.share.dialog.DynamicShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A post's share sheet and report dialog, the post options, and the "new post" chooser. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDialogsTest {

    /**
     * Lists create no child views until measured and laid out; a 1000x3000 box gives room for the
     * rows these tests tap.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    /** Another user's post can be reported from its share sheet, once a reason is picked. */
    @Test
    public void reportsAPostFromItsShareSheet() throws Exception {
        MyBackend.start();
        // Post 101 is another user's post, so its share sheet offers Report.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamic_id", "101");
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        MyBackend.settle();
        RecyclerView list = activity.findViewById(R.id.list_view);
        layOut(list);
        // findViewById on the list returns the options button in the first row that has one, here
        // the only post.
        list.findViewById(R.id.dynamic_list_item_options).performClick();
        DynamicShareDialog sheet = (DynamicShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(OnScreen.texts(sheet).containsAll(Arrays.asList("WeChat", "Moments", "LINE", "More", "Copy link", "Not interested", "Report", "Close")));
        RecyclerView targets = sheet.findViewById(R.id.rv_share);
        // Scrolling to position 5 brings the later targets, Twitter and WhatsApp, on screen.
        targets.scrollToPosition(5);
        assertTrue(OnScreen.texts(sheet).containsAll(Arrays.asList("Twitter", "WhatsApp")));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_report).getVisibility());
        sheet.findViewById(R.id.ll_report).performClick();
        // Tapping Report closes the sheet and opens the report dialog, which is now the latest
        // dialog.
        assertFalse(sheet.isShowing());
        Dialog report = ShadowDialog.getLatestDialog();
        // Settled so anything the report dialog loads has arrived before its OK is tapped.
        MyBackend.settle();
        report.findViewById(R.id.dialog_sweet_circle_report_ok_btn).performClick();
        MyBackend.settle();
        // OK with no reason picked shows only the report_select_type toast and leaves the dialog
        // open.
        assertEquals(activity.getString(R.string.report_select_type), ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = report.findViewById(R.id.dialog_sweet_circle_report_recyclerview);
        layOut(reasons);
        assertEquals(3, reasons.getAdapter().getItemCount());
        // Picking the second of the three reasons and then tapping OK sends the report and closes
        // the dialog.
        reasons.getChildAt(1).performClick();
        report.findViewById(R.id.dialog_sweet_circle_report_ok_btn).performClick();
        MyBackend.settle();
        assertFalse(report.isShowing());
    }

    /** One's own post offers delete only; another's offers hide and report; each with its word. */
    @Test
    public void optionsDependOnTheAuthor() throws Exception {
        MyBackend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Author 10001 is treated as the current user, so this dialog offers only Delete; author
        // 2001 gets Not interested and Report.
        DynamicOptionsDialog own = new DynamicOptionsDialog(activity, "10001");
        own.show();
        assertEquals(Arrays.asList("Delete", "Close"), OnScreen.texts(own));
        DynamicOptionsDialog other = new DynamicOptionsDialog(activity, "2001");
        other.show();
        assertEquals(Arrays.asList("Not interested", "Report", "Close"), OnScreen.texts(other));
    }

    /** The publish screen explains what gets recommended on its first two openings only; its button closes it. */
    @Test
    public void recommendTipsShowTwice() throws Exception {
        MyBackend.start();
        // Resets the tips counter in the user's preferences so this test counts openings from
        // zero.
        UserLoginInfo.getInstance().getSpUtils().put("dynamic_recommend_tips", 0);
        // Three openings of the publish screen; only the first two should show the tips dialog.
        for (int i = 0; i < 3; i++) Robolectric.buildActivity(DynamicPublicActivity.class).setup();
        List<Dialog> tips = new ArrayList<>();
        // Scans every dialog shown so far and keeps only DynamicRecommendDialog instances, so
        // other dialogs don't change the count.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DynamicRecommendDialog) tips.add(d);
        assertEquals(2, tips.size());
        // The first tips dialog's own button dismisses it.
        tips.get(0).findViewById(R.id.dialog_btn).performClick();
        assertFalse(tips.get(0).isShowing());
    }

    /** "New post" -> pick pictures: the chosen pictures go on to the publish screen. */
    @Test
    public void picturesPickedForANewPostGoToPublish() throws Exception {
        MyBackend.start();
        // Storage is granted here, which lets the picker go straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DynamicListActivity moments = Robolectric.buildActivity(DynamicListActivity.class).setup().get();
        moments.findViewById(R.id.public_btn).performClick();
        // The chooser offers three entries; Choose pictures starts PictureSelectActivity with type
        // 2.
        assertEquals(Arrays.asList("Take a photo", "Choose pictures", "Choose a video"), OnScreen.texts(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dynamic_select_picture).performClick();
        Intent select = shadowOf(moments).getNextStartedActivity();
        assertEquals(2, select.getIntExtra("type", 0));
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, select).setup().get();
        // The picker opens the gallery as soon as it starts; that request is answered with one
        // chosen picture.
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/lake.jpg");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        // With pictures chosen, the picker goes on to the publish screen and passes them as
        // media_list.
        Intent publish = shadowOf(picker).getNextStartedActivity();
        assertEquals(DynamicPublicActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/lake.jpg", ((ArrayList<LocalMedia>) publish.getSerializableExtra("media_list")).get(0).getPath());
    }

    /** "New post" -> video with camera, microphone and storage denied: cancelling the settings prompt closes the picker. */
    @Test
    public void videoWithoutPermissionsClosesOnCancel() throws Exception {
        MyBackend.start();
        // Type 3 asks for a video; no permissions are granted in this test, so a prompt pointing
        // to settings appears as an AlertDialog.
        Intent select = new Intent(RuntimeEnvironment.getApplication(), PictureSelectActivity.class).putExtra("type", 3);
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, select).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The picker finishes only after the work posted by the cancel runs, hence the idle before
        // the check.
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
    }
}
