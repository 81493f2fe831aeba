/*
 * Handles a tap on one option of a feed item's options dialog: every tap first closes the dialog,
 * and only a tap on the delete option then asks the list adapter to delete that item.
 */
package com.zenroro.club.sv.dynamic.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.dynamic.view.DynamicOptionsDialog;
import com.beltetix.hila.R;

class DeleteOptionClickListener implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final DynamicOptionsDialog dialog;
    final BaseViewHolder holder;
    final Dynamic dynamic;

    DeleteOptionClickListener(DynamicListAdapter adapter, DynamicOptionsDialog dialog, BaseViewHolder holder, Dynamic dynamic) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.holder = holder;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.dialog_dynamic_item_options_delete) {
            // The row position is read from the holder at click time, not when the listener was
            // built, so it follows any moves in the list since the row was bound.
            adapter.deleteDynamic(holder.getAdapterPosition(),dynamic);
        }
    }
}
