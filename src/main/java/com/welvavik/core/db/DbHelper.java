/*
 * Maps objects of one annotated class to rows of one SQLite table and back. The constructor
 * initialises the shared AtomicMapManager with the context and caches each declared field's
 * DBColumn. insert and replace turn an object into ContentValues with one value per annotated
 * field. When userJson applies, the whole object is also stored as JSON in the json column.
 * queryWithOrder reads only that json column and rebuilds the list through JsonUtil. Each access
 * takes a handle by getDbType and releases it in a finally block, which keeps the shared reference
 * count balanced.
 */
package com.welvavik.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welvavik.core.util.json.JsonToMap;
import com.welvavik.core.util.json.JsonUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

class DbHelper<T> {
    public Class<T> clazz;
    public AtomicMapManager manager;
    /**
     * Maps each field name to its DBColumn, holding null for fields without the annotation;
     * toContentValues skips those.
     */
    public HashMap<String, DBColumn> columnMap;
    /**
     * Declared fields, cached by whichever of buildColumnMap or toContentValues runs first.
     */
    public Field[] fields;

    public DbHelper(Class<T> clazz, Context context) {
        this.clazz = clazz;
        manager = AtomicMapManager.getInstance();
        manager.setContext(context);
        columnMap = new HashMap<>();
        buildColumnMap();
    }

    /**
     * Holds the helper's lock for the whole write, and exceptions here are printed rather than
     * thrown.
     */
    public void insert(T object) {
        synchronized (this) {
            ContentValues contentValues = toContentValues(object);
            SQLiteDatabase db = manager.getWritableDatabase(getDbType());
            try {
                long rowId = db.insertWithOnConflict(getTableName(), null, contentValues, SQLiteDatabase
                        .CONFLICT_IGNORE);
                // CONFLICT_IGNORE returns -1 when a constraint blocks the row, and replace then
                // overwrites it. replace takes a second reference inside this one and re-enters
                // the same lock.
                if (rowId == -1) {
                    // insert fail
                    replace(object);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                manager.release(getDbType());
            }
        }
    }

    /**
     * The varargs become whereArgs, with no ordering or limit.
     */
    public List<T> query(String where, String... condition) {
        return this.queryWithOrder(where, condition, null, null);
    }

    /**
     * Unlike insert, this method lets exceptions propagate, after the cursor is closed and the
     * handle released.
     */
    public List<T> queryWithOrder(String where, String[] whereArgs, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");

        SQLiteDatabase db = manager.getReadableDatabase(getDbType());
        Cursor cursor = null;
        try {
            cursor = db.query(getTableName(), new String[]{"json"}, where, whereArgs, null, null, orderBy, limit);
            // A row whose json is null or empty leaves its slot null, which join prints as null.
            // For example, rows a, empty, b give [a,null,b], and zero rows give [].
            String[] data = new String[cursor.getCount()];
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                String json = cursor.getString(0);
                if (!TextUtils.isEmpty(json)) {
                    data[i] = json;
                }
            }
            stringBuilder.append(join(data, ",")).append("]");

            // Builds a Gson type for an ArrayList of clazz so that JsonUtil can produce typed
            // elements.
            Type type = TypeToken.getParameterized(ArrayList.class, clazz).getType();
            return (List<T>) JsonUtil.getInstance().fromJson((stringBuilder.toString()), type);
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
            manager.release(getDbType());
        }
    }

    /**
     * Returns the row id from SQLiteDatabase.replace, which is -1 on failure; exceptions propagate
     * after the handle is released.
     */
    public long replace(T object) {
        synchronized (this) {
            ContentValues contentValues = toContentValues(object);

            SQLiteDatabase db = manager.getWritableDatabase(getDbType());
            long rowId = 0;
            try {
                rowId = db.replace(getTableName(), null, contentValues);
            } finally {
                manager.release(getDbType());
            }

            return rowId;
        }
    }

