package com.zenroro.club.sv.base.ui.view.dialog;

import android.content.Context;
import android.os.Bundle;

import com.beltetix.hila.R;

/**
 * The first-launch notice of the user agreement and privacy policy: the listener hears 1 when the
 * user accepts and 0 when they decline.
 */
public class FirstLaunchDialog extends CommonDialog {

    public interface OnButtonClickListener {
        void onClick(int selected, Bundle customData);
    }

    private OnButtonClickListener listener;

    public FirstLaunchDialog(Context context) {
        super(context);
        setCancelable(false);
        setMessage(context.getString(R.string.first_launch_notice));
        setNegativeButton(context.getString(R.string.first_launch_decline), v -> choose(0));
        setPositiveButton(context.getString(R.string.first_launch_agree), v -> choose(1));
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    private void choose(int selected) {
        dismiss();
        if (listener != null) {
            listener.onClick(selected, null);
        }
    }
}
