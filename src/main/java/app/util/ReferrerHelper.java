package app.util;

import android.content.Context;

/**
 * Install referrers (store, Adjust, AppsFlyer) as saved on this device; null when none is known.
 * No referrer SDK is part of this build, so they are read from the "referrer" preferences only.
 */
public class ReferrerHelper {
    private static final String PREFS = "referrer";
    private static String adjustReferrer;

    public static String getStoredInstallReferrer(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("install_referrer", null);
    }

    public static String getAppsFlyerReferrer(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("appsflyer_referrer", null);
    }

    public static String getAdjustReferrer() {
        return adjustReferrer;
    }
}
