/*
 * Button handler for the over-level dialog on the text price. It dismisses the dialog and saves
 * type 1 at the activity's textFirstEnabled index.
 */
package com.zenroro.club.sv.my.price;

import android.view.View;

import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;

class TextPriceClickListener implements View.OnClickListener {
    final PriceSettingActivity activity;
    final CommonDialog dialog;

    TextPriceClickListener(PriceSettingActivity activity, CommonDialog commonDialog) {
        this.activity = activity;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        activity.setPrice(1, activity.textFirstEnabled);
    }
}
