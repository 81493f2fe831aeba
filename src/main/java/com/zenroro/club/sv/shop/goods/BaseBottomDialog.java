/*
 * Provides a bottom-anchored dialog base. Subclasses supply the content view, wire it up and react
 * to resume through three abstract hooks, which the fragment callbacks call in lifecycle order:
 * createContentView from onCreateView, bindViews from onViewCreated, and onResumed from onResume.
 * The dialog is built with the theme passed to the constructor, and onStart places its window
 * against the bottom of the screen at full width. Subclasses can also show and hide one shared,
 * non-cancelable loading dialog while work runs.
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

import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.beltetix.hila.R;

import java.util.HashMap;

public abstract class BaseBottomDialog extends DialogFragment {
    /**
     * Created lazily on the first showProgress call and reused after that; null means no progress
     * has been shown yet.
     */
    protected LoadingDialog progressDialog;
    private HashMap viewCache;
    private int themeRes = R.style.DialogStyleBottom;

    public BaseBottomDialog() {
        this(R.style.DialogStyleBottom);
    }

    public BaseBottomDialog(int themeRes) {
        super();
        this.themeRes = themeRes;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void bindViews(View view);

    public abstract void onResumed();

    /**
     * A call while the loader is already showing does nothing, so repeated calls still show one
     * loader. The loader can't be closed by back or an outside touch, so hideProgress must close
     * it.
     */
    protected final void showProgress() {
        if (progressDialog == null) {
            LoadingDialog mProgressDialog = new LoadingDialog(getContext(), true);

            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog = mProgressDialog;
        }

        Dialog dialog = progressDialog;
        if (!dialog.isShowing()) {
            progressDialog.show();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            return dialog;
        } else {
            // Without an attached context, the framework's default dialog is returned and themeRes
            // is not applied.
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
                ViewGroup.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.BOTTOM);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public void clearCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Does nothing when no loader was ever created or when it is already hidden.
     */
    protected final void hideProgress() {
        if (progressDialog == null) {
            return;
        }

        Dialog dialog = progressDialog;
        if (dialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

}
