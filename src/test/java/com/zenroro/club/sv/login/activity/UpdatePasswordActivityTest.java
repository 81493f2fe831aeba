/*
 * Covers the password change screen under a saved login. A full change makes the server's success
 * dialog show, and its positive button leads to LoginActivity. A request with only the old
 * password filled is still recorded under /account/edit_password, and its value must contain
 * old_password=test1234 after the "null|" prefix.
 */
package com.zenroro.club.sv.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void changedPasswordLogsOut() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_password_input_old)).setText("test1234");
        ((EditText) screen.findViewById(R.id.login_password_input_new1)).setText("changed1");
        ((EditText) screen.findViewById(R.id.login_password_input_new2)).setText("changed1");
        screen.findViewById(R.id.ok_btn).performClick();
        // The CommonDialog is awaited because it appears only after the server replies.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        // The dialog's positive button is what starts LoginActivity from this screen.
        Intent next = StandIn.next(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The passwords go in the form body, out of the URL that servers and proxies log. */
    @Test
    public void passwordsStayOutOfTheUrl() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Map<String, String> sent = HomeTestServer.recorder();
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_password_input_old)).setText("test1234");
        screen.findViewById(R.id.ok_btn).performClick();
        StandIn.await(() -> sent.containsKey("/account/edit_password"));
        assertTrue(sent.get("/account/edit_password").matches("null\\|.*old_password=test1234.*"));
    }
}
