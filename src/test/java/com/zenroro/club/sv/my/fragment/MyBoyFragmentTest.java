package com.zenroro.club.sv.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.zenroro.club.sv.live.activity.CacheWebViewActivity;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.pay.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyBoyFragmentTest {
    FragmentActivity activity;

    MyBoyFragment open() throws Exception {
        MyBackend.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyBoyFragment fragment = new MyBoyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onHiddenChanged(false);
        MyBackend.settle();
        return fragment;
    }

    /** The "me" tab, once shown, fills its header and wallet from the logged-in account on the server, with no failed request; the wallet opens payment. */
    @Test
    public void showsTheAccount() throws Exception {
        MyBoyFragment fragment = open();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Tess Tester", ((TextView) fragment.getView().findViewById(R.id.my_nickname)).getText().toString());
        assertEquals("ID:10001", ((TextView) fragment.getView().findViewById(R.id.tv_uid)).getText().toString());
        assertEquals("1000", ((TextView) fragment.getView().findViewById(R.id.my_boy_wallet_content1)).getText().toString());
        fragment.getView().findViewById(R.id.my_boy_wallet_layout).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** "Ke fu" opens the customer service page the server names. */
    @Test
    public void keFuOpensTheCustomerServicePage() throws Exception {
        RecyclerView icons = open().getView().findViewById(R.id.recycler_other_setters);
        icons.measure(0, 0);
        icons.layout(0, 0, 1080, 1000);
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (P2PMessageActivityTest.texts(icons.getChildAt(i)).contains(activity.getString(R.string.ke_fu))) icons.getChildAt(i).performClick();
        }
        MyBackend.settle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CacheWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("hall_master_data").endsWith("/cdn/kefu.html"));
    }
}
