/*
 * Declares the Room database for one account's chat data: eight entity tables at schema version
 * 12, with one abstract DAO accessor per data area. Room's generated implementation fills in every
 * accessor, and callers run their queries through the DAO they get from a built instance.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.live.honey.module.cloudim.table.TableChatEmotion;
import com.live.honey.module.cloudim.table.TableGroup;
import com.live.honey.module.cloudim.table.TableGroupUser;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.cloudim.table.TableInform;
import com.live.honey.module.cloudim.table.TableMessage;
import com.live.honey.module.cloudim.table.TableMusic;
import com.live.honey.module.cloudim.table.TableUser;

/**
 * The per-account chat database (see DataBaseSDK). Room builds UserDataBase_Impl for it.
 */
@Database(entities = {TableIMData.class, TableUser.class, TableMessage.class, TableInform.class, TableMusic.class,
        TableGroup.class, TableGroupUser.class, TableChatEmotion.class}, version = 12, exportSchema = false)
public abstract class UserDataBase extends RoomDatabase {
    // Room implements each accessor body, and all the DAOs work on this one database and its
    // shared schema version.
    public abstract UserDao userDao();

    public abstract MessageDao messageDao();

    public abstract IMDao iMDao();

    public abstract InformDao informDao();

    public abstract MusicDao musicDao();

    public abstract GroupDao groupDao();

    public abstract GroupUserDao groupUserDao();

    public abstract ChatEmotionDao chatEmotionDao();
}
