/*
 * Bottom-anchored, full-width dialog with three item options and a close button. The constructor
 * decides which options are shown by checking whether the given user id belongs to the logged-in
 * user. The owner sees only delete, and anyone else sees the two other options but not delete.
 * Callers then install one listener for all three options through setOptionClickListener. That
 * listener has to tell them apart by view id, as DeleteOptionClickListener does.
 */
package com.zenroro.club.sv.dynamic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.beltetix.hila.R;

public class DynamicOptionsDialog extends Dialog {

    private View nounView;
    private View reportView;
    private View deleteView;

    public DynamicOptionsDialog(Context context,String userId) {
        super(context, R.style.DialogStyleBottom);
        Window window = getWindow();
        // If there is no window, no layout is set and the three option fields stay null.
        // setOptionClickListener relies on this branch having run.
        if (window != null) {
            window.setContentView(R.layout.dialog_dynamic_item_options_layout);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(layoutParams);
            nounView = findViewById(R.id.dialog_dynamic_item_options_noun);
            reportView = findViewById(R.id.dialog_dynamic_item_options_report);
            deleteView = findViewById(R.id.dialog_dynamic_item_options_delete);
            View btn_close = findViewById(R.id.dialog_close_btn);
            // Visibility is set on both sides so the shown options always match ownership. Hidden
            // options still receive the listener but cannot be tapped.
            if (UserLoginInfo.getInstance().isSelf(userId)) {
                nounView.setVisibility(View.GONE);
                reportView.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
            } else {
                nounView.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.GONE);
            }
            // The close button gets its own listener, so it only dismisses and never reaches the
            // option listener.
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * One listener is shared by the three options. It is not attached to the close button.
     */
    public void setOptionClickListener(View.OnClickListener listener) {
        nounView.setOnClickListener(listener);
        reportView.setOnClickListener(listener);
        deleteView.setOnClickListener(listener);
    }
}
