package com.zenroro.club.sv.base.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. It tracks whether the fragment is shown to the user (pager page
 * or show/hide) and calls lazyLoad each time it becomes visible; subclasses guard it with
 * isPrepared / isViewCreated. A subclass may build its view through createView and initView.
 */
public class BaseFragment extends Fragment {
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isViewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        if (view != null) {
            initView(view, savedInstanceState);
        }
        return view;
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    private void changeVisibility(boolean visible) {
        this.isVisibleToUser = visible;
        if (visible) {
            onVisible();
            resumeMission();
            onVisibleToUser();
            lazyLoad();
        } else {
            onInvisible();
            pauseMission();
            onInvisibleToUser();
        }
    }

    public void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onVisibleToUser() {
    }

    protected void onInvisibleToUser() {
    }

    protected void pauseMission() {
    }

    protected void resumeMission() {
    }

    public void prepareContent() {
    }
}
