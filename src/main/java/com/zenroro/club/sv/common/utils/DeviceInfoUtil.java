/*
 * Static helpers that read device identity and display details: the Android ID, the default time
 * zone name, the advertising ID and the screen size in pixels. Failures in the two ID lookups are
 * swallowed, with the Android ID falling back to an empty string and the advertising ID to null,
 * so callers must handle both fallback values.
 */
package com.zenroro.club.sv.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.TimeZone;

public class DeviceInfoUtil {


    public static String getAndroidId(Context context) {
        try {
            return android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            // Any error, including a missing content resolver, yields "" rather than null.
            return "";
        }
    }

    /**
     * 默认时区的短名称（不含夏令时）.
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    /**
     * Cached advertising ID shared by all threads; volatile so a value written by one thread is
     * seen by the others. Only a non-empty value is served from the cache, so a null or empty
     * result is fetched again on the next call.
     */
    private static volatile String advertisingId;
    public static String getAdvertisingId(Context context) {
        try{
            if(advertisingId != null && !advertisingId.isEmpty()){
                return advertisingId;
            }else{
                // Any exception from the Play services lookup makes the method return null and
                // leaves the cache as it was.
                com.google.android.gms.ads.identifier.AdvertisingIdClient.Info idInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
                advertisingId = idInfo.getId();
            }
            return advertisingId;
        }catch (Throwable t){
            return null;
        }
    }

    public static int getScreenHeight(Context context) {
        // Each call asks the window service again; unlike the advertising ID, nothing is cached.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
