/*
 * Opens and keeps one Room chat database per logged-in uid, and holds the schema migrations that
 * bring older database files up to the current layout. onLogin clears dbOwnerId when the uid has
 * changed. getUserDataBase, under dbLock, calls initDataBase whenever the owner is empty.
 * initDataBase closes any earlier instance, builds a new one with every migration registered,
 * records the owner and runs two table cleanup helpers. The static helpers below issue raw SQL on
 * a SupportSQLiteDatabase for the Migration objects, which Room runs in version order when it
 * opens a file stored at an older version.
 */
package com.live.honey.module.cloudim.db.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elmelin.hiui.HJLOG;
import com.live.honey.account.SimpleUser;
import com.live.honey.account.sdk.ISDKManager;
import com.live.honey.module.cloudim.db.UserDataBase;
import com.live.honey.module.cloudim.table.TableGroupUtil;
import com.live.honey.module.cloudim.table.TableUtil;
import com.live.honey.util.ContactsUtils;
import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds one Room chat database per logged-in uid. dbOwnerId records the uid the open file belongs
 * to, and getUserDataBase reopens the database when that owner is null or empty.
 */
public class DataBaseSDK implements ISDKManager {

    /**
     * Guards the owner check and the open in getUserDataBase, so two threads cannot build the database
     * at the same time.
     */
    public ReentrantLock dbLock;
    /**
     * Null until the first build and assigned in initDataBase. Being volatile lets a thread that
     * reads the field without dbLock see the instance most recently assigned.
     */
    public volatile UserDataBase database;// 聊天数据库
    /**
     * The uid the open database was built for. A null or empty value makes the next getUserDataBase
     * call run initDataBase.
     */
    public volatile String dbOwnerId;

    /**
     * Only the lock is created here; the database opens lazily on the first onLogin or
     * getUserDataBase call.
     */
    public DataBaseSDK() {
        dbLock = new ReentrantLock();
    }

    @Override
    public void onLogout(){

    }

    @Override
    public void onLogin(){
        // A different uid clears the owner, which forces getUserDataBase to build a new file. The same
        // uid keeps the open instance.
        if(!TextUtils.equals(dbOwnerId, SimpleUser.getUid())){
            dbOwnerId = null;
        }
        // If the owner was cleared, this builds the new file right away; if the owner was kept, it
        // just returns the open instance.
        getUserDataBase();
    }

    /**
     * 初始化数据库
     */
    public final void initDataBase() {
        // The database is already open for the current uid, so there is nothing to rebuild.
        // getUserDataBase calls this while holding dbLock.
        if (database != null && TextUtils.equals(this.dbOwnerId, SimpleUser.getUid())) {
            return;
        }
        // For uid "1001" this gives "1001_user.db", which Room places in the app's default
        // database directory, so each account gets its own file.
        String dbName = SimpleUser.getUid() + "_user.db";
        if (ContactsUtils.INSTANCE.isEnabled()) {
            // With ContactsUtils enabled, the bare name is swapped for an absolute path in the
            // external cache directory, e.g. <external cache>/1001_user.db, and Room then opens
            // the file at that path.
            File dbFile = new File(AppContext.getContext().getExternalCacheDir(), dbName);
            dbName = dbFile.getAbsolutePath();
        }
        HJLOG.instance.info("IM_CLOUD","IMSaasManager#initDataBase: " + SimpleUser.getUid() + ", " + dbName);
        // An instance that is still open at this point was built for another uid, so it is closed
        // before the field takes the new one.
        if (database != null) {
            database.close();
            database = null;
        }
        // Every migration from 1→2 through 11→12 is registered, so Room can chain them from
        // whatever version a file holds; for example, a file at version 9 runs 9→10, 10→11 and
        // 11→12 when 12 is the declared version. allowMainThreadQueries turns off Room's check
        // that otherwise throws when a query runs on the main thread.
        RoomDatabase.Builder<UserDataBase> builder = Room.databaseBuilder(AppContext.getContext(), UserDataBase.class, dbName)
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                        MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12)
                .allowMainThreadQueries();
        if (ContactsUtils.INSTANCE.isEnabled()) {
            // Logs every SQL statement with its bind arguments, and runs the callback on the IO
            // pool rather than on the querying thread.
            builder.setQueryCallback((sqlQuery, bindArgs) -> HJLOG.instance.debug("DataBaseSDK", "onQueryCallback: " + sqlQuery + " , " + bindArgs), ThreadUtils.getIoPool());
        }
        database = builder.build();
        // The owner is recorded only after build() succeeds. If build() throws, the owner stays
        // empty and the next getUserDataBase tries again.
        this.dbOwnerId = SimpleUser.getUid();

