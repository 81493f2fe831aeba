/*
 * Keeps one shared helper that reads the device location from LocationManager and reports it to a
 * single LocationCallback. requestLocation prefers GPS over network among enabled providers. It
 * reports the last known fix through onFallbackLocation, then registers for live updates that
 * arrive through onLocationReceived. With no enabled provider, it reports
 * onFallbackLocation(null). At most once per 24 hours, it also shows a dialog a minute later that
 * offers the location settings. stopLocationUpdates relies on the manager set by requestLocation,
 * so it must come after it.
 */
package com.zenroro.club.sv.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.List;

public class LocationHelper {
    private Context context;
    private LocationManager locationManager;
    /**
     * Created on the first getInstance; later context arguments are ignored, and the first context
     * is used for the service lookup and the settings screen.
     */
    private static LocationHelper instance;
    /**
     * Only the latest caller receives fixes; each requestLocation replaces it.
     */
    private LocationCallback callback;

    private LocationHelper(Context context) {
        this.context = context;
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }


    /**
     * Only location changes are forwarded; provider status events are ignored.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (callback != null) {
                callback.onLocationReceived(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * 请求用户当前位置
     */

    @SuppressLint("MissingPermission")
    public String requestLocation(LocationCallback callback) {
        this.callback = callback;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers; a null manager leaves the list null and
        // falls into the no-provider branch.
        List<String> providers = locationManager != null ? locationManager.getProviders(true) : null;
        String provider = null;
        if (providers != null && providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers != null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            // A stored 0 means no earlier prompt, so the first time always qualifies.
            long lastRequestTime = UserSession.getInstance().getSettings().getLong("request_gps_service", 0l);
            long currentTime = System.currentTimeMillis();
            // 24 * 60 * 60 * 1000 = 86,400,000 ms. The time is saved before the dialog is
            // scheduled, so a skipped dialog still starts a new day's wait.
            if(currentTime -  lastRequestTime > 24 * 60 * 60 * 1000) {
                UserSession.getInstance().getSettings().putLong("request_gps_service", currentTime);
                //提示用户打开定位服务
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = LoveClubApplication.currentActivity;
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.setMessage(UserViewUtils.getString4(R.string.request_location_tips));
                            dialog.setNegativeButton(UserViewUtils.getString4(R.string.open_not_yet), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPositiveButton(UserViewUtils.getString4(R.string.open_now), new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // FLAG_ACTIVITY_NEW_TASK is needed because context may not be
                                    // an Activity.
                                    context.startActivity(intent);
                                }
                            });
                            dialog.show();
                        }
                    }
                }, 60 * 1000);
            }
            // A null fallback means no provider; no live updates follow in this case.
            if (this.callback != null) {
                this.callback.onFallbackLocation(null);
            }
        }

        if (!TextUtils.isEmpty(provider)) {
            // The last known fix may be old; it is delivered only if non-null, and before live
            // updates begin.
            Location lastLocation = locationManager.getLastKnownLocation(provider);
            if (lastLocation != null) {
                if (this.callback != null) {
                    this.callback.onFallbackLocation(lastLocation);
                }
            }
        }


        // 没有可用的定位方式时不注册位置更新
        if (!TextUtils.isEmpty(provider)) {
            // Fixes arrive at most every 3000 ms and after moves of at least 1 metre.
            locationManager.requestLocationUpdates(provider, 3000L, 1.0F, locationListener);
        }
        // Always returns null; results arrive only through the callback.
        return null;
    }

    /**
     * 取消地理位置更新
     */
    public void stopLocationUpdates() {
        // Removes the listener registered by requestLocation.
        locationManager.removeUpdates(locationListener);
    }



    /**
     * Live fixes go to onLocationReceived, while onFallbackLocation gets the cached fix or null
     * when no provider is enabled.
     */
    public interface LocationCallback {
        void onLocationReceived(Location location);

        void onFallbackLocation(Location location);
    }
}
