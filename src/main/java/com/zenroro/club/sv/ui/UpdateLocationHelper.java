/*
 * Uploads the user's location to the server, at most once per interval unless forced.
 * updateLocation checks login and the throttle, then asks for coarse and fine location permission.
 * On success it requests a location, and the callback stores the coordinates, uploads them with
 * stored install referrers and stops updates. Without permission or a location it uploads 0,0 or
 * the previous coordinates and may show a permission dialog once. A server result of -16011 logs
 * the user out and opens the login screen.
 */
package com.zenroro.club.sv.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.view.dialog.PermissionDialog;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.login.activity.LoginActivity;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import net.config.HttpResponseCallback;
import app.util.ReferrerHelper;

import java.util.HashMap;
import java.util.List;

public class UpdateLocationHelper {
    /**
     * Last coordinates received. They stay 0 until a fallback location arrives, and they are
     * uploaded as they are when a later location comes back null.
     */
    private double latitude = 0.f;
    private double longitude = 0.f;

    // 默认余隔1小时上传一次位置
    private long intervalMillis = 60 * 60 * 1000;
    /**
     * Starting at 0 lets the first updateLocation call pass the interval check.
     */
    private long lastUpdateTime = 0;
    /**
     * Only onFallbackLocation acts; onLocationReceived ignores its location.
     */
    private com.zenroro.club.sv.location.LocationHelper.LocationCallback locationCallback = new com.zenroro.club.sv.location.LocationHelper.LocationCallback() {

        @Override
        public void onLocationReceived(Location lastKnownLocation) {

        }

        @Override
        public void onFallbackLocation(Location lastKnownLocation) {
            boolean locSuccess = false;
            if (lastKnownLocation != null) {
                locSuccess = true;
                latitude = lastKnownLocation.getLatitude();
                longitude = lastKnownLocation.getLongitude();
                // Coordinates are uploaded only for a logged-in user, and updates stop after the
                // first non-null location.
                if (UserLoginInfo.getInstance().isLogin())
                    uploadLocation(latitude, longitude);
                stopLocating();
                LogUtil.getInstance().debug("UpdateLocationHelper", "-----------------获取纬度--------------------------" + latitude);
                LogUtil.getInstance().debug("UpdateLocationHelper", "-----------------获取经度--------------------------" + longitude);
            } else {
                LogUtil.getInstance().error("UpdateLocationHelper", "location Error, aMapLocation is null");
                // With no location, the previous coordinates are sent without the login check, and
                // the permission dialog may then be shown.
                uploadLocation(latitude, longitude);
            }
            LogUtil.getInstance().debug("UpdateLocationHelper", "mLocationListener:" + locSuccess);
            if (!locSuccess) {
                showPermissionDialog(null);
            }
        }
    };
    private PermissionDialog locationDialog;

    private void stopLocating() {
        com.zenroro.club.sv.location.LocationHelper.getInstance(AppContext.getContext()).stopLocationUpdates();
    }

    private void startLocating() {

        try {
            com.zenroro.club.sv.location.LocationHelper.getInstance(AppContext.getContext()).requestLocation(locationCallback);
        } catch (Throwable e) {
            LogUtil.getInstance().error("UpdateLocationHelper", "-------------------Exception------------------" + e);
        }

    }

    private void showPermissionDialog(Context context) {
        if (context == null) {
            // A null context falls back to the application's current activity for the dialog.
            context = LoveClubApplication.currentActivity;
        }
        showDialogIfNeeded(true, context);
    }

    /**
     * Each branch shows the shared dialog only while its preference flag is true (default true),
     * then stores false, so each flag lets the dialog appear once. showPermissionDialog always
     * passes true.
     */
    private void showDialogIfNeeded(boolean isLocationPermission, Context context) {
        if (isLocationPermission) {
            if ((boolean) UserLoginInfo.getInstance().getSpUtils().get("position_permission", true)) {
                if (locationDialog == null)
                    locationDialog = new PermissionDialog(context);
                if (!locationDialog.isShowing()) {
                    locationDialog.show();
                    UserLoginInfo.getInstance().getSpUtils().put("position_permission", false);
                }
            }
        } else {
            if ((boolean) UserLoginInfo.getInstance().getSpUtils().get("position_permission_live_nearby", true)) {
                if (locationDialog == null)
                    locationDialog = new PermissionDialog(context);
                if (!locationDialog.isShowing()) {
                    locationDialog.show();
                    UserLoginInfo.getInstance().getSpUtils().put("position_permission_live_nearby", false);
                }
            }
        }

    }

