/*
 * Binds a recommended-user item to a BannerView. The item's user data supplies a list of Banner
 * entries. Each entry is rendered as an inflated image view that loads the banner image. On tap,
 * that view logs an analytics event and hands the banner and its type to Navigator. createView
 * must run before updateViews, because updateViews uses the bannerView field set there.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.base.ui.view.banner.BannerView;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.RecommendUser;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.feed.card.model.RecommendUserItem;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.List;

//banner view holder
public class BannerCard extends BaseItemCard<RecommendUserItem> {
    /**
     * Assigned only in createView and still null before that call.
     */
    BannerView bannerView;


    public BannerCard(Context context) {
        super(context);
    }

    @Override
    protected void updateViews() {
        RecommendUser recommendUser = data.getData();
        List<Banner> banners = recommendUser.getTabs();

        // A new factory is installed on every bind. Each banner view it creates uses the
        // bannerView's context at the time of the call.
        bannerView.setBannerFactory(new BannerView.BannerItemFactory<Banner>() {
            @Override
            public View create(Banner item, int position, ViewGroup parent) {
                // Inflated with a null parent, so the layout root's own layout params are not
                // applied. The cast requires the layout's root element to be a SimpleDraweeView.
                SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(bannerView.getContext())
                        .inflate(R.layout.banner_item_image_view, null);
                ImageLoader.loadDefaultImage(imageView, item.getImgUrl());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.onEvent("analy_find_check_banner",UserLoginInfo.getInstance().getSex()+"");
                        // Navigator receives the banner's context only through a weak reference.
                        WeakReference<Context> ctx = new WeakReference<Context>(bannerView.getContext());
                        Navigator.handleBannerClick(ctx, item, item.getType());
                    }
                });
                return imageView;
            }
        });



        // The cast requires the banner's parent to give it FrameLayout params. Margins of 15dp
        // left and right and 6dp top and bottom are written into this same params object in place.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        bannerView.setDataList(banners);
        bannerView.start();
        layoutParams.setMargins(ScreenUtil.dip2px(15),ScreenUtil.dip2px(6),ScreenUtil.dip2px(15),ScreenUtil.dip2px(6));
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_find_item_banner, parent, false);
        bannerView = view.findViewById(R.id.fragment_find_item_banner);
        return view;
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onDataChanged() {

    }



}
