/*
 * Two styles of SharedPreferences access share this class. An instance wraps one named file opened
 * at construction, and its get and put pick the typed accessor from the value's runtime type.
 * Instance writes go out with apply, so they return at once without reporting success. The static
 * methods use only the file named by the static prefName, writing with commit and returning its
 * result. The factory aliases each build a fresh instance.
 */
package com.zenroro.club.sv.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

	/**
	 * Opened once in the constructor and used by every instance method.
	 */
	private final SharedPreferences sp;

	private SpUtils(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** A store on the named preference file; get/put pick the type from the value. */
	public static SpUtils getInstance(Context context, String name) {
		return new SpUtils(context, name);
	}

	public static SpUtils of(Context context, String name) {
		return getInstance(context, name);
	}

	public static SpUtils getSp(Context context, String name) {
		return getInstance(context, name);
	}

	public static SpUtils getPrefs(Context context, String name) {
		return getInstance(context, name);
	}

	/** The stored value, of the type of defValue; defValue when none is stored. */
	public Object get(String key, Object defValue) {
		// Only Integer, Boolean, Long and Float get typed reads; a Double, null or any other
		// default falls through to a string read, so get(k, 2.5) reads a string with default
		// "2.5". A key stored under a different type makes SharedPreferences throw
		// ClassCastException.
		if (defValue instanceof Integer) {
			return sp.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Long) {
			return sp.getLong(key, (Long) defValue);
		} else if (defValue instanceof Float) {
			return sp.getFloat(key, (Float) defValue);
		}
		return sp.getString(key, defValue == null ? null : defValue.toString());
	}

	public Object getValue(String key, Object defValue) {
		return get(key, defValue);
	}

	public void put(String key, Object value) {
		SharedPreferences.Editor edit = sp.edit();
		// Checks types in the same order as get, so a value written here reads back when get
		// receives a default of the same type. Other types, such as Double, are stored as their
		// toString text.
		if (value instanceof Integer) {
			edit.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			edit.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			edit.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			edit.putFloat(key, (Float) value);
		} else {
			// A null value reaches putString as null, which SharedPreferences treats as removing
			// the key.
			edit.putString(key, value == null ? null : value.toString());
		}
		// apply updates memory at once and writes to disk in the background, so no success flag is
		// available.
		edit.apply();
	}

	public void setValue(String key, Object value) {
		put(key, value);
	}

	public void putString(String key, String value) {
		put(key, value);
	}

	public void clear() {
		// Removes every key in this instance's file.
		sp.edit().clear().apply();
	}
	
	/**
	 * Public and mutable: reassigning it redirects every static method below to another file. A
	 * PrefHelper built with this same name works on the same file.
	 */
	public static String prefName = "Hilapref_" + "utils";

	public static boolean getBoolean(Context context, String field, boolean defValue){
		return getBoolean3(context, field, defValue);
	}

	public static long getLong(Context context, String field, long defValue){
		return getLong3(context, field, defValue);
	}

	public static String getString(Context context, String field, String defValue){
		return getString3(context, field, defValue);
	}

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
		// commit is synchronous; the boolean is false when the write failed.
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
