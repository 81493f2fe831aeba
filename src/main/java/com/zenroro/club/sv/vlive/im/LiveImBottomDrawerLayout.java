package com.zenroro.club.sv.vlive.im;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.zenroro.club.sv.allmsg.AllMsgFragment;

/**
 * The room's message drawer: the recent chats (AllMsgFragment in live mode) in a panel at the
 * bottom, opened and closed by toggle.
 */
public class LiveImBottomDrawerLayout extends FrameLayout {
    private AllMsgFragment fragment;

    public LiveImBottomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == View.NO_ID) setId(View.generateViewId());
        setVisibility(GONE);
    }

    /** Puts the chat list in once. */
    public void init(FragmentManager fm) {
        if (fragment != null) return;
        fragment = AllMsgFragment.Companion.newInstance(true);
        fm.beginTransaction().replace(getId(), fragment).commitAllowingStateLoss();
    }

    public void toggle() {
        setVisibility(isOpen() ? GONE : VISIBLE);
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    public void refresh() {
        if (fragment != null && fragment.isAdded()) fragment.refreshSort();
    }
}
