/*
 * Keeps one SQLite helper for the whole process over "love_club.db", whose user_info table holds
 * one saved login per openid and whose gift cache table is created from GiftCacheDao's own SQL.
 * Callers reach it through getInstance, then read or write logins by openid, or get the
 * GiftCacheDao that is built once and works on this same helper. getUserInfo copies a stored row
 * into the shared UserLoginInfo instance, and saveUserInfo writes that object's fields back,
 * replacing any earlier row for the same openid.
 */
package com.zenroro.club.sv.auth;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.dao.GiftCacheDao;
import com.zenroro.club.sv.util.app.AppContext;

/**
 * The app's local database: the saved login of each account (by openid) and the gift list cache.
 */
public class DaoManager extends SQLiteOpenHelper {

    private static DaoManager instance;
    private GiftCacheDao giftCacheDao;

    private DaoManager(Context context) {
        super(context, "love_club.db", null, 1);
    }

    /**
     * Synchronized so that two threads arriving together build only one helper; the application
     * context is kept, so the singleton holds no activity.
     */
    public static synchronized DaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new DaoManager(context.getApplicationContext());
        }
        return instance;
    }

    public static DaoManager getInstance() {
        return getInstance(AppContext.getContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables are created only when the database file is first made at version 1.
        db.execSQL("CREATE TABLE user_info (openid TEXT PRIMARY KEY, uid INTEGER, token TEXT, appface TEXT,"
                + " sex INTEGER, nickname TEXT, numid INTEGER, imei TEXT, macaddress TEXT, type INTEGER)");
        db.execSQL(GiftCacheDao.CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Built on the first request and reused after that; it is handed this helper, so it shares the
     * same database.
     */
    public synchronized GiftCacheDao getGiftCacheDao() {
        if (giftCacheDao == null) {
            giftCacheDao = new GiftCacheDao(this);
        }
        return giftCacheDao;
    }

    /**
     * Loads the saved login of openid into the shared UserLoginInfo and returns it; null when
     * nothing is saved for openid.
     */
    public UserLoginInfo getUserInfo(String openid) {
        if (TextUtils.isEmpty(openid)) {
            return null;
        }
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT uid, token, appface, sex, nickname, numid, imei, macaddress, type FROM user_info WHERE openid = ?",
                new String[]{openid})) {
            // The column indexes read below follow the order of this SELECT, so adding or moving a
            // column means shifting all of them.
            if (!c.moveToFirst()) {
                return null;
            }
            // The row overwrites the fields of the shared instance, so every holder of
            // UserLoginInfo sees the loaded account; on a miss that instance is left untouched.
            UserLoginInfo info = UserLoginInfo.getInstance();
            info.setOpenid(openid);
            info.setUid(c.getInt(0));
            info.setToken(c.getString(1));
            info.setAppface(c.getString(2));
            info.setSex(c.getInt(3));
            info.setNickname(c.getString(4));
            info.setNumid(c.getInt(5));
            info.setImei(c.getString(6));
            info.setMacAddress(c.getString(7));
            info.setType(c.getInt(8));
            return info;
        }
    }

    public void saveUserInfo(UserLoginInfo info, String openid) {
        if (TextUtils.isEmpty(openid)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("openid", openid);
        // The UserLoginInfo key constants are used as column names here and must equal the names
        // given in the CREATE TABLE.
        values.put(UserLoginInfo.UID, info.getUid());
        values.put(UserLoginInfo.TOKEN, info.getToken());
        values.put(UserLoginInfo.APPFACE, info.getAppface());
        values.put(UserLoginInfo.SEX, info.getSex());
        values.put(UserLoginInfo.NICKNAME, info.getNickname());
        values.put("numid", info.getNumid());
        values.put(UserLoginInfo.IMIE, info.getImei());
        values.put(UserLoginInfo.MacAddress, info.getMacAddress());
        values.put("type", info.getType());
        // openid is the primary key, so CONFLICT_REPLACE turns a second save for the same openid
        // into an overwrite of the whole row.
        getWritableDatabase().insertWithOnConflict("user_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
