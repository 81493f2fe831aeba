package com.zenroro.club.sv.newhila.widget;

import android.app.Dialog;
import android.content.Context;

import com.beltetix.hila.R;

/**
 * Base of the new-style dialogs: a plain dialog in BaseDialogStyle; each subclass sets its own
 * content and window.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }
}
