package com.zenroro.club.sv.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static preference helpers that take the caller's context on every call.
 */
public class SpUtils {
	
	/**
	 * Every method uses this one file. The field is public and non-final, so changing it redirects
	 * all later reads and writes.
	 */
	public static String prefName = "Hilapref_" + "utils";

	public static boolean getBoolean3(Context context, String field, boolean defValue){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(field, defValue);
	}
	public static int getInt3(Context context, String field, int defValue){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(field, defValue);
	}
	
	public static long getLong3(Context context, String field, long defValue){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getLong(field, defValue);
	}
	
	public static String getString3(Context context, String field, String defValue){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(field, defValue);
	}
	
	public static boolean putBoolean(Context context, String field, boolean reslut){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		edit.putBoolean(field, reslut);
		// commit blocks until written and returns false if the write failed.
		return edit.commit();
	}
	
	public static boolean putInt(Context context, String field, int value){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		edit.putInt(field, value);
		return edit.commit();
	}
	

	public static boolean putLong(Context context, String field, long value){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		edit.putLong(field, value);
		return edit.commit();
	}

	public static boolean putString(Context context, String field, String value){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		edit.putString(field, value);
		return edit.commit();
	}	
}
