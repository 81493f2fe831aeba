/*
 * Receives broadcasts and turns them into scheduled work. START creates a PrepareForMatchTask,
 * GET_GUIDE_MSG queues one SocialMissionReportTask per configured call time, and GET_AV_MATCH
 * starts the AvGuideTask singleton; a remote-notify push type logs a click and cancels the
 * notification. Branches are tested in a fixed order and only the first match runs, so the
 * pushType check is reached only when the action matches none of the branches before it.
 * Exceptions inside the branch chain are printed and swallowed.
 */
package com.beltetix.hila.task;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.util.BroadcastUtil;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.http.CfgResourceResponse;
import com.zenroro.club.sv.util.analytics.Analytics;

public class WorkReceiver extends BroadcastReceiver {

	/**
	 * Every action string is this class's package name plus ".action." and a suffix, e.g.
	 * "com.beltetix.hila.task.action.START".
	 */
	public static final String ACTION_CONNECTIVITY_CHANGE = WorkReceiver.class
			.getPackage().getName() + ".action.ON_CONNECTIVITY_CHANGE";
	private static final String ACTION_START = WorkReceiver.class
			.getPackage().getName() + ".action.START";
	public static final String ACTION_NOTICE_NOTIFY = WorkReceiver.class
			.getPackage().getName() + ".action.ACTION_NOTICE_NOTIFY";

	public static final String ACTION_GET_GUIDE_MSG = WorkReceiver.class
			.getPackage().getName() + ".action.ACTION_GET_GUIDE_MSG";
	public static final String ACTION_GET_AV_MATCH = WorkReceiver.class
			.getPackage().getName() + ".action.ACTION_GET_AV_MATCH";

	
	/**
	 * This dynamic registration listens only for START and NOTICE_NOTIFY.
	 */
	public static void register(Context context) {
		IntentFilter filter = new IntentFilter();
		BroadcastUtil.addActions(filter, ACTION_START);
		BroadcastUtil.addActions(filter, ACTION_NOTICE_NOTIFY);
		BroadcastUtil.registerReceiver(context, new WorkReceiver(), filter);
	}

	/**
	 * A failing sendBroadcast is printed, not rethrown.
	 */
	public static void sendBroadcastSafely(Context context, Intent intent) {
		try {
			context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void cancelNotification(Context context, int notificationId) {
		// Negative ids are ignored; 0 passes this check.
		if (notificationId >= 0) {
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
					.cancel(notificationId);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = (intent != null) ? intent.getAction() : null;
		String pushType = intent
				.getStringExtra("PUSH_TYPE");
		try {
			// 网络
			if (ACTION_CONNECTIVITY_CHANGE.equals(action)) {
			}

			else if (ACTION_NOTICE_NOTIFY.equalsIgnoreCase(action)) {
			}
			else if (ACTION_START.equalsIgnoreCase(action)) {
				PrepareForMatchTask task = new PrepareForMatchTask();
				TaskScheduler.getInstance().schedule(task);
			}

			else if ("com.beltetix.hila.ACTION_REMOTE_NOTIFY".equalsIgnoreCase(pushType)) {
				Bundle bundle = new Bundle();
				Intent pushIntent = (Intent) intent
						.getParcelableExtra("PUSH_INTENT_KEY");
				bundle.putParcelable("PUSH_INTENT_KEY", pushIntent);
				bundle.putString("PUSH_TYPE",
						"com.beltetix.hila.ACTION_REMOTE_NOTIFY");
				// Defaults to 0 when PUSH_ID is absent, and 0 passes cancelNotification's check.
				int notifyID = intent.getIntExtra("PUSH_ID", 0);
				Analytics.logEvent("firebase_click");
				cancelNotification(context, notifyID);
			}

			else if (ACTION_GET_GUIDE_MSG.equalsIgnoreCase(action)) {
				CfgResourceResponse.SyncInitMatchCongifBean configBean = UserSession.getInstance().getMatchConfig();
				// Example: call_time_list [60000, 180000] posts two separate reports, after 1 and
				// 3 minutes; a 0 entry is dropped by scheduleDelayed because the task runs off the
				// main thread.
				if(configBean!=null&&configBean.getCall_time_list()!=null&&configBean.getCall_time_list().size()>0){
					for (Long time:configBean.getCall_time_list()
						 ) {
						SocialMissionReportTask task = new SocialMissionReportTask();
						TaskScheduler.getInstance().scheduleDelayed(task,time);
					}
				}
			}
			else if (ACTION_GET_AV_MATCH.equalsIgnoreCase(action)) {
				// Each such broadcast posts one more run of the same shared instance, and each run
				// then reschedules itself, so two broadcasts give two chains sharing avTimes and
				// the static flags.
				AvGuideTask task = AvGuideTask.getInstance();
				TaskScheduler.getInstance().schedule(task);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
