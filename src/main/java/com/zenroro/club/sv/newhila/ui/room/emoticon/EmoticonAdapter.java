/*
 * Binds each EmoticonBean to an item_emoticon row that shows its title and a circular image loaded
 * from its image URL. A tap anywhere on item_layout is reported through the adapter's child click
 * listener, so the hosting screen handles the selection.
 */
package com.zenroro.club.sv.newhila.ui.room.emoticon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.beannew.EmoticonBean;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.List;

public final class EmoticonAdapter extends BaseQuickAdapter<EmoticonBean, BaseViewHolder> {

    public EmoticonAdapter(List<EmoticonBean> model) {
        super(R.layout.item_emoticon, model);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmoticonBean item) {
        helper.setText(R.id.item_title, item.getTitle());

        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.item_img), item.getImgurl());

        helper.addOnClickListener(R.id.item_layout);
    }
}
