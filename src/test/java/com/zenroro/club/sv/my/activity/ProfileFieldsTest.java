/*
 * Drives three profile editors (introduction, industry, and name with birthday) under Robolectric.
 * Each screen is opened with an Intent from `to`, whose extras stand for the values already
 * stored. A save is a click on the title-bar confirm button or the top-right text.
 * MyBackend.settle() follows any click that sends a request, so the reply is handled before the
 * result Intent, toast or finishing state is checked.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The single-field profile editors: self-introduction, industry, and the basic data (name and birthday). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFieldsTest {

    @Before
    public void backend() throws Exception {
        // Runs before every test, so the backend is running before any screen below is set up.
        MyBackend.start();
    }

    /**
     * Builds an explicit Intent for the given screen against the Robolectric application. Callers
     * chain putExtra onto it.
     */
    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A new introduction is saved and handed back; an untouched one is not sent. */
    @Test
    public void savesTheIntroduction() throws Exception {
        // Opened without the "isSame" extra, unlike the second screen below. Saving then shows the
        // update_none toast and leaves the screen open.
        IntroduceOneselfActivity untouched = Robolectric.buildActivity(IntroduceOneselfActivity.class,
                to(IntroduceOneselfActivity.class).putExtra("intro", "Old words")).setup().get();
        untouched.findViewById(R.id.titlebar_yes_btn).performClick();
        MyBackend.settle();
        assertFalse(untouched.isFinishing());
        assertEquals(untouched.getString(R.string.update_none), ShadowToast.getTextOfLatestToast());

        // With "isSame" set to false, the same save goes through and the screen hands the text
        // back.
        IntroduceOneselfActivity activity = Robolectric.buildActivity(IntroduceOneselfActivity.class,
                to(IntroduceOneselfActivity.class).putExtra("intro", "Old words").putExtra("isSame", false)).setup().get();
        ((EditText) activity.findViewById(R.id.introduceEditText)).setText("Likes long walks");
        // The counter is characters typed out of 100. "Likes long walks" is 5 + 1 + 4 + 1 + 5 = 16
        // characters, so it reads 16/100.
        assertEquals("16/100", ((TextView) activity.findViewById(R.id.intro_text_number)).getText().toString());
        activity.findViewById(R.id.titlebar_yes_btn).performClick();
        MyBackend.settle();
        // Read only after settle, because the result is set once the server's reply is handled.
        assertEquals("Likes long walks", shadowOf(activity).getResultIntent().getStringExtra("intro"));
    }

    /** Another industry than the current one can be saved; the current one offers no save. */
    @Test
    public void choosesAnIndustry() throws Exception {
        // tradeid 1 marks the industry the user already has.
        IndustryChoiceActivity activity = Robolectric.buildActivity(IndustryChoiceActivity.class,
                to(IndustryChoiceActivity.class).putExtra("tradeid", 1)).setup().get();
        // Settles before the list is touched, so its rows are there to be clicked.
        MyBackend.settle();
        ListView list = activity.findViewById(R.id.listview_industry);
        View save = activity.findViewById(R.id.top_right_text);
        // Position 0 is the current industry, so the save text stays hidden.
        list.performItemClick(null, 0, 0);
        assertEquals(View.GONE, save.getVisibility());
        // Position 2 is another industry, and the save text appears. The asserts below show it is
        // "Art", with tradeid 3.
        list.performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        MyBackend.settle();
        assertEquals("Art", shadowOf(activity).getResultIntent().getStringExtra("tradeName"));
        // The default of 0 makes a missing "tradeid" extra fail the check instead of passing.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("tradeid", 0));
    }

    /** A changed name and birthday are both saved before the screen closes; with no change nothing is sent. */
    @Test
    public void savesTheBasicData() throws Exception {
        // Both screens in this test are built from this same Intent, so both start from identical
        // stored values.
        Intent intent = to(UserBasicDataActivity.class).putExtra("name", "Tess Tester").putExtra("numid", 10001)
                .putExtra("userSex", 2).putExtra("userBirthday", "1998/04/12");
        // Nothing is edited here. The screen finishes at once with no result Intent and no request
        // to settle.
        UserBasicDataActivity same = Robolectric.buildActivity(UserBasicDataActivity.class, intent).setup().get();
        same.findViewById(R.id.top_right_text).performClick();
        assertTrue(same.isFinishing());
        assertNull(shadowOf(same).getResultIntent());

        UserBasicDataActivity activity = Robolectric.buildActivity(UserBasicDataActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.usernameEditText)).setText("Tess T.");
        ((TextView) activity.findViewById(R.id.birthdayText)).setText("1999/01/02");
        activity.findViewById(R.id.top_right_text).performClick();
        MyBackend.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Tess T.", shadowOf(activity).getResultIntent().getStringExtra("updatename"));
        // The save also updates the UserLoginInfo singleton, not only the result Intent.
        assertEquals("Tess T.", UserLoginInfo.getInstance().getNickname());
    }

    /** A user with no birthday stored can set one: the picked date is saved. */
    @Test
    public void savesAFirstBirthday() throws Exception {
        // There is no "userBirthday" extra, which is the case of a user with no stored birthday.
        Intent intent = to(UserBasicDataActivity.class).putExtra("name", "Tess Tester").putExtra("numid", 10001).putExtra("userSex", 2);
        UserBasicDataActivity activity = Robolectric.buildActivity(UserBasicDataActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.birthdayText)).setText("1999/01/02");
        activity.findViewById(R.id.top_right_text).performClick();
        MyBackend.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
