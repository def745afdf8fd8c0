/*
 * Fixes getDbType at 0, which selects the global database.
 */
package com.welvavik.core.db;

public class GlobalDbHelper<T> extends DbHelper<T> {
    protected GlobalDbHelper() {
        super(null, null);
    }

    @Override
    public final int getDbType() {
        return 0;
    }
}
