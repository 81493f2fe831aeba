/*
 * Button handler for the over-level dialog on the voice price. It dismisses the dialog and saves
 * type 3 at the activity's voiceFirstEnabled index.
 */
package com.zenroro.club.sv.my.price;

import android.view.View;

import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;

class VoicePriceClickListener implements View.OnClickListener {
    final PriceSettingActivity activity;
    final CommonDialog dialog;

    VoicePriceClickListener(PriceSettingActivity activity, CommonDialog commonDialog) {
        this.activity = activity;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        activity.setPrice(3, activity.voiceFirstEnabled);
    }
}
