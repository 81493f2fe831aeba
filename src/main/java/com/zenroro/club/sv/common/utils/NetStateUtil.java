/*
 * Bridges the system connectivity broadcast to a ConnectionListener. On each CONNECTIVITY_ACTION
 * intent the receiver asks NetworkTypeUtil for a 997, 998 or 999 code and passes it on if a
 * listener is set. One static receiver is kept so that unregister can detach it.
 */
package com.zenroro.club.sv.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetStateUtil {
	public interface ConnectionListener {
		public void onNetStateChanged(int NetState);
	}

	private static NetStateBroadcastReceiver receiver;

	public static class NetStateBroadcastReceiver extends BroadcastReceiver {
		private ConnectionListener listener;

		public void setListener(ConnectionListener listener) {
			this.listener = listener;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Any other action is ignored and the listener is not called.
			if (action.equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
				int state = NetworkTypeUtil.getNetworkType(context);
				if (listener != null) {
					listener.onNetStateChanged(state);
				}
			}
		}

	}

	public static void unregister(Context context) {
		if (null != receiver) {
			// The listener is detached before unregistering so the receiver keeps no reference to
			// it; nothing happens when no receiver is stored.
			receiver.setListener(null);
			context.unregisterReceiver(receiver);
		}
	}

}