    private void getLocation() {

        LogUtil.getInstance().debug("UpdateLocationHelper", "toGDGetLocation");

        startLocating();
    }

    public void updateLocation(boolean immediately, Context context) {
        if (!UserLoginInfo.getInstance().isLogin()) {
            return;
        }

        // Example: with the default 3,600,000 ms interval, a call 1,000,000 ms after the last one
        // returns here unless immediately is true.
        if (!immediately && (TimeUtil.currentTimeMillis() - lastUpdateTime < intervalMillis)) {
            return;
        }

        // The time is recorded before the permission result arrives, so a denied attempt also
        // starts a new interval.
        lastUpdateTime = TimeUtil.currentTimeMillis();

        AndPermissionCheck andPermissionCheck = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, List<String> grantPermissions) {
                LogUtil.getInstance().error("UpdateLocationHelper", "AndPermissionCheck onFailed");
                // Before API 23, permissions are granted at install time, so a failed check still
                // tries to locate. From API 23 on, the server gets 0,0 and the dialog may appear.
                if (Build.VERSION.SDK_INT < 23) {
                    getLocation();
                } else {
                    uploadLocation(0, 0);
                    showPermissionDialog(context);
                }

            }

            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                LogUtil.getInstance().debug("UpdateLocationHelper", "AndPermissionCheck onSucceed");
                getLocation();
            }
        });

        andPermissionCheck.checkPermission(context, 100,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    /**
     * Takes seconds, so 30 becomes 30,000 ms; zero or negative values keep the current interval.
     */
    public void setInterval(long interval) {
        if (interval > 0) {
            intervalMillis = interval * 1000;
        }
    }

    public void uploadLocation(double latitude, double longitude) {
        HashMap<String, String> parmaMap = UserViewUtils.buildUserParams();
        // Zero is sent as "0" rather than the "0.0" that string concatenation of a double would
        // give.
        parmaMap.put("lat", (latitude == 0) ? "0" : "" + latitude);
        parmaMap.put("lng", (longitude != 0) ? longitude + "" : "0");
        // Referrers are URL-encoded for the request but reported raw to analytics; a null referrer
        // becomes the text "null" through concatenation.
        parmaMap.put("gp_reffer", Uri.encode("" + ReferrerHelper
                .getStoredInstallReferrer(LoveClubApplication.getInstance())));
        parmaMap.put("adjust_reffer",
                Uri.encode("" + ReferrerHelper.getAdjustReferrer()));
        parmaMap.put("appflyer_reffer", Uri.encode("" + ReferrerHelper
                .getAppsFlyerReferrer(LoveClubApplication.getInstance())));

        //统计
        Analytics.report("gp_reffer", "" + ReferrerHelper
                .getStoredInstallReferrer(LoveClubApplication.getInstance()));
        Analytics.report("adjust_reffer",
                "" + ReferrerHelper.getAdjustReferrer());
        Analytics.report("appflyer_reffer", "" + ReferrerHelper
                .getAppsFlyerReferrer(LoveClubApplication.getInstance()));

        HttpApi.sendGet(DomainConfig
                .withApiHost("/passport/location"), new RequestParams(parmaMap), new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
            // Failures are ignored; only a successful response is inspected.
            @Override
            public void onFailure(Throwable error) {
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Result -16011 logs out and calls ActivityStack.finishUntil with the current
                // activity. It then starts LoginActivity with the server message as msg_tips and
                // finishes the current activity with a slide-in transition.
                if (response.getResult() == -16011) {
                    LoginManager.getInstance().logout();

                    Activity activity = LoveClubApplication.currentActivity;
                    ActivityStack.finishUntil(activity);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("msg_tips", response.getMsg());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.page_alpha_out);
                    activity.finish();
                }
            }
        });
    }
}
