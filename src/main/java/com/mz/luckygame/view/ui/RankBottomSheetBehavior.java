package com.mz.luckygame.view.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Behavior of the game's bottom sheets; BaseGameDialogFragment puts it on the sheet.
 */
public class RankBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
}
