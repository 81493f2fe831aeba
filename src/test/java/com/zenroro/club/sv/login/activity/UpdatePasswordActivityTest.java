package com.zenroro.club.sv.login.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        Intent next = StandIn.next(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
