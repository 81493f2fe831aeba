/*
 * Walks the account deletion path with SettingsBackend started before each test, logged in as
 * 10001. The first test shows the bound account name on the safety screen after the Me tab loads
 * the user. Another checks the notice screen, which refuses to go on until its countdown ends.
 * Another checks how the password check request is built. The last checks that only the matching
 * SMS code deletes the account and returns the app to login.
 */
package com.zenroro.club.sv.settings.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.login.activity.LoginActivity;
import com.zenroro.club.sv.my.fragment.MyBoyFragment;
import com.zenroro.club.sv.settings.SettingsBackend;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Account safety: deleting the account, from the safety screen through the notice to the code. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Before
    public void backend() throws Exception {
        SettingsBackend.start();
    }

    @Test
    public void theBoundAccountLoadedByTheMeTabIsShown() throws Exception {
        UserLoginInfo.getInstance().setSex(2); // as account 10001 on the server
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyBoyFragment me = new MyBoyFragment();
        // commitNow attaches the fragment at once. onHiddenChanged(false) is then called by hand,
        // as when the tab comes into view, and the wait below needs getAppuser to be filled.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.onHiddenChanged(false);
        SettingsBackend.waitFor(() -> UserLoginInfo.getInstance().getAppuser() != null);
        // The safety screen is opened only after the user is loaded, so it can show the account
        // name from that user.
        AccountSafetyActivity safety = Robolectric.buildActivity(AccountSafetyActivity.class).setup().get();
        assertTrue(P2PMessageActivityTest.texts(safety.findViewById(R.id.activity_account)).contains("tess.tester"));
    }

    @Test
    public void deletionNoticeUnlocksAfterItsCountdown() throws Exception {
        AccountSafetyActivity safety = Robolectric.buildActivity(AccountSafetyActivity.class).setup().get();
        safety.findViewById(R.id.activity_account_logout).performClick();
        // The account_logout extra opens HelpActivity as the deletion notice.
        Intent notice = shadowOf(safety).getNextStartedActivity();
        assertTrue(notice.getBooleanExtra("account_logout", false));
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, notice).setup().get();
        help.findViewById(R.id.account_logout_btn).performClick();
        // A tap before the countdown ends starts no activity.
        assertNull(shadowOf(help).getNextStartedActivity());
        // 16 s of looper time covers the countdown, after which the same button goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        help.findViewById(R.id.account_logout_btn).performClick();
        // peekNextStartedActivity leaves the intent in place so that getNextStartedActivity below
        // still returns it.
        SettingsBackend.waitFor(() -> shadowOf(help).peekNextStartedActivity() != null);
        assertEquals(AccountLogoutActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    /** The password that opens the deletion goes in the form body, out of the URL that servers and proxies log. */
    @Test
    public void passwordCheckKeepsThePasswordOutOfTheUrl() throws Exception {
        // sent maps each request path to a recorded string. The regex below requires it to start
        // with null| and to contain password=test1234 after that.
        Map<String, String> sent = HomeTestServer.recorder();
        AccountLogoutActivity activity = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_account_logout_input)).setText("test1234");
        activity.findViewById(R.id.activity_account_logout_btn).performClick();
        SettingsBackend.waitFor(() -> sent.containsKey("/passport/checkPwd"));
        assertTrue(sent.get("/passport/checkPwd").matches("null\\|.*password=test1234.*"));
    }

    /** Only the code sent to the account's phone confirms the deletion: another is refused with the server's message. */
    @Test
    public void codeConfirmsDeletionAndLogsOut() throws Exception {
        ActivityController<AccountLogoutActivity> screen = Robolectric.buildActivity(AccountLogoutActivity.class,
                new Intent().putExtra("phone", "5550100"));
        String code = StandIn.smsCode("5550100", screen::setup); // the screen sends it as it opens
        AccountLogoutActivity activity = screen.get();
        EditText input = activity.findViewById(R.id.activity_account_logout_input);
        // A wrong code is built from the right one by adding 1 and keeping four digits: 1234
        // becomes 1235, and 9999 wraps to 0000.
        input.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        activity.findViewById(R.id.activity_account_logout_btn).performClick();
        SettingsBackend.waitFor(() -> "Wrong verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused code leaves the screen open for another try.
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second tap, not a double one
        input.setText(code);
        activity.findViewById(R.id.activity_account_logout_btn).performClick();
        SettingsBackend.waitFor(activity::isFinishing);
        // uid 0 marks the session as logged out, and LoginActivity is the next screen started.
        assertEquals(0, UserLoginInfo.getInstance().getUid());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
