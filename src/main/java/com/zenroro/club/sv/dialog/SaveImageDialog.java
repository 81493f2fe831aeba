/*
 * Shows a bottom-styled dialog whose cancel button and dialog_save_picture_view area both dismiss
 * it. The save button does nothing until the caller supplies a listener through
 * setSaveClickListener.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.zenroro.club.sv.util.CachedSizes;
import com.beltetix.hila.R;

public class SaveImageDialog extends Dialog {
    private Button saveButton;

    public SaveImageDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleBottom);
        setupViews();
    }

    private void setupViews() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(R.layout.dialog_save_picture_layout);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // cachedRatio is cast to int, dropping any fraction, and used directly as the window
            // width in pixels.
            p.width = (int) CachedSizes.cachedRatio;   // 宽度
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);
        }
        Button cancelButton = findViewById(R.id.dialog_save_picture_cancel);
        this.saveButton = findViewById(R.id.dialog_save_picture_btn);

        findViewById(R.id.dialog_save_picture_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener. The save button does not dismiss the dialog by itself, so the
     * supplied listener must call dismiss if the dialog should close.
     */
    public void setSaveClickListener(View.OnClickListener listener) {
        if(saveButton != null) {
            saveButton.setOnClickListener(listener);
        }
    }
}
