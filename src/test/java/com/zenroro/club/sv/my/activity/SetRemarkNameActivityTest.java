/*
 * Saves the remark "Mimi" for contact "10002" through SetRemarkNameActivity and checks the result
 * Intent. It then opens MsgChatSettingActivity for the same contact and checks that the remark
 * shown there comes from the server, not from the first screen.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.msg.activity.MsgChatSettingActivity;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetRemarkNameActivityTest {
    /** A remark for a contact is saved on the server and handed back; the chat settings show it when opened again. */
    @Test
    public void savesTheRemark() throws Exception {
        MyBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetRemarkNameActivity.class)
                .putExtra("uid", "10002").putExtra("nickname", "Milo Brook");
        SetRemarkNameActivity activity = Robolectric.buildActivity(SetRemarkNameActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.remarkname_text)).setText("Mimi");
        activity.findViewById(R.id.top_right_text).performClick();
        // Settles so the save reply has finished the screen before the checks.
        MyBackend.settle();
        assertTrue(activity.isFinishing());
        assertEquals("Mimi", shadowOf(activity).getResultIntent().getStringExtra("remarkname"));
        // "account" carries the same uid that was passed to the remark screen as "uid".
        MsgChatSettingActivity settings = Robolectric.buildActivity(MsgChatSettingActivity.class, new Intent()
                .putExtra("account", "10002").putExtra("nickname", "Milo Brook")).setup().get();
        // The settings screen loads the contact's data on its own, so it needs its own settle.
        MyBackend.settle();
        // The remark is shown in place of the nickname "Milo Brook".
        assertEquals("Mimi", ((TextView) settings.findViewById(R.id.chat_settings_userinfo_nickname)).getText().toString());
    }
}
