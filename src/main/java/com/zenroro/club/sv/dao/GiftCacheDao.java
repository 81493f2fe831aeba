/*
 * queryByType and save work on one row per gift_type. save writes all four columns, and because
 * gift_type is the primary key and the insert uses CONFLICT_REPLACE, a second save for the same
 * type replaces the first. queryByType reads the row back into a new GiftDao, or returns null when
 * there is none.
 */
package com.zenroro.club.sv.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenroro.club.sv.common.bean.database.GiftDao;
import com.zenroro.club.sv.database.BaseDao;

/**
 * The gift list cache: one row per gift type, with the list's JSON, its MD5 and when it was saved.
 */
public class GiftCacheDao extends BaseDao<GiftDao> {

    public static final String CREATE_SQL = "CREATE TABLE gift_cache (gift_type INTEGER PRIMARY KEY,"
            + " gift_json TEXT, gift_json_md5 TEXT, gift_time INTEGER)";

    public GiftCacheDao(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
    }

    public GiftDao queryByType(int giftType) {
        // try-with-resources closes the cursor on every path, including the early null return.
        // Column indexes 0 to 2 follow the SELECT order, not the table's.
        try (Cursor c = getReadableDb().rawQuery(
                "SELECT gift_json, gift_json_md5, gift_time FROM gift_cache WHERE gift_type = ?",
                new String[]{String.valueOf(giftType)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            GiftDao gift = new GiftDao();
            gift.setGiftType(giftType);
            gift.setGiftJson(c.getString(0));
            gift.setGiftJsonMD5(c.getString(1));
            gift.setGiftTime(c.getLong(2));
            return gift;
        }
    }

    public void save(GiftDao gift) {
        ContentValues values = new ContentValues();
        values.put("gift_type", gift.getGiftType());
        values.put("gift_json", gift.getGiftJson());
        values.put("gift_json_md5", gift.getGiftJsonMD5());
        values.put("gift_time", gift.getGiftTime());
        // The gift_cache table must already exist, made from CREATE_SQL, since this class never
        // runs that statement.
        getWritableDb().insertWithOnConflict("gift_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
