/*
 * Base fragment that delegates view creation to createContentView and calls initData once the view
 * exists. It turns resume and pause into onLazyResume and onLazyPause hooks, and manages one
 * shared loading dialog for subclasses.
 */
package com.zenroro.club.sv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderScrollHelper.HeaderPage;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import com.zenroro.club.sv.util.DebugLog;

public abstract class BaseLiveFragment extends Fragment implements HeaderPage {
    private HashMap cache;
    /**
     * True once onLazyResume has run for the current view; reset in onDestroyView so a recreated
     * view triggers it again.
     */
    private boolean resumeHandled;
    public abstract void initData();
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);



    protected LoadingDialog progressDialog;

    /**
     * Creates the dialog on first use and then reuses it. It cannot be cancelled by back or
     * outside taps, so it stays up until dismissProgress. This needs an attached fragment so
     * getContext is non-null.
     */
    protected final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext(), true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing if showProgress was never called or the dialog is already hidden.
     */
    protected final void dismissProgress() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        new WeakReference<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return createContentView(layoutInflater, viewGroup, bundle);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resumeHandled = false;
        clearCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike resume, the pause hook runs on every pause, not once per view.
        onLazyPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is skipped here; it gets its lazy resume on a later onResume while
        // visible, provided its view still exists.
        if (!resumeHandled && !isHidden()) {
            onLazyResume();
            resumeHandled = true;
        }
        DebugLog.log("LiveBaseFragment", "onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initData();
    }

    public void clearCache() {
        HashMap hashMap = cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public abstract void onLazyPause();

    public abstract void onLazyResume();

}
