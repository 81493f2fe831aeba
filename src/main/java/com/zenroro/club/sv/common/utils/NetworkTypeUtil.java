/*
 * Classifies the current connection into one of three codes by reading the per-type Wi-Fi and
 * mobile NetworkInfo entries from ConnectivityManager.
 */
package com.zenroro.club.sv.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypeUtil {

	// 998: 仅 Wi-Fi 连接，999: 仅移动网络连接，997: 其他情况
	static public int getNetworkType(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni_wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo ni_mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// With no mobile entry, 997 is returned before the Wi-Fi entry is read. Otherwise Wi-Fi
		// connected with mobile not connected gives 998, the reverse gives 999, and both or
		// neither connected give 997.
		if (ni_mobile == null) {
			return 997;
		}
		if (ni_wifi.isConnected() && !ni_mobile.isConnected()) {
			return 998;
		} else if (!ni_wifi.isConnected() && ni_mobile.isConnected()) {
			return 999;
		} else {
			return 997;
		}
	}
}
