/*
 * Handles a tap on one banner image: it logs an analytics event tagged with the logged-in user's
 * sex, then passes the banner and its type to Navigator, holding the banner view's context in a
 * WeakReference.
 */
package com.zenroro.club.sv.find.adapter;

import android.view.View;

import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.analytics.Analytics;

import java.lang.ref.WeakReference;

class BannerClickListener implements View.OnClickListener {
    final BannerFactory factory;
    final Banner banner;

    BannerClickListener(BannerFactory factory, Banner banner){
        this.factory = factory;
        this.banner = banner;
    }
    @Override
    public void onClick(View v) {
        Analytics.logEvent("analy_find_check_banner",""+ UserLoginInfo.getInstance().getSex());
        Navigator.handleBannerClick(new WeakReference<>(factory.bannerView.getContext()),banner,banner.getType());
    }
}
