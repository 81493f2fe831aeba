/*
 * Process-wide logger, reached through getInstance, that prefixes each message with the calling
 * thread, file and line and then passes it to android.util.Log. No output is produced until
 * setEnabled(true) turns on both plain logging and printJson; that call also persists the flag in
 * the KvStore MMKV store under domain_log_save. Each level method checks the shared enabled flag
 * first and then compares the static logLevel. Overloads that take a TAG parameter use it in place
 * of the fixed tag.
 */
package com.zenroro.club.sv.common.utils;

import android.util.Log;

import com.zenroro.club.sv.storage.KvStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {

	private final static String TAG = "love_club";
	/**
	 * logLevel is private and assigned only here, so at DEBUG every debug, info, warn and error
	 * check passes once logging is enabled.
	 */
	private static int logLevel = Log.DEBUG;
	/**
	 * Both flags start false and are changed only together in setEnabled.
	 */
	private static boolean enabled = false;
	private static boolean fileLogEnabled = false;

	private static LogUtil instance = new LogUtil();

	private LogUtil() {
	}

	/**
	 * Walks the current stack from the top. It skips native frames, java.lang.Thread frames
	 * (getStackTrace itself) and every LogUtil frame, so the first frame left is the code that
	 * called the logger, giving text such as "[ main: HomeActivity.java:42 ]". It returns null if
	 * every frame is skipped.
	 */
	private String getCallerInfo() {
		String caller = null;
		StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
		for (StackTraceElement traceElement : traceElements) {
			if (traceElement.isNativeMethod()) {
				continue;
			}
			if (traceElement.getClassName().equals(Thread.class.getName())) {
				continue;
			}
			if (traceElement.getClassName().equals(LogUtil.class.getName())) {
				continue;
			}
			caller = "[ " + Thread.currentThread().getName() + ": " + traceElement.getFileName()
					+ ":" + traceElement.getLineNumber() + " ]";
			break;
		}

		return caller;
	}

	public static LogUtil getInstance() {
		return instance;
	}

	public void debug(Object msg) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.DEBUG) {
			String caller = getCallerInfo();
			// When no caller frame is found, only the message text is logged.
			Log.d(TAG, (caller != null ? caller + " - " + msg : msg.toString()));
		}
	}

	public void debug(String TAG, Object msg) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.DEBUG) {
			String caller = getCallerInfo();
			Log.d(TAG, (caller != null ? caller + " - " + msg : msg.toString()));
		}
	}

	/**
	 * The Exception and Throwable variants add no caller prefix and pass the throwable to Log.e,
	 * so its stack trace is printed.
	 */
	public void error(Exception e) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.ERROR) {
			Log.e(TAG, "error", e);
		}
	}

	public void error(Object msg) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.ERROR) {
			String caller = getCallerInfo();
			Log.e(TAG, (caller != null ? caller + " - " + msg : msg.toString()));
		}
	}

	public void error(String TAG, Exception e) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.ERROR) {
			Log.e(TAG, "error", e);
		}
	}

	public void error(String TAG, Object msg) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.ERROR) {
			String caller = getCallerInfo();
			Log.e(TAG, (caller != null ? caller + " - " + msg : msg.toString()));
		}
	}

	public void error(Throwable e) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.ERROR) {
			Log.e(TAG, "error", e);
		}
	}

	public void logError(String msg) {
		error(msg);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void info(Object msg) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.INFO) {
			String caller = getCallerInfo();
			Log.i(TAG, (caller != null ? caller + " - " + msg : msg.toString()));
		}
	}

	public void info(String TAG, Object msg) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.INFO) {
			String caller = getCallerInfo();
			Log.i(TAG, (caller != null ? caller + " - " + msg : msg.toString()));
		}
	}

	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Pretty-prints a JSON payload inside a framed block through debug(tag, ...). Output therefore
	 * needs fileLogEnabled, checked here, and enabled, checked in debug; setEnabled keeps the two
	 * equal.
	 */
	public void printJson(String tag, String headString, String msg) {
		if (!fileLogEnabled) {
			return;
		}

		String message;

		try {
			// Only the first character chooses object or array parsing, and toString(4) writes the
			// result back with four-space indents. Text that fails to parse, or starts with
			// neither bracket, is printed unchanged.
			if (msg.startsWith("{")) {
				JSONObject jsonObject = new JSONObject(msg);
				message = jsonObject.toString(4);// 返回格式化的 json 字符串，4 为缩进字符数
			} else if (msg.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(msg);
				message = jsonArray.toString(4);
			} else {
				message = msg;
			}
		} catch (JSONException e) {
			message = msg;
		}

		debug(tag,
				"\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
		// headString becomes the first framed line. The combined text is then split on the
		// platform line separator, so every line gets its own debug call and its own caller
		// prefix; a two-key object prints as four lines below the head line.
		message = headString + LINE_SEPARATOR + message;
		String[] lines = message.split(LINE_SEPARATOR);

		for (String line : lines) {
			debug(tag, "\u2551 " + line);
		}
		debug(tag,
				"\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
	}

	public void setEnabled(boolean flag) {
		enabled = flag;
		fileLogEnabled = flag;
        // The flag is written through MMKV so it survives process restarts; this class never reads
        // it back.
        KvStore.getInstance().getMmkv().encode("domain_log_save", flag);
	}

	public void warn(String TAG, Object msg) {
		if (!enabled) {
			return;
		}
		if (logLevel <= Log.WARN) {
			String caller = getCallerInfo();
			Log.w(TAG, (caller != null ? caller + " - " + msg : msg.toString()));
		}
	}
}
