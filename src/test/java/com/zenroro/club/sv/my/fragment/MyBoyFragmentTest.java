/*
 * Hosts MyBoyFragment in a bare FragmentActivity. `open` runs MyBackend.start() before `show`.
 * `show` builds a new host each call, commits the fragment synchronously, and calls
 * onHiddenChanged(false) as if the tab had just been shown. `tap` lays out the entry list, clicks
 * the entry with a given title, and returns the Intent that click started on the current host. The
 * config test runs a login-style config request first and reuses `show` so that the saved config
 * is in place.
 */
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
import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.zenroro.club.sv.appfaceauth.activity.AppfaceAuthActivity;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.dynamic.activity.DynamicDetailActivity;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.live.activity.CacheWebViewActivity;
import com.zenroro.club.sv.mission.activity.LiveRequestNewActivity;
import com.zenroro.club.sv.my.MyBackend;
import com.zenroro.club.sv.my.activity.AllDetailActivity;
import com.zenroro.club.sv.my.activity.HomePageVideoActivity;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.settings.activity.PnSettingsActivity;
import com.zenroro.club.sv.util.UserViewUtils;

import net.config.HttpResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyBoyFragmentTest {
    /**
     * Replaced by every show(), so tap() reads intents started by the latest host.
     */
    FragmentActivity activity;

    MyBoyFragment open() throws Exception {
        MyBackend.start();
        // start comes before show, so the fragment's first requests reach the running backend.
        return show();
    }

    MyBoyFragment show() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyBoyFragment fragment = new MyBoyFragment();
        // commitNow attaches the fragment and creates its view before the next line runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Called by hand to take the path the fragment follows when its tab is shown.
        fragment.onHiddenChanged(false);
        MyBackend.settle();
        return fragment;
    }

    /** The "me" tab, once shown, fills its header and wallet from the logged-in account on the server, with no failed request; the wallet opens payment. */
    @Test
    public void showsTheAccount() throws Exception {
        MyBoyFragment fragment = open();
        // A null latest toast means no request failed with a toast message.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Tess Tester", ((TextView) fragment.getView().findViewById(R.id.my_nickname)).getText().toString());
        // The uid is shown with an "ID:" prefix.
        assertEquals("ID:10001", ((TextView) fragment.getView().findViewById(R.id.tv_uid)).getText().toString());
        assertEquals("1000", ((TextView) fragment.getView().findViewById(R.id.my_boy_wallet_content1)).getText().toString());
        fragment.getView().findViewById(R.id.my_boy_wallet_layout).performClick();
        // The wallet click starts PayActivity on the host without any request in between.
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** "Ke fu" opens the customer service page the server names. */
    @Test
    public void keFuOpensTheCustomerServicePage() throws Exception {
        Intent page = tap(open(), activity.getString(R.string.ke_fu));
        assertEquals(CacheWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL arrives in the "hall_master_data" extra, and only its path ending is
        // checked.
        assertTrue(page.getStringExtra("hall_master_data").endsWith("/cdn/kefu.html"));
    }

    /** "Notice" opens the notification settings. */
    @Test
    public void noticeOpensTheNotificationSettings() throws Exception {
        Intent page = tap(open(), activity.getString(R.string.notice));
        // tap can return null when nothing starts. Comparing against null makes that a failed
        // assert instead of a NullPointerException.
        assertEquals(PnSettingsActivity.class.getName(), page == null ? null : page.getComponent().getClassName());
    }

    /** The sample config's entries for routes no other screen opens (a woman's, then a man's): each opens its screen, the server answering on the way. */
    @Test
    public void theConfigsEntriesOpenTheirScreens() throws Exception {
        MyBackend.start();
        // Sends the same init config request a login sends, and saves the pay config from the
        // reply through LoginManager.
        HttpApi.sendGet(DomainConfig.withApiHost("/cfg/initCfg"), new RequestParams(UserViewUtils.buildUserParams()), // as a login does
                new HttpResponseCallback(PayProportionResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse r) {
                        LoginManager.getInstance().savePayConfig(((PayProportionResponse) r).getData());
                    }
                });
        // Waits until the stored "my_icon" entry is no longer empty. That entry is what shows the
        // config reply has been saved.
        HomeTestServer.waitFor(() -> !"".equals(UserLoginInfo.getInstance().getSpUtils().get("my_icon", "")));
        // show() rather than open(), so MyBackend.start() is not run again after the config has
        // been saved.
        MyBoyFragment fragment = show();
        assertEquals(LiveRequestNewActivity.class.getName(), tap(fragment, "Host request").getComponent().getClassName());
        assertEquals(HomePageVideoActivity.class.getName(), tap(fragment, "Home video").getComponent().getClassName());
        Intent moment = tap(fragment, "Featured moment");
        assertEquals(DynamicDetailActivity.class.getName(), moment.getComponent().getClassName());
        // The featured moment entry passes the post id "101" in "dynamic_id".
        assertEquals("101", moment.getStringExtra("dynamic_id"));
        assertEquals(AppfaceAuthActivity.class.getName(), tap(fragment, "Face check").getComponent().getClassName());
        // Switching the sex to 1 only takes effect for a newly shown fragment, so show() is called
        // again before tapping.
        UserLoginInfo.getInstance().setSex(1); // a man's entries
        assertEquals(AllDetailActivity.class.getName(), tap(show(), "Wallet records").getComponent().getClassName());
    }

    /** Taps the Me tab's entry with that title and returns what it started. */
    private Intent tap(MyBoyFragment fragment, String title) throws Exception {
        // Lays out the entry list to 1080×4000 so every entry is bound as a child before
        // searching.
        RecyclerView icons = fragment.getView().findViewById(R.id.recycler_other_setters);
        icons.measure(0, 0);
        icons.layout(0, 0, 1080, 4000);
        for (int i = 0; i < icons.getChildCount(); i++) {
            // Clicks every row whose text contains the title followed by "|". If none matches,
            // nothing starts and null comes back.
            if (P2PMessageActivityTest.texts(icons.getChildAt(i)).contains(title + "|")) icons.getChildAt(i).performClick();
        }
        // Settles before reading, because some entries ask the server first and then start their
        // screen.
        MyBackend.settle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
