/*
 * Routes database access by type: 0 goes to the global database through AtomicGlobalManager, and
 * any other value goes to the per-user database through AtomicManager. setContext must run before
 * any get or release call, because it builds the two MySQLiteHelper instances and the managers
 * they feed; DbHelper calls it from its constructor. MySQLiteHelper creates tables from DBTable
 * and DBColumn annotations when SQLite first creates a database file. The join helpers build the
 * space-separated column definitions.
 */
package com.welvavik.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

public class AtomicMapManager {
    // type 0 为全局库，其他为当前用户的库
    public SQLiteOpenHelper helper0;
    public SQLiteOpenHelper helper1;
    public static final AtomicMapManager INSTANCE = new AtomicMapManager();

    public AtomicManager manager;
    public AtomicGlobalManager globalManager;

    /**
     * Read only when the user helper is constructed in setContext, so a later setUserName does not
     * rename a helper that is already built.
     */
    public String userName = "guest";
    /**
     * Prefix of the numbered NUMERIC filler columns that createTableWithName adds to every table.
     */
    public static String filePrefix = "filed_";

    /**
     * Both helpers are built once, on the first setContext call, and handed to the singleton
     * managers, which keep only the first helper they ever receive.
     */
    public AtomicMapManager(){
    }

    public static AtomicMapManager getInstance(){
        return INSTANCE;
    }

    /**
     * Must follow each getWritableDatabase or getReadableDatabase call with the same type, since
     * it decrements that manager's shared count.
     */
    public synchronized void release(int type){
        if(type == 0){
            globalManager.release();
        }else{
            manager.release();
        }
    }

    public String getDbName(int type){
        if(type == 0){
            return "HONEY";
        }else{
            // For example, userName guest gives Honey2_guest.
            return "Honey2_"+userName;
        }
    }

    public int getDbVersion(int type){
        // Global is version 8 and user is version 4; raising one makes SQLiteOpenHelper call
        // onUpgrade for that database.
        return type==0?8:4;
    }

    public synchronized SQLiteDatabase getWritableDatabase(int type){
        return type == 0?globalManager.getWritableDb():manager.getWritableDb();
    }

    public synchronized SQLiteDatabase getReadableDatabase(int type){
        return type == 0?globalManager.getReadableDb():manager.getReadableDb();
    }

    public synchronized void setContext(Context context){
        // helper0 doubles as the initialised flag, so a second call with another context changes
        // nothing.
        if(helper0 == null){
            helper0 = new MySQLiteHelper(context, 0);
            helper1 = new MySQLiteHelper(context, 1);
            globalManager = AtomicGlobalManager.getInstance(helper0);
            manager = AtomicManager.getInstance(helper1);
        }
    }

    /**
     * Adds the delimiter only once the builder is non-empty, so an empty first item adds none; id,
     * TEXT, empty, empty joined with a space gives id TEXT followed by two spaces. Null items
     * print as null, and a null delimiter joins with nothing.
     */
    public String join(Iterable<?> values, String delimiter){
        if (values == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for(Object o: values){
            if (sb.length() > 0 && delimiter != null) {
                sb.append(delimiter);
            }
            sb.append(o);
        }

        return sb.toString();
    }

    public String join(String[] values, String delimiter){
        if (values == null) {
            return "";
        }

        return join(Arrays.asList(values),delimiter);
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    // 按 type 创建全局库或用户库中的表
    public class MySQLiteHelper extends SQLiteOpenHelper{
        public int type;
        public Field[] fields;

        public MySQLiteHelper(Context context, int type){
            super(context, getDbName(type), null, getDbVersion(type));
            this.type = type;
        }

        /**
         * SQLite calls this once, when the database file is first created, and the helper's type
         * picks which table set to build.
         */
        @Override
        public final void onCreate(SQLiteDatabase db) {
            if(type == 0){
                createGlobalTables(db);
            }else{
                createUserTables(db);
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if(type == 0){
                upgradeGlobalTables(db, oldVersion, newVersion);
            }else{
                upgradeUserTables(db, oldVersion, newVersion);
            }
        }

        public final void createTable(SQLiteDatabase db, Class<?> clazz){
            createTableWithName(db, clazz, null);
        }

        public final void createGlobalTables(SQLiteDatabase db) {

        }

        /**
         * The user database gets the UserInfo table.
         */
        public final void createUserTables(SQLiteDatabase db) {
            createTable(db, UserInfo.class);
        }

        public final void upgradeUserTables(SQLiteDatabase db, int oldVer, int newVer) {

        }

        public final void upgradeGlobalTables(SQLiteDatabase db, int oldVer, int newVer) {

        }

        /**
         * For example, a class with one field id marked primary and INTEGER yields "_id"-free SQL
         * of the form id INTEGER PRIMARY KEY, ten filler columns, then json text, all inside
         * create Table if not exists.
         */
        public final void createTableWithName(SQLiteDatabase db, Class<?> clazz, String tableName) {
            StringBuilder sb = new StringBuilder();
            // A null or empty name falls back to DBTable.tableName, then to the simple class name.
            if (TextUtils.isEmpty(tableName)) {
                // 优先通过注解获取表名
                DBTable dbTable = clazz.getAnnotation(DBTable.class);
                tableName = dbTable == null ? clazz.getSimpleName() : TextUtils.isEmpty(dbTable.tableName()) ? clazz
                        .getSimpleName() : dbTable.tableName();
            }

            // Also caches the declared fields on the helper; only fields carrying DBColumn become
            // columns.
            fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // 通过注解获取字段属性
                DBColumn column = field.getAnnotation(DBColumn.class);
                if (column != null) {
                    // The value auto keeps the field name; any other value replaces it.
                    String columnName = "auto".equals(column.name()) ? field.getName() : column.name();
                    sb.append(join(new String[] {

                                    columnName,
                                    column.type().getValue(),
                                    column.primary() ? "PRIMARY KEY" : "",
                                    column.notNull() ? "not null" : ""

                            }, " "))
                            .append(",\n");
                }
            }

            // Adds ten NUMERIC columns, filed_1 through filed_10, to every table regardless of its
            // fields.
            for (int i = 1; i <= 10; i++) {
                sb.append(join(new String[] {
                                AtomicMapManager.filePrefix + i,
                                DBColumn.Type.NUMERIC.getValue(),
                                "",
                                ""
                        }, " "))
                        .append(",\n");
            }

            // The json column is appended last without a comma, so the column list ends without a
            // trailing separator.
            if (isUserJson(clazz)) {
                sb.append("json text");
            }
            else {
                sb.append("json text");
            }

            // If no annotated column is primary, an _id autoincrement key is prepended; the test
            // is a plain text search for PRIMARY KEY in the built list.
            String primary = sb.toString().contains("PRIMARY KEY") ?
                    "" :
                    " _id INTEGER primary key autoincrement, ";

            // if not exists makes a repeated call for an existing table a no-op.
            String sql = String.format("create Table if not exists  %s (\n%s\n)", tableName, primary + sb);
            db.execSQL(sql);
        }

        /**
         * True when the class has no DBTable annotation; otherwise the annotation's userJson
         * value.
         */
        public final boolean isUserJson(Class<?> classType) {
            DBTable dbTable = classType.getAnnotation(DBTable.class);
            if (dbTable == null) {
                return true;
            } else if (dbTable.userJson()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
