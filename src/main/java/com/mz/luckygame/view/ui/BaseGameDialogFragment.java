/*
 * Base for the game's bottom-sheet dialogs. onCreateView delegates to createView and onViewCreated
 * to initView. onStart replaces the sheet's behavior with a RankBottomSheetBehavior that skips the
 * collapsed state and starts expanded, then hands the sheet and that behavior to setupBehavior for
 * subclass adjustments.
 */
package com.mz.luckygame.view.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom-sheet dialog of the game: subclasses inflate their view, set it up, and tune the sheet.
 */
public abstract class BaseGameDialogFragment extends BottomSheetDialogFragment {

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View view);

    public abstract void setupBehavior(FrameLayout container, RankBottomSheetBehavior<FrameLayout> behavior);

    public abstract void clearViewCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Looks up the Material bottom-sheet container by its id. With no dialog or no such view,
        // no behavior is installed.
        FrameLayout sheet = dialog == null ? null : dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null && sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            RankBottomSheetBehavior<FrameLayout> behavior = new RankBottomSheetBehavior<>();
            // Both settings are made before the behavior is attached, so the sheet opens expanded
            // and is not meant to rest collapsed.
            behavior.setSkipCollapsed(true);
            behavior.setState(RankBottomSheetBehavior.STATE_EXPANDED);
            ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).setBehavior(behavior);
            // Runs on every onStart, so setupBehavior receives a newly created behavior each time
            // the dialog starts.
            setupBehavior(sheet, behavior);
        }
    }
}
