/*
 * Base class for table DAOs. It wraps a shared SQLiteOpenHelper and hands out readable or writable
 * databases through methods synchronized on the DAO instance.
 */
package com.zenroro.club.sv.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDao<T> {
    
    SQLiteOpenHelper dbHelper;
    public BaseDao(SQLiteOpenHelper dbHelper)
    {
        this.dbHelper = dbHelper;
    }
    
    public synchronized SQLiteDatabase getReadableDb()
    {
        return dbHelper.getReadableDatabase();
    }
    
    public synchronized SQLiteDatabase getWritableDb()
    {
        return dbHelper.getWritableDatabase();
    }
}
