/*
 * Caches device and install properties in static fields on the first non-empty read. Also decides,
 * from the current locale, whether the app version or a content path is allowed. A value that
 * comes back empty is fetched again on the next call.
 */
package com.zenroro.club.sv.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.zenroro.club.sv.util.text.TextCheck;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.common.utils.NetworkUtils;

public class DeviceInfo {
	private static String channel = "";
	private static String deviceId = "";
	private static String brand = "";
	private static String model = "";
	private static String osVersion = "";

	public static String getDeviceId(Context context) {
		if (TextUtils.isEmpty(deviceId))
			deviceId = LoveClubApplication.getInstance().getAppDeviceId();
		return deviceId;
	}

	public static String getChannel(Context context) {
		if (TextUtils.isEmpty(channel)) {
			channel = NetworkUtils.getChannel(context);
		}
		return channel;
	}
	
	public static String getBrand() {
		if (TextUtils.isEmpty(brand)) {
			brand = NetworkUtils.getBrand();
		}
		return brand;
	}

	public static String getModel() {
		if (TextUtils.isEmpty(model)) {
			model = NetworkUtils.getModel();
		}
		return model;
	}

	public static String getOsVersion() {
		if (TextUtils.isEmpty(osVersion)) {
			osVersion = NetworkUtils.getOsVersion();
		}
		return osVersion;
	}

	/**
	 * Allowed when the language is empty or equals TextCheck.DEFAULT_TAG ignoring case. Also
	 * allowed when the full language tag equals that tag or starts with it followed by '-'.
	 */
	public static boolean isAllowedVersion() {
		String lang = LocaleManager.getInstance().getLanguage();
		LocaleManager.getInstance().getCountry();
		if (TextUtils.isEmpty(lang)) {
			return true;
		}

		if (lang.equalsIgnoreCase(TextCheck.DEFAULT_TAG)) {
			return true;
		}

		String country = LocaleManager.getInstance().getLanguageTag();
		if (country.equalsIgnoreCase(TextCheck.DEFAULT_TAG) || country.startsWith(TextCheck.DEFAULT_TAG + "-")) {
			return true;
		}

		return false;
	}


	/**
	 * With no language set, every path is allowed, and for the default language the answer comes
	 * from TextCheck.isBlocked. Otherwise the value cached in UserSession for the path is
	 * compared, ignoring case, with the language, "lang-country" and "lang-rcountry", and any
	 * match disallows the path. For example, language en with country US blocks a cached value of
	 * en, en-US or en-rUS.
	 */
	public static boolean isAllowedPath(String path) {
		String lang = LocaleManager.getInstance().getLanguage();
		String country = LocaleManager.getInstance().getCountry();

		if (TextUtils.isEmpty(lang)) {
			return true;
		}
		String localeTag = lang + "-" + country;
		String qualifierTag = lang + "-r" + country;

		if (lang.equalsIgnoreCase(TextCheck.DEFAULT_TAG)) {
			boolean isB = TextCheck.isBlocked(path);
			return !(isB);
		}

		String isRight = UserSession.getInstance().getCachedValue(path);
		if (localeTag.equalsIgnoreCase(isRight)) {
			return false;
		}

		if (lang.equalsIgnoreCase(isRight)) {
			return false;
		}

		if (qualifierTag.equalsIgnoreCase(isRight)) {
			return false;
		}
		return true;
	}

	/**
	 * 跳转到google market
	 *
	 * */
	public static void openMarket(Context context) {
		Intent intent;
		try{
			intent = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
			ComponentName componentName = new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
			intent.setComponent(componentName);
			// FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
			context.startActivity(intent);
		}catch (Exception e){
			e.printStackTrace();
			intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
			context.startActivity(intent);
		}
	}
}
