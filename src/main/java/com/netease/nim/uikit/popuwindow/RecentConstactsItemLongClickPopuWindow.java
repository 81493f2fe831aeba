/*
 * Builds a one-entry pop-up menu with a single white, padded "delete" text view; tapping it closes
 * the menu and then reports option 0 to whatever listener was set afterwards.
 */
package com.netease.nim.uikit.popuwindow;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.hila.R;

/**
 * Long-press menu of a contact row: one "delete" entry, reported as option 0.
 */
public class RecentConstactsItemLongClickPopuWindow extends BasePopupWindow {
    public interface OnPopuItemclickListener {
        void click(int option);
    }

    private OnPopuItemclickListener listener;

    public RecentConstactsItemLongClickPopuWindow(Context context, int type, int position) {
        TextView delete = new TextView(context);
        delete.setText(R.string.delete);
        delete.setPadding(48, 32, 48, 32);
        delete.setBackgroundColor(0xFFFFFFFF);
        // The menu is dismissed before the callback runs; with no listener set, a tap only closes
        // it.
        delete.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.click(0);
            }
        });
        setContentView(delete);
        // Both sides wrap the text view, so the menu is exactly as large as the padded word.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnPopuItemclickListener(OnPopuItemclickListener listener) {
        this.listener = listener;
    }
}
