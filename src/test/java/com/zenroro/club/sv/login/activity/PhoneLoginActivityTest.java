/*
 * Covers phone login against the test server: success opens home, a wrong password shows the
 * server's message, the password travels in the request body, and a confirmed account deletion can
 * be revoked at the next login. setUp restarts StandIn and builds a new PhoneLoginActivity before
 * each test, and logIn fills the two fields and clicks the login button without waiting. Each test
 * then either awaits a toast or dialog, or reads the next started activity with StandIn.next.
 */
package com.zenroro.club.sv.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.settings.activity.AccountLogoutActivity;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    private PhoneLoginActivity screen;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    }

    /**
     * Returns right after the click; any network result must be awaited by the caller.
     */
    private void logIn(String phone, String password) {
        ((EditText) screen.findViewById(R.id.login_phone_input)).setText(phone);
        ((EditText) screen.findViewById(R.id.login_password_input)).setText(password);
        screen.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void loginOpensHome() throws Exception {
        logIn("5550100", "test1234");
        Intent next = StandIn.next(screen);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10001, UserLoginInfo.getInstance().getUid());
        assertTrue(UserLoginInfo.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        logIn("5550100", "nope");
        // The toast text comes from the server's reply, so it is awaited instead of read at once.
        StandIn.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The password goes in the form body, out of the URL that servers and proxies log. */
    @Test
    public void passwordStaysOutOfTheUrl() throws Exception {
        // The recorder must exist before the click so the login request is captured; it maps each
        // request path to a recorded string.
        Map<String, String> sent = HomeTestServer.recorder();
        logIn("5550100", "test1234");
        StandIn.await(() -> sent.containsKey("/passport/phone_login"));
        // The regex requires the recorded value to start with "null|" and to contain
        // password=test1234 after the bar.
        assertTrue(sent.get("/passport/phone_login").matches("null\\|.*password=test1234.*"));
    }

    /** After a deletion is confirmed, the account's next login offers to revoke it; revoking lets the login after in. */
    @Test
    public void aDeletedAccountsLoginOffersToRevokeTheDeletion() throws Exception {
        // The deletion screen runs under a saved login, and the phone number in its intent matches
        // the login used later.
        StandIn.savedLogin();
        ActivityController<AccountLogoutActivity> opened = Robolectric.buildActivity(AccountLogoutActivity.class,
                new Intent().putExtra("phone", "5550100"));
        // StandIn.smsCode is handed the controller's setup, so the code sent to 5550100 while the
        // screen opens is captured and returned.
        String code = StandIn.smsCode("5550100", opened::setup);
        AccountLogoutActivity deletion = opened.get();
        ((EditText) deletion.findViewById(R.id.activity_account_logout_input)).setText(code);
        deletion.findViewById(R.id.activity_account_logout_btn).performClick();
        // Confirming the deletion sends the user back to LoginActivity.
        assertEquals(LoginActivity.class.getName(), StandIn.next(deletion).getComponent().getClassName());
        logIn("5550100", "test1234");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's visible texts are gathered from its decor view with
        // P2PMessageActivityTest.texts.
        assertTrue(P2PMessageActivityTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This account is being deleted."));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        StandIn.await(() -> "The deletion was revoked. Log in again.".equals(ShadowToast.getTextOfLatestToast()));
        // After the revoke toast, the same screen logs in again and must now start HomeActivity.
        logIn("5550100", "test1234");
        assertEquals(HomeActivity.class.getName(), StandIn.next(screen).getComponent().getClassName());
    }
}
