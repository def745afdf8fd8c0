/*
 * Reference-counts one shared SQLiteDatabase opened from the first helper passed to getInstance or
 * init. Every getWritableDb or getReadableDb call must be matched by one release. The count going
 * from 0 to 1 opens the handle, and going back to 0 closes it.
 */
package com.welvavik.core.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicGlobalManager {

    public static SQLiteOpenHelper helper;
    public static AtomicGlobalManager instance;
    public AtomicInteger refCount = new AtomicInteger();
    public SQLiteDatabase database;

    public static synchronized AtomicGlobalManager getInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            init(helper);
        }

        return instance;
    }

    public static synchronized void init(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new AtomicGlobalManager();
            AtomicGlobalManager.helper = helper;
        }
    }

    public synchronized void release() {
        if (refCount.decrementAndGet() == 0) {
            database.close();
        }
    }

    public synchronized SQLiteDatabase getWritableDb() {
        // Only the first holder opens the database; for example, readable then writable both
        // return the handle opened by getReadableDatabase.
        if (refCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }

        return database;
    }

    public synchronized SQLiteDatabase getReadableDb() {
        if (refCount.incrementAndGet() == 1) {
            database = helper.getReadableDatabase();
        }

        return database;
    }
}
