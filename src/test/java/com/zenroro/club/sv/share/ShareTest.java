package com.zenroro.club.sv.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.share.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The invite share sheet (as the "me" tab's invite icon opens it) and the QR share card it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ShareDialog sheet(String content) {
        UserLoginInfo.getInstance().setNickname("Tess Tester");
        ShareDialog dialog = new ShareDialog(activity, content, "http://127.0.0.1/invite?uid=10001");
        dialog.show();
        return dialog;
    }

    /** A platform share (Facebook) goes through the share service, whose success is told in a toast. */
    @Test
    public void sharesToAPlatform() {
        ShareDialog dialog = sheet("Join me on the app");
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) dialog.findViewById(R.id.rv_share)).getAdapter();
        assertEquals(6, adapter.getData().size());
        adapter.getOnItemClickListener().onItemClick(adapter, null, 3);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    /** Copy puts the text on the clipboard; with no text there is nothing to copy and the sheet stays. */
    @Test
    public void copiesTheText() {
        ShareDialog dialog = sheet("Join me on the app");
        dialog.findViewById(R.id.ll_copy_url).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Join me on the app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
        ShareDialog empty = sheet("");
        empty.findViewById(R.id.ll_copy_url).performClick();
        assertTrue(empty.isShowing());
    }

    /** "More" hands the text to the system chooser. */
    @Test
    public void moreOpensTheSystemChooser() {
        sheet("Join me on the app").findViewById(R.id.ll_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Join me on the app", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The QR item opens the share card with the user's name; its save button stores the card and closes it. */
    @Test
    public void qrCardIsSaved() {
        sheet("Join me on the app").findViewById(R.id.ll_qr_code).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/invite?uid=10001", next.getStringExtra("share_url"));
        ShareActivity card = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertEquals("Tess Tester", ((android.widget.TextView) card.findViewById(R.id.tv_user_name)).getText().toString());
        RecyclerView row = card.findViewById(R.id.rv_share);
        row.measure(0, 0);
        row.layout(0, 0, 2000, 300);
        ((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(card.getString(R.string.share_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
    }

    /** When the card's image can't be saved (storage not writable), a platform share from the card still goes out and closes it. */
    @Test
    public void qrCardSharesWithoutItsImage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", null).toPath().resolve("sd"));
        sheet("Join me on the app").findViewById(R.id.ll_qr_code).performClick();
        ShareActivity card = Robolectric.buildActivity(ShareActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) card.findViewById(R.id.rv_share)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, 3); // Facebook
        HomeTestServer.waitFor(card::isFinishing);
        ShadowLooper.idleMainLooper();
        assertEquals(card.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }
}