    // Convert objects to ContentValues
    public ContentValues toContentValues(T object) {
        // Column names follow the same auto rule as MySQLiteHelper, so the keys match the created
        // columns.
        ContentValues value = new ContentValues();
        if (fields == null) {
            fields = clazz.getDeclaredFields();
        }

        // put data into ContentValues
        for (Field field : fields) {
            DBColumn column = this.columnMap.get(field.getName());
            if (column != null) {
                String columnName = "auto".equals(column.name()) ? field.getName() : column.name();
                try {
                    field.setAccessible(true);
                    Object fieldValue = field.get(object);
                    // A Date is stored as epoch milliseconds whatever the declared type, because
                    // this check runs before any type check.
                    if (fieldValue instanceof Date) {
                        value.put(columnName, ((Date) fieldValue).getTime());
                        continue;
                    }
                    if (column.type() == DBColumn.Type.TEXT) {
                        // A null field is stored as SQL NULL here; String.valueOf turns a null
                        // field into the text null for VARCHAR_50 and NUMERIC columns.
                        if (fieldValue == null) {
                            value.putNull(columnName);
                        } else {
                            value.put(columnName, String.valueOf(fieldValue));
                        }
                    }
                    else if (column.type() == DBColumn.Type.VARCHAR_50) {
                        value.put(columnName, String.valueOf(fieldValue));
                    }
                    else if (column.type() == DBColumn.Type.NUMERIC) {
                        value.put(columnName, String.valueOf(fieldValue));
                    }
                    else if (column.type() == DBColumn.Type.INTEGER || column.type() == DBColumn.Type.BOOLEAN) {
                        // Integers go in as they are, booleans as 1 or 0 and null as SQL NULL.
                        // Anything else is parsed from its text, and non-numeric text throws
                        // NumberFormatException out of this method.
                        if (fieldValue instanceof Integer) {
                            value.put(columnName, (Integer) fieldValue);
                        }
                        else if (fieldValue instanceof Boolean) {
                            value.put(columnName, (boolean) fieldValue ? 1 : 0);
                        }
                        else if (fieldValue == null) {
                            value.putNull(columnName);
                        }
                        else {
                            value.put(columnName, Integer.parseInt(String.valueOf(fieldValue)));
                        }
                    }
                    else if (column.type() == DBColumn.Type.JSON) {
                        // The value is serialised with JsonUtil, converted to a map with
                        // JsonToMap, then serialised again with HTML escaping off, so characters
                        // such as < stay literal.
                        value.put(columnName, new GsonBuilder().disableHtmlEscaping().create()
                                .toJson(JsonToMap.toMap(JsonUtil.getInstance().toJson(fieldValue))));
                    } else if (column.type() == DBColumn.Type.LONG || column.type() == DBColumn.Type.DATE) {
                        // The value is cast to Long, so an int field declared LONG throws
                        // ClassCastException.
                        value.put(columnName, (Long) fieldValue);
                    } else {
                        // NULL and REAL reach this line, because no branch above handles them.
                        throw new RuntimeException("un_support - 在注解中");
                    }
                } catch (IllegalAccessException e) {
                    // An inaccessible field is skipped, and the remaining fields are still
                    // written.
                    e.printStackTrace();
                }
            }
        }

        // Writes the whole object to the json column, which is the only column queryWithOrder
        // reads back.
        if (isUserJson()) {
            value.put("json", JsonUtil.getInstance().toJson(object));
        }

        return value;
    }

    /**
     * Returns 0, which selects the global database; AccountRelativeDbHelper returns 1 for the user
     * database.
     */
    public int getDbType() {
        return 0;
    }

    /**
     * Runs from the constructor. getDeclaredFields leaves out superclass fields, so an annotated
     * field in a superclass gets no value.
     */
    public final void buildColumnMap() {
        if (fields == null) {
            fields = clazz.getDeclaredFields();
        }
        for (Field field : this.fields) {
            DBColumn dbColumn = field.getAnnotation(DBColumn.class);
            columnMap.put(field.getName(), dbColumn);
        }
    }

    /**
     * Uses the same rule as MySQLiteHelper: a non-empty DBTable.tableName, otherwise the simple
     * class name.
     */
    public String getTableName() {
        DBTable dbTable = clazz.getAnnotation(DBTable.class);
        if (dbTable == null) {
            return clazz.getSimpleName();
        }
        else if (TextUtils.isEmpty(dbTable.tableName())) {
            return clazz.getSimpleName();
        }
        else {
            return dbTable.tableName();
        }
    }

    public final boolean isUserJson() {
        DBTable dbTable = clazz.getAnnotation(DBTable.class);
        if (dbTable == null) {
            return true;
        }
        else if (dbTable.userJson()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Follows the same join rules as AtomicMapManager.join and is used here to build the JSON
     * array text.
     */
    public static String join(Iterable<?> values, String delimiter) {
        if (values == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (Object o : values) {
            if (sb.length() > 0 && delimiter != null) {
                sb.append(delimiter);
            }
            sb.append(o);
        }

        return sb.toString();
    }

    public static String join(String[] values, String delimiter) {
        if (values == null) {
            return "";
        }

        return join(Arrays.asList(values), delimiter);
    }
}
