/*
 * Handles a tap on a banner: it logs an analytics event when the banner's parameter path ends in a
 * given segment, then hands the banner's URL and parameter to the navigator along with a weak
 * reference to the current activity. A null banner, room info or parameter is passed on as null
 * and does not stop the jump.
 */
package com.zenroro.club.sv.my.adapter;

import android.view.View;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.BannerRoomInfo;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.analytics.Analytics;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

final class BannerClickListener implements View.OnClickListener {
  final Banner banner;

  BannerClickListener(Banner banner) {
    this.banner = banner;
  }

  @Override
  public final void onClick(View view) {
    Banner banner = this.banner;
    String roomParam = null;
    BannerRoomInfo roomInfo;
    String param;
    List<String> pathParts;
    if (banner != null && (roomInfo = banner.getRoominfo()) != null && (param = roomInfo.getParam()) != null) {
      // keeps trailing empty segments, so the last part is empty when the path ends with "/"
      pathParts = Arrays.asList(param.split("/", -1));
    } else {
      pathParts = null;
    }
    // For example, "shop/my_points_mall" ends with the segment and logs the event, while
    // "shop/my_points_mall/" ends with an empty segment and does not.
    if (Objects.equals(pathParts != null ? pathParts.get(pathParts.size() - 1) : null, "my_points_mall")) {
      Analytics.onEvent("my_point_mall");
    }
    // The weak reference does not keep the current activity from being garbage collected.
    WeakReference weakReference = new WeakReference<>(LoveClubApplication.currentActivity);
    String url;
    if (banner != null && (roomInfo = banner.getRoominfo()) != null) {
      url = roomInfo.getUrl();
    } else {
      url = null;
    }
    if (banner != null) {
      roomInfo = banner.getRoominfo();
      if (roomInfo != null) {
        roomParam = roomInfo.getParam();
      }
    }
    Navigator.dispatchJump(weakReference, url, roomParam);
  }
}
