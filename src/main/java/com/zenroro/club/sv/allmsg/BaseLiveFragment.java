/*
 * Base fragment that reads a live-mode flag from its arguments and turns lifecycle and hide/show
 * events into onUserVisible and onUserInvisible calls for subclasses. onCreate reads the flag
 * under the key from Companion.getKey(). onCreateView hands off to createContentView, and
 * onViewCreated then calls initViews, so subclasses build their view before initialising it.
 * onResume sets isResumedVisible only when the fragment is not hidden, onHiddenChanged reads that
 * flag, and onDestroyView resets it.
 */
package com.zenroro.club.sv.allmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.util.DebugLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class BaseLiveFragment extends Fragment {

    /**
     * Set only in onCreate; stays false when the fragment has no arguments.
     */
    private boolean isLiveMode;
    /**
     * Set by onResume when the fragment is not hidden and cleared in onDestroyView;
     * onHiddenChanged needs it to report visibility.
     */
    private boolean isResumedVisible;

    public static final String getLiveKey() {
        return liveKey;
    }

    private static String liveKey = "isLive";

    /**
     * Must stay declared after liveKey, because static initialisers run in text order and this
     * copies liveKey's value at class load.
     */
    public static final String ARG_KEY = liveKey;

    public static final Companion Companion = new Companion();

    private HashMap viewCache;

    public BaseLiveFragment() {
        LazyKt.lazy(new LoadingDialogFactory());
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract void initViews();

    protected final boolean isLive() {
        return this.isLiveMode;
    }

    public abstract void onUserInvisible();

    public abstract void onUserVisible();

    public void onAttach(Context context) {
        super.onAttach(context);
        new WeakReference(this.getActivity());
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to false, the same as having no arguments at all.
            this.isLiveMode = arguments.getBoolean(BaseLiveFragment.Companion.getKey(), false);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.createContentView(inflater, container, savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.isResumedVisible = false;
        this.clearViewCache();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports visible only when shown and already resumed while visible. If the fragment was
        // resumed while hidden, isResumedVisible is still false, so being shown leads to
        // onUserInvisible.
        if (!hidden && this.isResumedVisible) {
            this.onUserVisible();
        } else {
            this.onUserInvisible();
        }
    }

    public void onPause() {
        super.onPause();
        // Runs on every pause, even when already hidden, so subclasses can get onUserInvisible
        // twice in a row.
        this.onUserInvisible();
    }

    public void onResume() {
        super.onResume();
        // A hidden fragment is still resumed but gets no visible callback and does not set
        // isResumedVisible.
        if (!this.isHidden()) {
            this.onUserVisible();
            this.isResumedVisible = true;
        }

        DebugLog.log("LiveBaseFragment", "onResume");
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
    }

    public void startActivity(Intent intent) {
        // Does nothing when the fragment is detached or has no activity; otherwise starts from the
        // activity so the slide-in transition applies to it.
        if (this.isAdded()) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.startActivity(intent);
                ActivityTransitions.slideInFromRight(activity);
            }

        }
    }

    /**
     * Called from onDestroyView; a null map is skipped.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Companion {

        private Companion() {
        }

        public String getKey() {
            return BaseLiveFragment.getLiveKey();
        }
    }

    /**
     * When invoked, builds a loading dialog from the fragment's current context that neither the
     * back key nor an outside touch can dismiss.
     */
    final class LoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
        public LoadingDialog invoke() {
            LoadingDialog dialog = new LoadingDialog(BaseLiveFragment.this.getContext(), true);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        LoadingDialogFactory() {
            super(0);
        }
    }
}
