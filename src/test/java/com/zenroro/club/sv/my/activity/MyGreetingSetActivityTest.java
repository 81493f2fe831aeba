package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltetix.hila.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
