package com.zenroro.club.sv.my.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.hila.R;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBoyFragmentTest {
    /** The "me" tab, once shown, fills its header from the logged-in account on the server. */
    @Test
    public void showsTheAccount() throws Exception {
        MyBackend.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyBoyFragment fragment = new MyBoyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onHiddenChanged(false);
        MyBackend.settle();
        assertEquals("Tess Tester", ((TextView) fragment.getView().findViewById(R.id.my_nickname)).getText().toString());
        assertEquals("ID:10001", ((TextView) fragment.getView().findViewById(R.id.tv_uid)).getText().toString());
    }
}
