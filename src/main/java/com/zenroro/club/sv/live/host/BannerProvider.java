/*
 * Renders list items of view type 1 as a banner carousel. convert takes the item's tab banners,
 * gives the BannerView a new BannerFactory, sets the data and starts it, then sets fixed margins.
 * Items whose tab list is null are skipped, so the view keeps whatever it showed before.
 */
package com.zenroro.club.sv.live.host;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenroro.club.sv.base.ui.view.banner.BannerView;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.live.LiveCfgItem;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class BannerProvider extends BaseItemProvider<LiveCfgItem, BaseViewHolder> {
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.live_cfg_list_item_banner_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveCfgItem item, int position) {
        if (item.getTabs() != null) {
            List<Banner> tabBanners = item.getTabs();
            BannerView bannerView = helper.getView(R.id.fragment_find_item_banner);
            bannerView.setBannerFactory(new BannerFactory(this, bannerView));
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
            bannerView.setDataList(tabBanners);
            bannerView.start();

            // Margins are 5 dp left and right and 6 dp top and bottom, converted to pixels.
            lp.setMargins(ScreenUtil.dip2px(5), ScreenUtil.dip2px(6),
                    ScreenUtil.dip2px(5), ScreenUtil.dip2px(6));
        }
    }
}
