/*
 * Shows the update message from an UpdateInfo and sends the user to the app market. All views are
 * built once, from the constructor. Whether the update is forced (getIsForce() > 0) decides three
 * things: whether the close button shows, whether the dialog can be cancelled, and whether
 * upgrading finishes the owner activity or only dismisses the dialog.
 */
package com.zenroro.club.sv.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.protocols.UpdateInfo;
import com.zenroro.club.sv.util.DeviceInfo;
import com.beltetix.hila.R;

public class UpgradeDialog extends Dialog {
    private Window window;
    private ImageView closeButton;
    private TextView upgradeMessageView;
    private TextView upgradeButton;
    /**
     * Source of the message text and the force flag. The constructor reads it, so it has to be
     * non-null when the dialog is created.
     */
    UpdateInfo updateInfo;

    public UpgradeDialog(Context contexts, UpdateInfo mUpdateInfo) {
        super(contexts, R.style.msDialogTheme);
        updateInfo = mUpdateInfo;
        // Because setup runs in the constructor, the views and listeners exist as soon as the
        // dialog is constructed.
        setupViews();
    }

    private void setupViews() {
        window = getWindow();
        // Without a window, no view is set up.
        if (window != null) {
            window.setContentView(R.layout.dialog_upgrade);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            closeButton = (ImageView) findViewById(R.id.dialog_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    dismiss();
                }
            });
            upgradeMessageView = (TextView) findViewById(R.id.tv_upgrade);
            // Concatenating with an empty string turns the message into text, so a null message
            // shows as "null".
            upgradeMessageView.setText("" + updateInfo.getUpdateMessage());
            upgradeButton = (TextView) findViewById(R.id.tv_upgrade_btn);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    dismiss();
                }
            });

            upgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    updateInfo.getUpdateUrl();
                    // Opens the market using the application context.
                    DeviceInfo.openMarket(LoveClubApplication.getInstance());
                    // In forced mode the owner activity is finished, if one is set, and the dialog
                    // is not dismissed in this branch. Otherwise only the dialog closes.
                    if (updateInfo.getIsForce() > 0) {
                        if (getOwnerActivity() != null) {
                            getOwnerActivity().finish();
                        }
                    } else {
                        dismiss();
                    }
                }
            });

            // A touch outside never cancels the dialog. In forced mode back is also disabled and
            // the close button is hidden, which leaves only the upgrade button.
            setCanceledOnTouchOutside(false);
            if (updateInfo.getIsForce() > 0) {
                closeButton.setVisibility(View.GONE);
                setCancelable(false);
            } else {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
