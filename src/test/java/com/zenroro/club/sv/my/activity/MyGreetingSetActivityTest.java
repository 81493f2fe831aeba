/*
 * Checks MyGreetingSetActivity as account 10001. The first test counts the two sample greetings in
 * the SwipeRecyclerView and looks for their texts and the add button on screen. The second adds a
 * greeting through the add dialog and settles so the server stores it. It then builds a second
 * activity, whose load must include the new greeting.
 */
package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyGreetingSetActivityTest {
    /** The user's greetings are listed, each with its review state. */
    @Test
    public void listsTheGreetings() throws Exception {
        MyBackend.start();
        MyGreetingSetActivity activity = Robolectric.buildActivity(MyGreetingSetActivity.class).setup().get();
        MyBackend.settle();
        assertEquals(2, ((SwipeRecyclerView) activity.findViewById(R.id.rv_greeting)).getAdapter().getItemCount());
        assertTrue(OnScreen.texts(activity).containsAll(java.util.Arrays.asList("Hi, nice to meet you!", "Hello there", "Add a greeting")));
    }

    /** A greeting added is there when the screen opens again. */
    @Test
    public void anAddedGreetingIsKept() throws Exception {
        MyBackend.start();
        MyGreetingSetActivity activity = Robolectric.buildActivity(MyGreetingSetActivity.class).setup().get();
        MyBackend.settle();
        activity.findViewById(R.id.bt_add_greeting).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.editTextMessage)).setText("Good evening!");
        add.findViewById(R.id.tv_add).performClick();
        MyBackend.settle();
        // A new activity loads the list from the server again, so finding the text there shows the
        // greeting was stored and not only added to the first screen's adapter.
        MyGreetingSetActivity again = Robolectric.buildActivity(MyGreetingSetActivity.class).setup().get();
        MyBackend.settle();
        assertTrue(P2PMessageActivityTest.texts(again.findViewById(R.id.rv_greeting)).contains("Good evening!"));
    }
}
