/*
 * A video call check for a caller with sex 2 leads through the beauty settings screen.
 * RechargeHelper.avChatCheck starts AVChatBeautySettingsActivity. The first slider of that
 * screen's panel sets the first beauty intensity of AgoraManager's video processor. Its call
 * button then starts AgoraAVChatActivity and closes the screen. The login, the sex and the
 * permissions are all set before the check is called.
 */
package com.zenroro.club.sv.msg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatActivity;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AVChatBeautySettingsActivityTest {

    @Test
    public void aWomansFirstVideoCallSetsHerLookBeforeCalling() throws Exception {
        HomeTestServer.start();
        UserLoginInfo.getInstance().setUid(10001);
        UserLoginInfo.getInstance().setSex(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // Called with a plain host activity, a loading dialog, callee 20007, a video call and
        // account "im"; where the check leads is read from the host's next started intent.
        new RechargeHelper().avChatCheck(chat, LoadingDialog.createLoadingDialog(chat, "", false), "20007", CallType.VIDEO, null, "im");
        Intent next = shadowOf(chat).getNextStartedActivity();
        AVChatBeautySettingsActivity screen = Robolectric.buildActivity(AVChatBeautySettingsActivity.class, next).setup().get();

        View window = screen.getWindow().getDecorView();
        OnScreen.tap(window, screen.findViewById(R.id.to_beauty_setting));
        // The panel is taken as the latest popup window the application has shown.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // The first child of the panel's LinearLayout is the smoothing slider.
        SeekBar smoothing = (SeekBar) ((LinearLayout) panel.getContentView()).getChildAt(0);
        // The listener is called directly with progress 60 from the user, which is expected to
        // give intensity 0.6 at index 0, within 0.001.
        shadowOf(smoothing).getOnSeekBarChangeListener().onProgressChanged(smoothing, 60, true);
        assertEquals(0.6f, AgoraManager.getInstance().getVideoProcessor().getBeautyIntensities()[0], 0.001f);

        panel.dismiss(); // the panel closed, the call button shows again
        OnScreen.tap(window, screen.findViewById(R.id.to_avchat));
        // Waits for the screen to finish, since that follows the call button's work rather than
        // happening at once on the tap.
        HomeTestServer.waitFor(screen::isFinishing);
        assertEquals(AgoraAVChatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
