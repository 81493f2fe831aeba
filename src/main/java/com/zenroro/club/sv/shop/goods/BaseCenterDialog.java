/*
 * Provides a centred dialog base that works like the bottom variant. The constructor's theme
 * builds the Dialog, and the abstract hooks for creating the content, binding it and reacting to
 * resume are called from onCreateView, onViewCreated and onResume, in that order. onStart centres
 * the window at full width and content height, and onDestroyView empties the view cache.
 */
package com.zenroro.club.sv.shop.goods;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.beltetix.hila.R;

import java.util.HashMap;

public abstract class BaseCenterDialog extends DialogFragment {
    private HashMap viewCache;
    /**
     * Defaults to msDialogTheme through the no-arg constructor; any other style comes from the
     * one-arg constructor.
     */
    private int themeRes;


    public BaseCenterDialog() {
        this(R.style.msDialogTheme);
    }

    public BaseCenterDialog(int themeRes) {
        super();
        this.themeRes = R.style.msDialogTheme;
        this.themeRes = themeRes;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void bindViews(View view);

    public abstract void onResumed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached context, the framework's default dialog is used and themeRes is
        // ignored.
        if (getContext() == null) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            return dialog;
        } else {
            return new Dialog(requireContext(), themeRes);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is full width and its height fits the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the content view exists, so subclasses receive the inflated root here and can
        // attach listeners and data to it.
        bindViews(view);
    }

    public void clearCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
