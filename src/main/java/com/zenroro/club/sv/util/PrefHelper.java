/*
 * Reads and writes typed values in a named SharedPreferences file through the application instance
 * from LoveClubApplication. Each getInstance call builds a new helper bound to the given file
 * name. Every read or write looks the file up again by that name. Writes use commit, so they block
 * until stored and return whether storing succeeded; the suffixed getters and the plain overloads
 * read the same values.
 */
package com.zenroro.club.sv.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenroro.club.core.LoveClubApplication;

public class PrefHelper {
	
	public String prefName = "Hilapref_" + "utils";
	/**
	 * Taken from LoveClubApplication when the helper is created; every read and write goes through
	 * this context.
	 */
	Context context = LoveClubApplication.getInstance();
	
	private PrefHelper(String name){
		this.prefName = name;
	}
	public static PrefHelper getInstance(String name){
		return new PrefHelper(name);
	}
	
	public boolean getBoolean2(String field){
		return getBooleanWithDefault(field, false);
	}
	
	/**
	 * Without a given default, a missing key reads as false.
	 */
	public boolean getBoolean(String field){
		return getBoolean2(field);
	}

	public boolean getBoolean(String field, boolean defValue){
		return getBooleanWithDefault(field, defValue);
	}

	public int getInt(String field, int defValue){
		return getInt2(field, defValue);
	}

	public long getLong(String field, long defValue){
		return getLong2(field, defValue);
	}

	public boolean getBooleanWithDefault(String field, boolean defValue){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(field, defValue);
	}
	public int getInt2(String field, int defValue){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(field, defValue);
	}
	
	public long getLong2(String field, long defValue){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getLong(field, defValue);
	}
	
	public String getString2(String field, String defValue){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(field, defValue);
	}
	
	public boolean putBoolean(String field, boolean reslut){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		edit.putBoolean(field, reslut);
		// commit writes synchronously, so a call on the main thread waits until storage finishes;
		// the result is false when the write failed.
		return edit.commit();
	}
	
	public boolean putInt(String field, int value){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		edit.putInt(field, value);
		return edit.commit();
	}

	public boolean putLong(String field, long value){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		edit.putLong(field, value);
		return edit.commit();
	}

	public boolean putString(String field, String value){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		edit.putString(field, value);
		return edit.commit();
	}	
}
