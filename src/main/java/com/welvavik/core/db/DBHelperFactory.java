/*
 * Enumerates five table entries, each holding a numeric dbType given at declaration and a DbHelper
 * field that getDb returns. resetMessageTable delegates to MESSAGE_TABLE.reset.
 */
package com.welvavik.core.db;

public enum DBHelperFactory {
    VIDEO_INFO_HELPER(0),
    MESSAGE_TABLE(1),
    MUSIC_TABLE(2),
    FLOW_LOG_TABLE(3),
    USER_TABLE(4);

    private int dbType;
    private DbHelper db;

    private DBHelperFactory(int dbType) {
        this.dbType = dbType;
    }

    @SuppressWarnings("unused")
    public static void resetMessageTable() {
        MESSAGE_TABLE.reset();
    }

    public void reset() {
    }

    public DbHelper getDb() {
        return db;
    }
}
