/*
 * Static helpers that query the system on each call. activeNetwork feeds the connectivity checks,
 * while the rest read package info, Build fields, storage state or an advertising id from
 * DeviceInfoUtil. Nothing is cached, so each call reflects the current state.
 */
package com.zenroro.club.sv.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.zenroro.club.sv.util.app.AppContext;

/**
 * Network state and device facts sent with requests.
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager yields null instead of throwing, and the callers below treat
        // null as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isNetworkAvailable; both require a connected active network.
     */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** The ConnectivityManager type of the connected network, -1 when there is none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Example: a connected Wi-Fi network returns ConnectivityManager.TYPE_WIFI, while an
        // active network that is not yet connected returns -1, the same as no network.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getAdvertisingId() {
        return DeviceInfoUtil.getAdvertisingId(AppContext.getContext());
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found returns 0 instead of passing the exception on.
            return 0;
        }
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The distribution channel named in the manifest's "CHANNEL" meta-data, "" when none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A null metaData bundle and an absent key both map to ""; toString turns a numeric
            // value into its text.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
