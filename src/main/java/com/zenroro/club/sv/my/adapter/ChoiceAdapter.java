/*
 * Quick adapter for choice rows whose tick state lives on each item; it draws the tick from that
 * flag and can count or collect the ticked items in its current data.
 */
package com.zenroro.club.sv.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAdapter extends BaseQuickAdapter<ChoiceAdapter.SelectableChoice, BaseViewHolder> {

    public ChoiceAdapter(List<SelectableChoice> data) {
        super(R.layout.item_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectableChoice item) {
        // Image resource 0 clears the tick icon on unticked rows, which matters because views are
        // reused.
        helper.setText(R.id.item_choice_tv_content, item.getValue())
                .setBackgroundRes(R.id.item_choice_iv_check_status, item.isSelect() ? R.drawable.shape_circle_check : R.drawable.shape_circle_uncheck)
                .setImageResource(R.id.item_choice_iv_check_status, item.isSelect() ? R.drawable.dialog_signin_ok : 0);
    }

    /**
     * Counts the ticked rows: with limit 3, three ticked gives true and four gives false, and
     * empty data counts 0, so the result is true for any limit of zero or more.
     */
    public boolean isWithinLimit(int limit) {
        int selectedCount = 0;
        for (SelectableChoice data : getData()) {
            if (data.isSelect()) {
                selectedCount++;
            }
        }
        return selectedCount <= limit;
    }

    /**
     * Builds a new list on each call, in data order; it is empty when nothing is ticked.
     */
    public List<SelectableChoice> getSelectedItems() {
        List<SelectableChoice> selectedItems = new ArrayList<>();
        for (SelectableChoice data : getData()) {
            if (data.isSelect()) {
                selectedItems.add(data);
            }
        }
        return selectedItems;
    }

    /**
     * Items keep their own tick flag: this adapter only reads it, and callers write it.
     */
    public interface SelectableChoice {
        String getKey();

        String getValue();

        boolean isSelect();

        void setSelect(boolean isSelect);
    }
}
