/*
 * Asks the server for update info and decides whether to show an UpgradeDialog on the current
 * activity. When the result is 1 and data is present, counters are reset if the server's newest
 * version differs from the saved one, or if build 235 is already at least that version.
 * Unsupported versions show nothing, and forced updates and manual checks (showToast) skip
 * throttling. Otherwise a daily limiter and a lifetime limiter, each only if its limit is above 0,
 * must both allow before both record the call and the dialog is shown.
 */
package com.zenroro.club.sv.throttle;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.protocols.SyncInitUpdateResponse;
import com.zenroro.club.sv.protocols.UpdateInfo;
import com.zenroro.club.sv.upgrade.UpgradeDialog;
import com.zenroro.club.sv.util.CollectionUtils;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.UserViewUtils;

import net.config.HttpResponseCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 以天或总次数来限制
 **/

public class UpdateChecker {

	public static void checkUpdate(boolean showToast) {
		String channelName = "gp";
		// With the channel name this gives the key "update_last_time_gp" for the lifetime
		// limiter's time; its count key is "update_count_gp".
		final String updateLastTimeKey = LIMIT_UPDATE_LAST_TIME_KEY + channelName;
		// 本次调用时间
		final long now = System.currentTimeMillis();
		// now is taken before the request is sent, so every check and record below uses the
		// request time rather than the reply time.
		HashMap<String, String> map = UserViewUtils.buildUserParams();
		RequestParams params = new RequestParams(map);
		HttpApi.sendGet(DomainConfig.withApiHost("/check/update_version"), params, new HttpResponseCallback<SyncInitUpdateResponse>(SyncInitUpdateResponse.class) {
			@Override
			public void onTSuccess(SyncInitUpdateResponse response) {
				if (response.getResult() == 1) {
					final UpdateInfo item = response.getData();
					if (item == null) {
						return;
					}

					// 每日限制
					int todayCount = DailyLimiter.getTodayCount(getPrefs(), LIMIT_GLOBAL_LAST_TIME_KEY, LIMIT_GLOBAL_DAILY_COUNT_KEY, now);
					// Today's call count picks the entry from daily_intervals, so the required gap
					// grows with use. For example, entries of 1, 4 and 12 hours in milliseconds
					// with 5 calls today give min(5, 2) = 2, so 12 hours must pass.
					long dailyInterval = getInterval(item.getDaily_intervals(), todayCount);

					// 全局每日限制
					DailyLimiter globalDailyLimiter = new DailyLimiter(getPrefs(), LIMIT_GLOBAL_LAST_TIME_KEY, dailyInterval,
							LIMIT_GLOBAL_DAILY_COUNT_KEY, item.getDaily_limit());

					// 总调用限制
					String totalCountKey = LIMIT_UPDATE_COUNT_KEY + channelName;
					// The lifetime count picks the entry from total_intervals in the same way.
					int countTime = CountLimiter.getStoredCount(getPrefs(), totalCountKey);
					// 总调用间隔
					long interval = getInterval(item.getTotal_intervals(), countTime);

					// 总调用限制
					CountLimiter totalCountLimiter = new CountLimiter(getPrefs(), updateLastTimeKey, interval, totalCountKey, item.getTotal_limit());

					// 服务器的最新版本号和上次保存的不一样时，重置计数
					if (getLastUpVersion() != item.getNewestVersion()) {
						// This runs before saveLastUpVersion so the comparison is against the
						// previous version. The stored value defaults to 0, so the first reply
						// with any non-zero version resets both limiters.
						totalCountLimiter.reset();
						globalDailyLimiter.reset();
					}
					// 保存当前最新版本号，是服务器的
					saveLastUpVersion(item);

					// 当前版本 235 已是最新
					if (235 >= item.getNewestVersion()) {
						// Clearing here means a later newer release is throttled from a fresh
						// start.
						globalDailyLimiter.reset();
						totalCountLimiter.reset();
						return;
					}

					if (item != null) {
						// 检测版本，不在支持的版本号列表则不提示更新
						if (!isVersionSupported(item)) {
							return;
						}
						// 强制更新不受限制
						if (item.getIsForce() > 0) {
							// This path and the manual one record nothing, so they neither use up
							// nor are blocked by the limiters.
							showUpdateDialog(item);
							return;
						}

						// 如果是用户手动按钮更新，也不受限制
						if (showToast) {
							showUpdateDialog(item);
							return;
						}
						// 每日限制
						DailyLimiter dailyLimiter = null;
						// A limit of 0 or less disables that limiter instead of blocking every
						// prompt. This limiter uses the same keys and interval as
						// globalDailyLimiter, which above serves only for resetting.
						if (item.getDaily_limit() > 0) {
							dailyLimiter = new DailyLimiter(getPrefs(), LIMIT_GLOBAL_LAST_TIME_KEY, dailyInterval,
									LIMIT_GLOBAL_DAILY_COUNT_KEY, item.getDaily_limit());
						}

						// 总调用限制
						CountLimiter countLimiter = null;
						if (item.getTotal_limit() > 0) {
							countLimiter = new CountLimiter(getPrefs(), updateLastTimeKey, interval, totalCountKey, item.getTotal_limit());
						}

						// Both checks run before either records, so a refusal by the lifetime
						// limiter does not use up a daily slot.
						if (dailyLimiter != null && !dailyLimiter.isAllowed(now)) {
							return;
						}
						if (countLimiter != null && !countLimiter.isAllowed(now)) {
							return;
						}
						// 记录当前时间，限制不成功会进不到这里
						if (dailyLimiter != null) {
							dailyLimiter.recordAt(now);
						}
						if (countLimiter != null) {
							countLimiter.recordAt(now);
						}
						showUpdateDialog(item);
					}
				}
			}

			// A failed request ends the check with no dialog and no change to stored state.
			@Override
			public void onFailure(Throwable error) {

			}
		});
	}

