/*
 * Binds a list of plain strings, each shown in the tv_content view of the row layout passed in.
 */
package com.netease.nim.uikit.popuwindow.adapter;

import com.beltetix.hila.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One line of pay help per entry.
 */
public class PayHelpDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PayHelpDialogAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is set as is, with no formatting.
        helper.setText(R.id.tv_content, item);
    }
}
