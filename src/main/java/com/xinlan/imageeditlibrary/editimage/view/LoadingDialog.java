package com.xinlan.imageeditlibrary.editimage.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown while the editor processes the picture. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
