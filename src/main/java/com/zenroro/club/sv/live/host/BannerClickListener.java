/*
 * Handles a tap on one banner image by logging an analytics event tagged with the user's sex, then
 * handing the banner and its type to Navigator, passing the banner view's context only through a
 * weak reference.
 */
package com.zenroro.club.sv.live.host;

import android.content.Context;
import android.view.View;

import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.analytics.Analytics;

import java.lang.ref.WeakReference;

class BannerClickListener implements View.OnClickListener {
    final BannerFactory factory;
    
    final Banner banner;

    BannerClickListener(BannerFactory factory, Banner banner) {
        this.factory = factory;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent("analy_find_check_banner", UserLoginInfo.getInstance().getSex() + "");
        WeakReference<Context> weakReference = new WeakReference<>(this.factory.bannerView.getContext());
        Navigator.handleBannerClick(weakReference, this.banner, this.banner.getType());
    }
}
