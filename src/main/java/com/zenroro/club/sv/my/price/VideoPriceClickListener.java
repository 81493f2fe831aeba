/*
 * Button handler for the over-level dialog on the video price. It dismisses the dialog and saves
 * type 4 at the activity's videoFirstEnabled index.
 */
package com.zenroro.club.sv.my.price;

import android.view.View;

import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;

class VideoPriceClickListener implements View.OnClickListener {
    final PriceSettingActivity activity;
    final CommonDialog dialog;

    VideoPriceClickListener(PriceSettingActivity activity, CommonDialog commonDialog) {
        this.activity = activity;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        activity.setPrice(4, activity.videoFirstEnabled);
    }
}
