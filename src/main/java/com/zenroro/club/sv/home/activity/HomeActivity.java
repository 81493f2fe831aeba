/*
 * Hosts the tab screen and routes incoming intents to a tab or a navigation target. onCreate wires
 * each bottom-bar view to switchTab, shows HALL, then applies the launching intent; later intents
 * arrive through handIntent. switchTab keeps each tab's fragment in one container, tagged with the
 * enum constant's name, and hides or shows fragments rather than replacing them, so a tab keeps
 * its state when left. currentTab stays null until the first switch and also marks that the tabs
 * exist.
 */
package com.zenroro.club.sv.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.activity.invite.InviteBinder;
import com.zenroro.club.sv.ui.Navigator;
import com.beltetix.hila.R;
import com.beltetix.hila.notice.NoticeManager;
import com.beltetix.hila.notice.TopNotify;
import com.netease.nim.uikit.impl.cache.GiftCache;
import com.zenroro.club.core.UserSession;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * The main screen: a bottom bar of five tabs over one fragment container. Each tab's fragment is
 * made from its class name when first shown; a tab whose fragment isn't in the build shows an
 * empty view. The "jump_key" extra picks a tab, or is handed to Navigator.dispatchJump.
 */
public class HomeActivity extends BaseActivity {

    public enum HomeTab {
        HALL(R.id.home_party, "com.zenroro.club.sv.hall.HomeHallFragment", "party_tab"),
        FIND(R.id.home_find, "com.zenroro.club.sv.hall.HomeFindFragment", "recommend"),
        FEED(R.id.home_feed, "com.zenroro.club.sv.community.fragment.CommunityFragment", "match"),
        MSG(R.id.home_msg, "com.zenroro.club.sv.allmsg.AllMsgFragment", "msg"),
        MY(R.id.home_my, "com.zenroro.club.sv.my.fragment.MyBoyFragment", "my");

        final int viewId;
        final String fragmentClass;
        final String jumpKey;

        HomeTab(int viewId, String fragmentClass, String jumpKey) {
            this.viewId = viewId;
            this.fragmentClass = fragmentClass;
            this.jumpKey = jumpKey;
        }
    }

    private HomeTab currentTab;
    private InviteBinder inviteBinder;
    /** Start-up popups waiting for the one on screen to close. */
    private final ArrayDeque<Dialog> pendingDialogs = new ArrayDeque<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        for (HomeTab tab : HomeTab.values()) {
            findViewById(tab.viewId).setOnClickListener(v -> switchTab(tab));
        }
        switchTab(HomeTab.HALL);
        // Runs after switchTab(HALL), so a tab named by the intent replaces HALL and currentTab is
        // already set.
        openJump(getIntent());
        inviteBinder = new InviteBinder(this);
        inviteBinder.bindInviteCode();
        UserSession.getInstance().syncInitConfig();
        GiftCache.getInstance().load();
    }

    @Override
    public void handIntent(Intent intent) {
        // The first intent is handled in onCreate, once the tabs exist.
        if (currentTab != null) {
            openJump(intent);
        }
    }

    private void openJump(Intent intent) {
        Object notice = intent.getSerializableExtra("sessionData");
        if (notice instanceof TopNotify) { // a tapped push notice
            NoticeManager.getInstance().show(this, (TopNotify) notice, 3000L);
        }
        // A message notification opens the MSG tab and stops there, so a jump_key in the same
        // intent is not read.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            switchTab(HomeTab.MSG);
            return;
        }
        String key = intent.getStringExtra("jump_key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (HomeTab tab : HomeTab.values()) {
            if (tab.jumpKey.equals(key)) {
                switchTab(tab);
                return;
            }
        }
        // A key that matches no tab's jumpKey goes to Navigator with its "jump_value"; the
        // activity is passed through a WeakReference, which by itself does not keep it alive.
        Navigator.dispatchJump(new WeakReference<>(this), key, intent.getStringExtra("jump_value"));
    }

    public void switchTab(HomeTab tab) {
        // Re-selecting the current tab does nothing, so its fragment is neither re-added nor
        // re-shown.
        if (tab == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment shown = currentTab == null ? null : fm.findFragmentByTag(currentTab.name());
        if (shown != null) {
            ft.hide(shown);
        }
        // On the first switch after the activity is recreated, the fragment manager may already
        // hold restored fragments for other tabs; hiding all but the target stops them from
        // showing on top of one another.
        if (currentTab == null) {
            for (HomeTab t : HomeTab.values()) {
                Fragment restored = t == tab ? null : fm.findFragmentByTag(t.name());
                if (restored != null) {
                    ft.hide(restored);
                }
            }
        }
        Fragment target = fm.findFragmentByTag(tab.name());
        if (target == null) {
            // Tagged with the tab's name, so later switches find this fragment, placeholder
            // included, instead of creating another.
            ft.add(R.id.home_content_main, createFragment(tab), tab.name());
        } else {
            ft.show(target);
        }
        // Commits synchronously, so the fragments are in place before the tab views are marked and
        // currentTab moves; allowing state loss keeps a switch made after the state is saved from
        // throwing.
        ft.commitNowAllowingStateLoss();
        for (HomeTab t : HomeTab.values()) {
            findViewById(t.viewId).setSelected(t == tab);
        }
        currentTab = tab;
    }

    private Fragment createFragment(HomeTab tab) {
        try {
            return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), tab.fragmentClass);
        } catch (Fragment.InstantiationException e) {
            // The factory throws this exception when the class can't be found or built; the tab
            // then gets a plain fragment that inflates the placeholder layout.
            return new Fragment(R.layout.home_tab_placeholder);
        }
    }

    /** Shows the next waiting popup; called by a popup as it closes. */
    public void showNextDialog() {
        Dialog next = pendingDialogs.poll();
        // The popup leaves the queue before the check, so one polled while the activity is
        // finishing is dropped, not kept; an empty queue yields null and nothing happens.
        if (next != null && !isFinishing()) {
            next.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        inviteBinder.resumeBindCheck();
        UserLoginInfo.getInstance().getUpdateLocationHelper().updateLocation(false, this);
    }
}
