/*
 * Checks that a SingleLiveEvent hands each set value to a single observer. With two observers on
 * one lifecycle owner, both values go to the first observer and none go to the one added later.
 */
package com.zenroro.club.sv.newhila.mvvm.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void aValueReachesOneObserverOnce() {
        // Robolectric builds and sets up a FragmentActivity, so the observers are bound to a
        // lifecycle that has already been started.
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        event.observe(owner, first::add);
        event.setValue("a");
        event.observe(owner, second::add); // a late observer doesn't get the consumed value
        event.setValue("b");
        assertEquals(Arrays.asList("a", "b"), first); // each value goes to one observer only
        assertTrue(second.isEmpty());
    }
}
