/*
 * Opens the profile page of user 10002 and checks that the nickname shown is the one the server
 * holds for that uid.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /** Another user's page shows the profile the server holds for that uid. */
    @Test
    public void showsTheUsersProfile() throws Exception {
        MyBackend.start();
        // The uid is an int extra here, unlike the String uids the other screens take.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("touid", 10002);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // The nickname is only filled in once the profile reply is handled.
        MyBackend.settle();
        assertEquals("Milo Brook", ((TextView) activity.findViewById(R.id.activity_userinfo_nickname)).getText().toString());
    }
}
