/*
 * Binds each RegRewordResponse.RegReword row of a BaseQuickAdapter list. The item's image is
 * loaded into the row's image view and its getNum value goes into the row's text.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.RegRewordResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

public class RegRewordItemAdapter extends BaseQuickAdapter<RegRewordResponse.RegReword, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RegRewordResponse.RegReword item) {
        ImageLoader.loadDefaultImage((ImageView) helper.getView(R.id.dialog_reg_reword_item_img) ,item.getImg());
        helper.setText(R.id.dialog_reg_reword_item_content, item.getNum());
    }

    /**
     * Protected, so only the same package or subclasses can create it; every row uses the one item
     * layout.
     */
    protected RegRewordItemAdapter() {
        super(R.layout.dialog_reg_reword_item);
    }
}
