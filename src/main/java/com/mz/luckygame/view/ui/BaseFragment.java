package com.mz.luckygame.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Page of the game dialogs: views are set up and the first data loaded once the view exists;
 * onVisible runs on every resume.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void loadData();

    public abstract void onVisible();

    public abstract void clearViewCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }
}