	// 根据当前时间段获取间隔时间
	private static long getInterval(List<Long> intervals, int index) {
		// Entries are milliseconds; the one-hour default applies to a negative index or when
		// sizeOf reports no entries.
		long interval = 60L * 60L * 1000L; // 默认 1 小时
		if (index < 0 || CollectionUtils.sizeOf(intervals) <= 0)
			return interval;

		// 避免越界
		int cur = Math.min(index, intervals.size() - 1);
		// An index past the end keeps using the last entry: with three entries, index 7 reads
		// entry 2.
		interval = intervals.get(cur);

		return interval;
	}

	// 仅判断版本号，不判断渠道
	static boolean isVersionSupported(UpdateInfo item) {
		if (item == null) {
			return false;
		}
		Vector<Integer> versionVector = item.getChecked_version_list();
		if (versionVector == null) {
			return true;
		}
		// 将 Vector 转换为 integers 数组
		Integer[] integers = new Integer[versionVector.size()];
		integers = versionVector.toArray(integers);
		Arrays.sort(integers);
		if (integers != null && integers.length > 0) {
			// 列表最小值大于当前版本时支持
			if (235 < integers[0]) {
				return true;
			}
			// 否则，只有版本号含在其中才支持
			return versionVector.contains(235);
		}
		return true;
	}

	private static int getLastUpVersion() {
		// The key comes out as "update_last_time__lastUpVersion", with a double underscore, and
		// reads 0 when nothing has been saved.
		return SpUtils.getInt3(LoveClubApplication.getInstance(), LIMIT_UPDATE_LAST_TIME_KEY + "_lastUpVersion", 0);
	}

	static void saveLastUpVersion(UpdateInfo info) {
		SpUtils.putInt(LoveClubApplication.getInstance(), LIMIT_UPDATE_LAST_TIME_KEY + "_lastUpVersion", info.getNewestVersion());
	}

	/**
	 * Synchronized on the class so concurrent calls create dialogs one at a time; the dialog is
	 * skipped when there is no current activity or it is finishing.
	 */
	private static synchronized void showUpdateDialog(UpdateInfo updateResult) {
		Activity topActivity = LoveClubApplication.currentActivity;
		if (topActivity == null || topActivity.isFinishing()) {
			return;
		}

		UpgradeDialog upgradeDialog = new UpgradeDialog(topActivity, updateResult);
		upgradeDialog.show();
	}

	private static final String LIMIT_GLOBAL_LAST_TIME_KEY = "global_last_time";
	private static final String LIMIT_GLOBAL_DAILY_COUNT_KEY = "global_daily_count";
	private static final String LIMIT_UPDATE_LAST_TIME_KEY = "update_last_time_";
	private static final String LIMIT_UPDATE_COUNT_KEY = "update_count_";

	private static SharedPreferences getPrefs() {
		// Every call opens the same updatesdk file, so limiters built fresh for each response
		// still share their counts through it.
		return LoveClubApplication.getInstance().getSharedPreferences("updatesdk", Context.MODE_PRIVATE);
	}
}
