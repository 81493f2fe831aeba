package com.zenroro.club.sv.newhila.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.beltetix.hila.R;

/**
 * Base of the new-style dialogs: a plain dialog in BaseDialogStyle; each subclass sets its own
 * content and window.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    /** Shows the dialog unless it is showing already or its activity is closing. */
    public void showDialog() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!isShowing() && !(c instanceof Activity && ((Activity) c).isFinishing())) {
            show();
        }
    }
}
