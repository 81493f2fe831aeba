/*
 * Tests for the chat settings screen. One test covers a remark name, clearing the history and
 * blocking on a single screen. Others check switches that must hold when the screen is opened
 * again, and that Back returns to the profile it came from. settingsSwitch opens a fresh screen
 * for an account, waits for a row and checks its switch's drawable; serverHolds polls the server's
 * saved settings. The switch tests keep a fixed order: tap, wait for the server to hold the value,
 * then reopen, so each reopening loads what the tap saved. Every test starts StandIn and its saved
 * login before building screens.
 */
package com.zenroro.club.sv.msg.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.zenroro.club.sv.allmsg.AllMsgFragmentTest;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.activity.SetRemarkNameActivity;
import com.zenroro.club.sv.my.activity.UserInfoActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat settings: a remark replaces the shown name, the history can be cleared, the user blocked. */
@RunWith(RobolectricTestRunner.class)
public class MsgChatSettingActivityTest {
    @Test
    public void remarkClearAndBlock() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        // A received message creates a recent chat with 10002, so the clear below has something to
        // remove.
        AllMsgFragmentTest.receive("10002", "hello");
        MsgChatSettingActivity activity = Robolectric.buildActivity(MsgChatSettingActivity.class, new Intent()
                .putExtra("account", "10002").putExtra("nickname", "Milo Brook")).setup().get();
        View black = activity.findViewById(R.id.chat_settings_black);
        // The block row shows only once the settings have loaded.
        HomeTestServer.waitFor(() -> black.getVisibility() == View.VISIBLE);
        assertEquals("Milo Brook", text(activity, R.id.chat_settings_userinfo_nickname));
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("Do not disturb", "Hide their posts",
                "Real-time translation", "Follow", "Block", "Report", "Clear chat history", "Remark name", "Pin to top")));

        activity.findViewById(R.id.chat_settings_remarkname).performClick();
        // The remark screen is started for a result, so its intent is read from the for-result
        // record.
        Intent remark = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetRemarkNameActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("10002", remark.getStringExtra("uid"));
        // Feeds back Mimi as the remark screen's OK result.
        shadowOf(activity).receiveResult(remark, Activity.RESULT_OK, new Intent().putExtra("remarkname", "Mimi"));
        assertEquals("Mimi", text(activity, R.id.chat_settings_userinfo_nickname));
        // The remark takes the first name line and the nickname moves to the second.
        assertEquals("Milo Brook", text(activity, R.id.chat_settings_userinfo_nickname2));

        activity.findViewById(R.id.chat_settings_clear_record).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        assertTrue(OnScreen.texts(clear).containsAll(java.util.Arrays.asList("Cancel", "Clear")));
        clear.findViewById(R.id.dialog_chat_clear_record).performClick();
        // Runs the posted work so the success toast and the cleared chats are in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.option_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(NIMClient.getService(MsgService.class).queryRecentContactsBlock().isEmpty());

        // The switch is the row's fourth child, the same index settingsSwitch reads.
        ImageView blackSwitch = (ImageView) ((ViewGroup) black).getChildAt(3);
        blackSwitch.performClick();
        assertEquals(R.drawable.on, shadowOf(blackSwitch.getDrawable()).getCreatedFromResId());
    }

    /** Do not disturb, turned on, shows on when the settings open again; turned off there, it shows off. */
    @Test
    public void doNotDisturbHoldsUntilTurnedOff() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // The first opening shows the switch off, and the tap turns it on.
        settingsSwitch("10002", R.id.chat_settings_disturb, false).performClick();
        // The next opening loads from the server, so the test waits until the server holds the new
        // value.
        serverHolds("10002", "isnopush", 1);
        // Reopened, the switch shows on, and this tap turns it off again.
        settingsSwitch("10002", R.id.chat_settings_disturb, true).performClick();
        serverHolds("10002", "isnopush", 0);
        // Only checks that the third opening shows the switch off.
        settingsSwitch("10002", R.id.chat_settings_disturb, false);
    }

    /** Do not disturb, turned on, is kept as this user's muted chat, not as a pinned one. */
    @Test
    public void doNotDisturbIsKeptAsMutedNotPinned() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        settingsSwitch("10004", R.id.chat_settings_disturb, false).performClick();
        UserLoginInfo me = UserLoginInfo.getInstance();
        // The wait ends on either flag, so a chat wrongly pinned also stops it and the two asserts
        // below tell which flag was set.
        HomeTestServer.waitFor(() -> me.isNoPush("10004") || me.isUp("10004"));
        assertTrue(me.isNoPush("10004"));
        assertFalse(me.isUp("10004"));
    }

    /** Real-time translation and pin to top, each turned on, show on when the settings open again. */
    @Test
    public void translationAndPinToTopHold() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        // Each switch is tapped and waited for on the server before the next screen opens.
        settingsSwitch("10003", R.id.chat_settings_realtime_trans, false).performClick();
        serverHolds("10003", "istranslate", 1);
        settingsSwitch("10003", R.id.chat_settings_up, false).performClick();
        serverHolds("10003", "isup", 1);
        // Both reopenings must show their switch on.
        settingsSwitch("10003", R.id.chat_settings_realtime_trans, true);
        settingsSwitch("10003", R.id.chat_settings_up, true);
    }

    /** Chat settings opened from a profile: Back, tapped where it shows with the rows scrolled to their end, returns to the profile. */
    @Test
    public void backReturnsToTheProfile() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("touid", 10002)).setup().get();
        HomeTestServer.waitFor(() -> "Milo Brook".equals(text(profile, R.id.activity_userinfo_nickname)));
        OnScreen.tap(profile.getWindow().getDecorView(), profile.findViewById(R.id.activity_userinfo_more_icon));
        // The settings screen is built from the intent that the profile's more icon started.
        MsgChatSettingActivity settings = Robolectric.buildActivity(MsgChatSettingActivity.class, StandIn.next(profile)).setup().get();
        View last = settings.findViewById(R.id.chat_settings_up);
        // Scrolls at once so the last row shows in full; Back is then tapped with the rows at
        // their end.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.tap(settings.getWindow().getDecorView(), settings.findViewById(R.id.top_back));
        assertTrue(settings.isFinishing());
        // Only the settings screen closes; the profile stays.
        assertFalse(profile.isFinishing());
    }

    /** Opens the chat settings for account and returns the row's switch once shown, checking it shows on or off. */
    public static ImageView settingsSwitch(String account, int row, boolean on) throws InterruptedException {
        MsgChatSettingActivity activity = Robolectric.buildActivity(MsgChatSettingActivity.class,
                new Intent().putExtra("account", account)).setup().get();
        View item = activity.findViewById(row);
        HomeTestServer.waitFor(() -> item.getVisibility() == View.VISIBLE);
        // The row's fourth child is its switch image.
        ImageView toggle = (ImageView) ((ViewGroup) item).getChildAt(3);
        // getCreatedFromResId gives the resource the drawable was made from, R.drawable.on or
        // R.drawable.off.
        assertEquals(on ? R.drawable.on : R.drawable.off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        return toggle;
    }

    /** Waits until account 10001's chat settings for account, as the server answers them, hold value in field. */
    public static void serverHolds(String account, String field, int value) throws InterruptedException {
        // Asks the server for 10001's settings toward account each time the wait checks, and looks
        // for the field and value as they appear in the JSON, so isnopush with 1 looks for
        // "isnopush":1.
        HomeTestServer.waitFor(() -> HomeTestServer.act("/social/im/setting", "uid", "10001", "token", "tok10001", "tuid", account)
                .contains("\"" + field + "\":" + value));
    }

    static String text(Activity activity, int id) {
        // Returns the text of the TextView with that id as a plain String.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
