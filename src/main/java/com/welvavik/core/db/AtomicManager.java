/*
 * Keeps a single reference-counted SQLiteDatabase for the user-database helper. It has its own
 * static instance and count, separate from AtomicGlobalManager, so the two databases open and
 * close independently. Only the first helper given to getInstance or init is kept.
 */
package com.welvavik.core.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicManager {
    public static SQLiteOpenHelper helper;
    // synchronized 语义包含 原子性 volatile 语义包含 有序性 可见性
    // 但是这里有了 synchronized 就没有必要再用 volatile了
    public static AtomicManager instance;
    // 引用计数管理
    public AtomicInteger refCount = new AtomicInteger();
    public SQLiteDatabase database;

    public static synchronized AtomicManager getInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            init(helper);
        }
        return instance;
    }

    public static synchronized void init(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new AtomicManager();
            AtomicManager.helper = helper;
        }
    }

    /**
     * Pairs with each get call; for example, get, get, release leaves the count at 1 with the
     * handle open, and the next release closes it.
     */
    public synchronized void release() {
        if (refCount.decrementAndGet() == 0) {
            database.close();
        }
    }

    public synchronized SQLiteDatabase getWritableDb() {
        if (refCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Shares the count and handle with getWritableDb, so mixed calls still balance against one
     * release each.
     */
    public synchronized SQLiteDatabase getReadableDb() {
        if (refCount.incrementAndGet() == 1) {
            database = helper.getReadableDatabase();
        }
        return database;
    }
}