        // These run on every build, so the first call after start, a uid change, or a retry after
        // a failed build each trigger them again; both receive the freshly built instance.
        TableUtil.clearAllData(database);
        TableGroupUtil.INSTANCE.postClearEmptyGroupsUnread(database);
    }

    /**
     * Opens the database lazily under dbLock. The returned reference is read before the lock is
     * released, so a rebuild on another thread cannot hand back a null or closing instance.
     */
    public UserDataBase getUserDataBase() {
        dbLock.lock();
        try {
            // Only emptiness is checked here; a uid change is caught by onLogin, which clears the
            // owner so that this branch runs.
            if (TextUtils.isEmpty(dbOwnerId)) {
                initDataBase();
            }
            return database;
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * 添加新列（安全检查：列存在则忽略）
     */
    public static void addColumnSafely(@NonNull SupportSQLiteDatabase db, String tableName, String columnDef) {
        try {
            // SQLite rejects ADD COLUMN for a name the table already has, so running a migration
            // on a file that already holds the column only logs the error, and the migration goes
            // on. Any other failure, such as a missing table, is logged and passed over the same
            // way.
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnDef);
        } catch (Throwable e) {
            HJLOG.instance.error("DataBaseSDK", "" + e);
        }
    }
    /**
     * Delegates to addColumnSafely; the migrations below call this shorter name.
     */
    public static void addColumn(SupportSQLiteDatabase database, String tableName, String columnDef) {
        addColumnSafely(database, tableName, columnDef);
    }

    /**
     * 创建 tb_chat_emotion 表
     */
    public static void createChatEmotionTable(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes this a no-op on a file that already has the table. time, showTime
        // and resultShowTime are NOT NULL with DEFAULT 0, and id is the text primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_chat_emotion "
                + "(id TEXT NOT NULL,"
                + "time INTEGER NOT NULL DEFAULT 0, "
                + "scene TEXT, "
                + "name TEXT, "
                + "icon TEXT, "
                + "body TEXT, "
                + "type TEXT, "
                + "showTime INTEGER NOT NULL DEFAULT 0, "
                + "resultShowTime INTEGER NOT NULL DEFAULT 0, "
                + "tagUrl TEXT, "
                + "authKey TEXT, "
                + "PRIMARY KEY(id))");
    }

    /**
     * Same as createChatEmotionTable; used by MIGRATION_7_8.
     */
    public static void ensureChatEmotionTable(SupportSQLiteDatabase db) {
        createChatEmotionTable(db);
    }

    public static void createGroupTable(@NonNull SupportSQLiteDatabase db) {
        // isMute, maxUserCount and unReadCount are NOT NULL with no DEFAULT, so every insert into
        // tb_group must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_group "
                + "(id TEXT NOT NULL,"
                + "name TEXT,"
                + "icon TEXT,"
                + "masterUid TEXT,"
                + "isMute INTEGER NOT NULL,"
                + "maxUserCount INTEGER NOT NULL,"
                + "unReadCount INTEGER NOT NULL,"
                + "PRIMARY KEY(id))");
    }

    /**
     * Same as createGroupTable; used by MIGRATION_6_7.
     */
    public static void ensureGroupTable(SupportSQLiteDatabase db) {
        createGroupTable(db);
    }

    public static void createGroupUserTable(@NonNull SupportSQLiteDatabase db) {
        // This definition has no bubble column. MIGRATION_8_9 adds it, so a file that gets this
        // table at step 6→7 receives bubble two steps later.
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_group_user "
                + "(id TEXT NOT NULL,"
                + "avatar TEXT, "
                + "name TEXT, "
                + "PRIMARY KEY(id))");
    }

    /**
     * Same as createGroupUserTable; used by MIGRATION_6_7.
     */
    public static void ensureGroupUserTable(SupportSQLiteDatabase db) {
        createGroupUserTable(db);
    }

    /**
     * For each tb_user row, copies nickName and avatar into the name and icon of the tb_message
     * row with the same userID, and sets that row's chatType to "1". It only updates, so a user
     * without a tb_message row gains nothing. SQLite matches column names without regard to case,
     * so "userID" finds a column declared userId.
     */
    public static void copyUserInfoToMessage(@NonNull SupportSQLiteDatabase db) {
        Cursor cursor = db.query("SELECT * FROM tb_user");

        if (cursor != null){

            int nameIndex = cursor.getColumnIndex("userID");
            int nickNameIndex = cursor.getColumnIndex("nickName");
            int iconIndex =  cursor.getColumnIndex("avatar");

            while (cursor.moveToNext()) {
                String whereArgs = "userID=?";
                String selectionArgs[] = { cursor.getString(nameIndex) };

                String nickName = cursor.getString(nickNameIndex);
                String avatar = cursor.getString(iconIndex);

                ContentValues contentValues = new ContentValues();
                contentValues.put("name", nickName);
                contentValues.put("icon", avatar);
                contentValues.put("chatType", "1");
                // With CONFLICT_IGNORE, a row whose update hits a constraint is skipped instead of
                // failing the migration.
                db.update(
                        "tb_message",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        contentValues,
                        whereArgs,
                        selectionArgs
                );
            }

            // The cursor is closed only after the loop, once every user row has been read.
            if (!cursor.isClosed()) cursor.close();
        }
    }

    /**
     * Sets relation to 2 on every tb_user row, with one UPDATE per row keyed by its userID; a
     * table with three users gets three updates, all setting 2.
     */
    public static void initUserRelation(@NonNull SupportSQLiteDatabase db) {
        Cursor cursor = db.query("SELECT * FROM tb_user");
        int nameIndex = cursor.getColumnIndex("userID");
        while (cursor.moveToNext()) {
            String whereArgs = "userID=?";
            String selectionArgs[] = { cursor.getString(nameIndex) };

            ContentValues contentValues = new ContentValues();
            contentValues.put("relation", Integer.valueOf(2));
            db.update(
                    "tb_user",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    contentValues,
                    whereArgs,
                    selectionArgs
            );
        }
        if (!cursor.isClosed()) cursor.close();
    }

    // 版本1→版本2
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // Runs when Room opens a file stored at version 1. SQLite adds a NOT NULL column only when
        // it has a non-null DEFAULT, and existing rows then read 0.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 向tb_user表添加新字段
            addColumn(database, "tb_user", "userIdentity INTEGER NOT NULL DEFAULT 0");
        }
    };

    // 版本2→版本3
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 向tb_user表添加新字段
            addColumn(database, "tb_user", "taskStatus INTEGER NOT NULL DEFAULT 0");
            // Nullable with no default, so existing user rows read NULL here.
            addColumn(database, "tb_user", "taskIcon TEXT");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        // All relationInfo_ columns are nullable, so older messages hold NULL in them. identify on
        // tb_user is a separate column from the userIdentity added in 1→2.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            addColumn(database, "tb_im", "relationInfo_busType INTEGER");
            addColumn(database, "tb_im", "relationInfo_title TEXT");
            addColumn(database, "tb_im", "relationInfo_gender TEXT");
            addColumn(database, "tb_im", "relationInfo_avatar TEXT");
            addColumn(database, "tb_im", "relationInfo_age TEXT");
            addColumn(database, "tb_im", "relationInfo_distance TEXT");
            addColumn(database, "tb_im", "relationInfo_countryName TEXT");
            addColumn(database, "tb_im", "relationInfo_countryFlag TEXT");

            //用户身份
            addColumn(database, "tb_user", "identify INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        // Nullable columns for call invites and the activity subtype; existing tb_im rows read
        // NULL in them.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            addColumn(database, "tb_im", "callInvite_title TEXT");
            addColumn(database, "tb_im", "callInvite_desc TEXT");
            addColumn(database, "tb_im", "callInvite_avatar TEXT");
            addColumn(database, "tb_im", "activity_subType INTEGER");
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        // IF EXISTS makes both drops a no-op on files that never had these tables; on files that
        // did, their rows are lost.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //超级喜欢
            database.execSQL("DROP TABLE IF EXISTS tb_superlike");
            database.execSQL("DROP TABLE IF EXISTS tb_superlike_anim");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        // Order matters: name, icon and chatType must exist on tb_message before
        // copyUserInfoToMessage writes them at the end. Existing rows take the DEFAULT 1 for
        // chatType even when no user row matches them.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //消息表多列
            addColumn(database, "tb_message", "chatType TEXT DEFAULT 1");
            addColumn(database, "tb_message", "name TEXT");
            addColumn(database, "tb_message", "icon TEXT");

            //原消息表多列
            addColumn(database, "tb_im", "groupId TEXT");
            addColumn(database, "tb_im", "chatType TEXT DEFAULT 1");

            //新创建群聊天信息表
            ensureGroupTable(database);
            //新创建群成员信息表
            ensureGroupUserTable(database);

            //同步用户数据
            //将tb_user表数据COPY到tb_message表
            copyUserInfoToMessage(database);
        }
    };

    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        // Creates the emotion table for files older than version 8.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            ensureChatEmotionTable(database);
        }
    };

    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        // tb_group_user already exists at this step, since MIGRATION_6_7 created it.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            addColumn(database, "tb_user", "bubble TEXT");
            addColumn(database, "tb_group_user", "bubble TEXT");
        }
    };

    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        // initUserRelation touches only tb_user. The new tb_message column then gives every
        // existing conversation row relation 2 through its DEFAULT, so both tables start at 2.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            initUserRelation(database);
            addColumn(database, "tb_message", "relation INTEGER NOT NULL DEFAULT 2");
        }
    };

    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        // A NOT NULL column needs the DEFAULT 0 to be added to a table that already has rows.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            addColumn(database, "tb_im", "busType INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        // SQLite adds one column per ALTER TABLE, hence one addColumn per column. All twelve
        // columns are nullable, so older tb_im rows read NULL in them.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            addColumn(database, "tb_im", "taskInfo_icon TEXT");
            addColumn(database, "tb_im", "taskInfo_title TEXT");
            addColumn(database, "tb_im", "taskInfo_buttonType INTEGER");
            addColumn(database, "tb_im", "taskInfo_buttonText TEXT");
            addColumn(database, "tb_im", "taskInfo_buttonTextColor TEXT");
            addColumn(database, "tb_im", "taskInfo_buttonBgColor TEXT");
            addColumn(database, "tb_im", "taskInfo_giftId TEXT");


            addColumn(database, "tb_im", "receiveGift_giftId TEXT");
            addColumn(database, "tb_im", "receiveGift_giftIcon TEXT");
            addColumn(database, "tb_im", "receiveGift_effectId TEXT");
            addColumn(database, "tb_im", "receiveGift_crystalValue TEXT");
            addColumn(database, "tb_im", "receiveGift_crystalVisibleUid TEXT");
        }
    };
}
