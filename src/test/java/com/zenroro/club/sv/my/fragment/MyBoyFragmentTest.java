package com.zenroro.club.sv.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.hila.R;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.pay.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBoyFragmentTest {
    /** The "me" tab, once shown, fills its header and wallet from the logged-in account on the server; the wallet opens payment. */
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
        assertEquals("1000", ((TextView) fragment.getView().findViewById(R.id.my_boy_wallet_content1)).getText().toString());
        fragment.getView().findViewById(R.id.my_boy_wallet_layout).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
