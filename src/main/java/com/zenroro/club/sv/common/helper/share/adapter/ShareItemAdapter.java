/*
 * Binds each ShareBean in the list to a row inflated from share_apps_item_layout, with
 * BaseQuickAdapter calling convert once per shown position to fill the row's icon and app name.
 */
package com.zenroro.club.sv.common.helper.share.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.common.bean.ShareBean;
import com.beltetix.hila.R;

import java.util.List;

public class ShareItemAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public ShareItemAdapter(List<ShareBean> list) {
        super(R.layout.share_apps_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setImageResource(R.id.iv_app_icon,item.getIcon());
        // getAppNameId is passed as an int, so the holder treats it as a string resource id, not
        // as literal text.
        helper.setText(R.id.tv_app_name,item.getAppNameId());
    }
}
