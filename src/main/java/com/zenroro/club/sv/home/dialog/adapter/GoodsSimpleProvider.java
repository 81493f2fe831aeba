/*
 * Draws a type-1 goods row from goods_layout with only the image and the name, no tips.
 */
package com.zenroro.club.sv.home.dialog.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenroro.club.sv.bean.NimDialogResultInfo;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

public final class GoodsSimpleProvider extends BaseItemProvider<NimDialogResultInfo.GoodsInfo, BaseViewHolder> {
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.goods_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, NimDialogResultInfo.GoodsInfo data, int position) {
        View view = helper.getView(R.id.goods_img);
        ImageView imageView = (ImageView) view;
        // A null item passes a null URL and a null name, so a reused row shows no old name.
        ImageLoader.loadDefaultImage(imageView, data != null ? data.getGoodsImg() : null);
        helper.setText(R.id.goods_name, data != null ? data.getGoodsName() : null);
    }
}
