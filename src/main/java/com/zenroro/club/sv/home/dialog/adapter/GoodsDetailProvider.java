/*
 * Draws a type-0 goods row from goods_single_layout, showing the image, name and tips.
 */
package com.zenroro.club.sv.home.dialog.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenroro.club.sv.bean.NimDialogResultInfo;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

public final class GoodsDetailProvider extends BaseItemProvider<NimDialogResultInfo.GoodsInfo, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.goods_single_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, NimDialogResultInfo.GoodsInfo data, int position) {
        View view = helper.getView(R.id.goods_img);
        ImageView imageView = (ImageView) view;
        // A null item is not skipped: the loader gets a null URL and setText gets null, which
        // clears the name and tips, so a reused row shows no old text.
        ImageLoader.loadDefaultImage(imageView, data != null ? data.getGoodsImg() : null);

        helper.setText(R.id.goods_name, data != null ? data.getGoodsName() : null);
        helper.setText(R.id.goods_tips, data != null ? data.getTips() : null);
    }
}
