/*
 * Clears and measures the app's internal cache directory, plus its external cache directory when
 * external storage is reported available. Also formats byte counts as short size strings. Deleting
 * and sizing both recurse through subdirectories.
 */
package com.zenroro.club.sv.util;

import android.content.Context;

import com.zenroro.club.sv.common.utils.NetworkUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

	// 清楚应用缓存
	public static void clearAppCache(Context context) {
		deleteDirectory(context.getCacheDir());
		if (NetworkUtils.isExternalStorageAvailable()) {
			File externalCacheDir = context.getExternalCacheDir();
			deleteDirectory(externalCacheDir);
		}
	}

	// 删除指定目录中的文件
	public static boolean deleteDirectory(File dir) {
		// Children are deleted depth-first because a directory can only be removed once it is
		// empty. The first failure stops the walk and returns false, leaving the remaining files
		// in place. The directory itself is also deleted, and an exception from delete, such as on
		// a null dir, is reported as true.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					File filePath = new File(dir, children[i]);
					boolean success = deleteDirectory(filePath);
					if (!success) {
						return false;
					}
				}
			}
		}
		try {
			return dir.delete();
		} catch (Exception e) {
			return true;
		}
	}

	// 获取指定目录的大小
	public static long getDirectorySize(File f) throws Exception {
		long size = 0;
		try {
			// listFiles gives null for a plain file or an unreadable path, and the resulting
			// exception is caught so the size counted so far is returned.
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getDirectorySize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 格式化文件大小为KB, MB, GB, TB
	public static String formatFileSize(double size) {
		// 小于1KB时显示0K
		double kb = size / 1024;
		// Thresholds are powers of 1024. For example, 1536 bytes gives kb 1.5 and returns
		// "1.50KB".
		if (kb < 1) {
			return "0K";
		}

		double mb = kb / 1024;
		if (mb < 1) {
			BigDecimal b = new BigDecimal(Double.toString(kb));
			return b.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}

		double gb = mb / 1024;
		if (gb < 1) {
			BigDecimal b = new BigDecimal(Double.toString(mb));
			return b.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}

		double tb = gb / 1024;
		if (tb < 1) {
			BigDecimal b = new BigDecimal(Double.toString(gb));
			return b.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal b = new BigDecimal(tb);
		return b.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	// 获取系统总缓存
	public static String getTotalCacheSize(Context context) throws Exception {
		long cacheSize = getDirectorySize(context.getCacheDir());
		if (NetworkUtils.isExternalStorageAvailable()) {
			cacheSize += getDirectorySize(context.getExternalCacheDir());
		}
		return formatFileSize(cacheSize);
	}
}
