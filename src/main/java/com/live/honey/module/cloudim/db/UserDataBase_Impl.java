/*
 * Defines the SQLite schema of a Room database with eight tables and hands out one lazily built
 * DAO object per DAO type. Room calls the open delegate's hooks at create, migrate and open time:
 * createAllTables builds tables on a new file, onValidateSchema checks the live file against the
 * expected shape, and onOpen starts change tracking. Validation rebuilds each table's expected
 * description and compares it with what TableInfo.read finds, stopping at the first difference.
 * The same eight table names recur in the create, drop, validation, invalidation and clear lists,
 * so adding or renaming a table means changing every one of them together. All DAO accessors lock
 * on this instance and cache their result in volatile fields.
 */
package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database bound to UserDataBase; every DAO it returns is constructed with this instance
 * as its only argument.
 */
public final class UserDataBase_Impl extends UserDataBase {
  /**
   * Cached DAO, null until userDao() first runs; volatile so a reference written under the lock is
   * seen fully built by threads that read it without locking.
   */
  public volatile UserDao _userDao;

  /**
   * Filled by messageDao() on its first call and reused for the life of this database object.
   */
  public volatile MessageDao _messageDao;

  /**
   * Same lazy pattern as the fields above; written only inside the synchronized block of iMDao().
   */
  public volatile IMDao _iMDao;

  /**
   * Stays null until informDao() is called, so no InformDao_Impl exists unless some code asks for
   * one.
   */
  public volatile InformDao _informDao;

  /**
   * Written once by musicDao(); later reads skip the lock because the field is then non-null.
   */
  public volatile MusicDao _musicDao;

  /**
   * Holds the GroupDao built by groupDao(); volatile for the same unlocked-read reason as the
   * other fields.
   */
  public volatile GroupDao _groupDao;

  /**
   * Lazily set by groupUserDao() under the shared lock on this instance.
   */
  public volatile GroupUserDao _groupUserDao;

  /**
   * Lazily set by chatEmotionDao(); the last of eight cached DAO references.
   */
  public volatile ChatEmotionDao _chatEmotionDao;

  /**
   * Room asks for this delegate when opening the file, and all knowledge of the schema used at
   * open time lives in the anonymous class returned here.
   */
  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version, and the first hash string is the same one written
    // into room_master_table below, which Room compares on open to detect a schema that changed
    // without a version change.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(12, "668ef606e5c4bf3403e48c8905661bcc", "93a0e1286fdac067839e2f4bff09a7ec") {
      // Creates every table and index on a new file; IF NOT EXISTS keeps each statement harmless
      // when the object already exists, so running it again does not fail.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection _connection) {
        // The from and to columns are SQL keywords, which is why every name is wrapped in
        // backquotes; the prefixed columns such as image_w or audio_during are all nullable, so a
        // row can leave whole groups empty, while id, time, sendState, type and busType must
        // always be set.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `tb_im` (`id` TEXT NOT NULL, `groupId` TEXT, `time` INTEGER NOT NULL, `from` TEXT, `to` TEXT, `sendState` INTEGER NOT NULL, `type` INTEGER NOT NULL, `chatType` TEXT, `unSupportStringJson` TEXT, `notice` TEXT, `busType` INTEGER NOT NULL, `text_text` TEXT, `image_imageID` TEXT, `image_thumb` TEXT, `image_w` INTEGER, `image_h` INTEGER, `audio_text` TEXT, `audio_audioId` TEXT, `audio_during` INTEGER, `moments_type` INTEGER, `moments_imageID` TEXT, `moments_text` TEXT, `moments_time` INTEGER, `moments_feedID` TEXT, `moments_icon` TEXT, `telephone_type` INTEGER, `telephone_duration` INTEGER, `activity_imageID` TEXT, `activity_title` TEXT, `activity_subTitle` TEXT, `activity_subType` INTEGER, `activity_mgoto` TEXT, `superLike_imageID` TEXT, `superLike_content` TEXT, `superLike_outerContent` TEXT, `superLike_needAnimat` INTEGER, `superLike_animatType` INTEGER, `superLike_hasExpired` INTEGER, `activity2_avatar` TEXT, `activity2_title` TEXT, `activity2_icon` TEXT, `activity2_content` TEXT, `activity2_backgroundUrl` TEXT, `activity2_buttonText` TEXT, `activity2_action` TEXT, `relationInfo_busType` INTEGER, `relationInfo_title` TEXT, `relationInfo_gender` TEXT, `relationInfo_avatar` TEXT, `relationInfo_age` TEXT, `relationInfo_distance` TEXT, `relationInfo_countryName` TEXT, `relationInfo_countryFlag` TEXT, `callInvite_title` TEXT, `callInvite_desc` TEXT, `callInvite_avatar` TEXT, `taskInfo_icon` TEXT, `taskInfo_title` TEXT, `taskInfo_buttonType` INTEGER, `taskInfo_buttonText` TEXT, `taskInfo_buttonTextColor` TEXT, `taskInfo_buttonBgColor` TEXT, `taskInfo_giftId` TEXT, `receiveGift_giftId` TEXT, `receiveGift_giftIcon` TEXT, `receiveGift_effectId` TEXT, `receiveGift_crystalValue` TEXT, `receiveGift_crystalVisibleUid` TEXT, PRIMARY KEY(`id`))");
        // These three single-column indexes must match the three Index entries built during
        // validation, by name and by column, or the schema check fails.
        SQLite.execSQL(_connection, "CREATE INDEX IF NOT EXISTS `index_tb_im_time` ON `tb_im` (`time`)");
        SQLite.execSQL(_connection, "CREATE INDEX IF NOT EXISTS `index_tb_im_from` ON `tb_im` (`from`)");
        SQLite.execSQL(_connection, "CREATE INDEX IF NOT EXISTS `index_tb_im_to` ON `tb_im` (`to`)");
        // Keyed on userID, so tb_user holds at most one row per user id; the six integer columns
        // are NOT NULL and need a value on every insert.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `tb_user` (`userID` TEXT NOT NULL, `avatar` TEXT, `nickName` TEXT, `sign` TEXT, `remark` TEXT, `unreadCount` INTEGER NOT NULL, `avatarBorder` TEXT, `dynamicAvatarBorder` TEXT, `relation` INTEGER NOT NULL, `server_relation` INTEGER NOT NULL, `userIdentity` INTEGER NOT NULL, `identify` INTEGER NOT NULL, `taskStatus` INTEGER NOT NULL, `taskIcon` TEXT, `bubble` TEXT, PRIMARY KEY(`userID`))");
        // Also keyed on userID, so tb_message keeps at most one row per userID rather than one row
        // per message.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `tb_message` (`userID` TEXT NOT NULL, `content` TEXT, `time` INTEGER NOT NULL, `showType` INTEGER NOT NULL, `showRed` INTEGER NOT NULL, `chatType` TEXT, `name` TEXT, `icon` TEXT, `relation` INTEGER NOT NULL, PRIMARY KEY(`userID`))");
        // Unlike the other tables, tb_inform uses an INTEGER key with AUTOINCREMENT, so SQLite
        // assigns ids on insert; every other table keys on a NOT NULL TEXT value that the caller
        // has to supply.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `tb_inform` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatar` TEXT, `text` TEXT, `goto` TEXT, `time` INTEGER NOT NULL, `detailGoto` TEXT, `contentImage` TEXT, `contentIcon` TEXT)");
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `tb_music` (`musicId` TEXT NOT NULL, `title` TEXT, `album` TEXT, `artist` TEXT, `url` TEXT, `path` TEXT, `lyricPath` TEXT, `lyricUrl` TEXT, `displayName` TEXT, `year` TEXT, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cover` TEXT, PRIMARY KEY(`musicId`))");
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `tb_group` (`id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `masterUid` TEXT, `isMute` INTEGER NOT NULL, `maxUserCount` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id alone, with no group column, so the same id can appear only once no matter
        // how many groups refer to it.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `tb_group_user` (`id` TEXT NOT NULL, `avatar` TEXT, `name` TEXT, `bubble` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `tb_chat_emotion` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, `scene` TEXT, `name` TEXT, `icon` TEXT, `body` TEXT, `type` TEXT, `showTime` INTEGER NOT NULL, `resultShowTime` INTEGER NOT NULL, `tagUrl` TEXT, `authKey` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table; it is created here but is not listed in dropAllTables,
        // validation, the invalidation tracker or clearAllTables.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row in room_master_table,
        // overwriting the stored hash each time this runs.
        SQLite.execSQL(_connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '668ef606e5c4bf3403e48c8905661bcc')");
      }

      // Drops the eight app tables in the order they are created and leaves room_master_table
      // alone; a table created above but left off this list would survive a drop and recreate with
      // its old shape and then fail validation.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection _connection) {
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `tb_im`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `tb_user`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `tb_message`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `tb_inform`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `tb_music`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `tb_group`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `tb_group_user`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `tb_chat_emotion`");
      }

      // Empty: no seed rows are inserted after the tables are made.
      @Override
      public void onCreate(@NonNull final SQLiteConnection _connection) {
      }

      // Runs on every open of the file, not only on creation.
      @Override
      public void onOpen(@NonNull final SQLiteConnection _connection) {
        // Binds the invalidation tracker to this connection; without it, observers of the eight
        // tables would not be told about writes.
        UserDataBase_Impl.this.internalInitInvalidationTracker(_connection);
      }

      // No extra work is done after migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection _connection) {
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection _connection) {
        // Removes FTS sync triggers before migrations run; none of the eight tables is declared as
        // an FTS table, so there is normally nothing to remove.
        DBUtil.dropFtsSyncTriggers(_connection);
      }

      // Checks tables in the order tb_im, tb_user, tb_message, tb_inform, tb_music, tb_group,
      // tb_group_user, tb_chat_emotion and returns at the first mismatch, so a broken later table
      // is reported only once the earlier ones match.
      @Override
      @NonNull
      public ValidationResult onValidateSchema(@NonNull final SQLiteConnection _connection) {
        // Capacity 68 equals the number of puts that follow, one per column in the CREATE TABLE
        // statement for tb_im.
        final HashMap<String, TableInfo.Column> _columnsTbIm = new HashMap<String, TableInfo.Column>(68);
        // The arguments after the name give the declared type, the not-null flag and the position
        // in the primary key; id is the only key column, at position 1, and every other column has
        // 0.
        _columnsTbIm.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTbIm.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        // time is NOT NULL in the table definition, so its flag is true here; if the two disagree
        // in either direction, validation fails.
        _columnsTbIm.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTbIm.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0, null, 1));
        _columnsTbIm.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTbIm.put("chatType", new TableInfo.Column("chatType", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("unSupportStringJson", new TableInfo.Column("unSupportStringJson", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("busType", new TableInfo.Column("busType", "INTEGER", true, 0, null, 1));
        // From here to the end of the map, every column carries a prefix and is nullable, matching
        // the table definition where none of them has NOT NULL.
        _columnsTbIm.put("text_text", new TableInfo.Column("text_text", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("image_imageID", new TableInfo.Column("image_imageID", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("image_thumb", new TableInfo.Column("image_thumb", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("image_w", new TableInfo.Column("image_w", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("image_h", new TableInfo.Column("image_h", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("audio_text", new TableInfo.Column("audio_text", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("audio_audioId", new TableInfo.Column("audio_audioId", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("audio_during", new TableInfo.Column("audio_during", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("moments_type", new TableInfo.Column("moments_type", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("moments_imageID", new TableInfo.Column("moments_imageID", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("moments_text", new TableInfo.Column("moments_text", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("moments_time", new TableInfo.Column("moments_time", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("moments_feedID", new TableInfo.Column("moments_feedID", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("moments_icon", new TableInfo.Column("moments_icon", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("telephone_type", new TableInfo.Column("telephone_type", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("telephone_duration", new TableInfo.Column("telephone_duration", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("activity_imageID", new TableInfo.Column("activity_imageID", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity_title", new TableInfo.Column("activity_title", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity_subTitle", new TableInfo.Column("activity_subTitle", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity_subType", new TableInfo.Column("activity_subType", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("activity_mgoto", new TableInfo.Column("activity_mgoto", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("superLike_imageID", new TableInfo.Column("superLike_imageID", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("superLike_content", new TableInfo.Column("superLike_content", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("superLike_outerContent", new TableInfo.Column("superLike_outerContent", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("superLike_needAnimat", new TableInfo.Column("superLike_needAnimat", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("superLike_animatType", new TableInfo.Column("superLike_animatType", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("superLike_hasExpired", new TableInfo.Column("superLike_hasExpired", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("activity2_avatar", new TableInfo.Column("activity2_avatar", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity2_title", new TableInfo.Column("activity2_title", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity2_icon", new TableInfo.Column("activity2_icon", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity2_content", new TableInfo.Column("activity2_content", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity2_backgroundUrl", new TableInfo.Column("activity2_backgroundUrl", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity2_buttonText", new TableInfo.Column("activity2_buttonText", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("activity2_action", new TableInfo.Column("activity2_action", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("relationInfo_busType", new TableInfo.Column("relationInfo_busType", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("relationInfo_title", new TableInfo.Column("relationInfo_title", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("relationInfo_gender", new TableInfo.Column("relationInfo_gender", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("relationInfo_avatar", new TableInfo.Column("relationInfo_avatar", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("relationInfo_age", new TableInfo.Column("relationInfo_age", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("relationInfo_distance", new TableInfo.Column("relationInfo_distance", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("relationInfo_countryName", new TableInfo.Column("relationInfo_countryName", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("relationInfo_countryFlag", new TableInfo.Column("relationInfo_countryFlag", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("callInvite_title", new TableInfo.Column("callInvite_title", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("callInvite_desc", new TableInfo.Column("callInvite_desc", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("callInvite_avatar", new TableInfo.Column("callInvite_avatar", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("taskInfo_icon", new TableInfo.Column("taskInfo_icon", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("taskInfo_title", new TableInfo.Column("taskInfo_title", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("taskInfo_buttonType", new TableInfo.Column("taskInfo_buttonType", "INTEGER", false, 0, null, 1));
        _columnsTbIm.put("taskInfo_buttonText", new TableInfo.Column("taskInfo_buttonText", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("taskInfo_buttonTextColor", new TableInfo.Column("taskInfo_buttonTextColor", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("taskInfo_buttonBgColor", new TableInfo.Column("taskInfo_buttonBgColor", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("taskInfo_giftId", new TableInfo.Column("taskInfo_giftId", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("receiveGift_giftId", new TableInfo.Column("receiveGift_giftId", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("receiveGift_giftIcon", new TableInfo.Column("receiveGift_giftIcon", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("receiveGift_effectId", new TableInfo.Column("receiveGift_effectId", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("receiveGift_crystalValue", new TableInfo.Column("receiveGift_crystalValue", "TEXT", false, 0, null, 1));
        _columnsTbIm.put("receiveGift_crystalVisibleUid", new TableInfo.Column("receiveGift_crystalVisibleUid", "TEXT", false, 0, null, 1));
        // No foreign keys are declared, so the expected set is empty, and a file whose table did
        // have one would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbIm = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTbIm = new HashSet<TableInfo.Index>(3);
        // Each index is non-unique, covers one column and sorts ascending, mirroring the three
        // CREATE INDEX statements.
        _indicesTbIm.add(new TableInfo.Index("index_tb_im_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        _indicesTbIm.add(new TableInfo.Index("index_tb_im_from", false, Arrays.asList("from"), Arrays.asList("ASC")));
        _indicesTbIm.add(new TableInfo.Index("index_tb_im_to", false, Arrays.asList("to"), Arrays.asList("ASC")));
        final TableInfo _infoTbIm = new TableInfo("tb_im", _columnsTbIm, _foreignKeysTbIm, _indicesTbIm);
        // Reads the table as it exists in the opened file; equals then compares its columns,
        // foreign keys and indexes with the expected description.
        final TableInfo _existingTbIm = TableInfo.read(_connection, "tb_im");
        if (!_infoTbIm.equals(_existingTbIm)) {
          // The message names the table and its entity class and prints both descriptions so they
          // can be compared; for example, a file whose tb_im lacks receiveGift_crystalVisibleUid
          // fails here, and tb_user is then never checked.
          return new ValidationResult(false, "tb_im(com.live.honey.module.cloudim.table.TableIMData).\n"
                  + " Expected:\n" + _infoTbIm + "\n"
                  + " Found:\n" + _existingTbIm);
        }
        // Fifteen columns, matching the fifteen puts below; userID is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsTbUser = new HashMap<String, TableInfo.Column>(15);
        _columnsTbUser.put("userID", new TableInfo.Column("userID", "TEXT", true, 1, null, 1));
        _columnsTbUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("avatarBorder", new TableInfo.Column("avatarBorder", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("dynamicAvatarBorder", new TableInfo.Column("dynamicAvatarBorder", "TEXT", false, 0, null, 1));
        // Both relation and server_relation are required integers, so validation expects the
        // not-null flag true for each.
        _columnsTbUser.put("relation", new TableInfo.Column("relation", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("server_relation", new TableInfo.Column("server_relation", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("userIdentity", new TableInfo.Column("userIdentity", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("identify", new TableInfo.Column("identify", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("taskStatus", new TableInfo.Column("taskStatus", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("taskIcon", new TableInfo.Column("taskIcon", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("bubble", new TableInfo.Column("bubble", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUser = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTbUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbUser = new TableInfo("tb_user", _columnsTbUser, _foreignKeysTbUser, _indicesTbUser);
        final TableInfo _existingTbUser = TableInfo.read(_connection, "tb_user");
        if (!_infoTbUser.equals(_existingTbUser)) {
          return new ValidationResult(false, "tb_user(com.live.honey.module.cloudim.table.TableUser).\n"
                  + " Expected:\n" + _infoTbUser + "\n"
                  + " Found:\n" + _existingTbUser);
        }
        // Nine columns with userID as the key; as with tb_user, there are no indexes beyond the
        // key.
        final HashMap<String, TableInfo.Column> _columnsTbMessage = new HashMap<String, TableInfo.Column>(9);
        _columnsTbMessage.put("userID", new TableInfo.Column("userID", "TEXT", true, 1, null, 1));
        _columnsTbMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsTbMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("showRed", new TableInfo.Column("showRed", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("chatType", new TableInfo.Column("chatType", "TEXT", false, 0, null, 1));
        _columnsTbMessage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTbMessage.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsTbMessage.put("relation", new TableInfo.Column("relation", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessage = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTbMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessage = new TableInfo("tb_message", _columnsTbMessage, _foreignKeysTbMessage, _indicesTbMessage);
        final TableInfo _existingTbMessage = TableInfo.read(_connection, "tb_message");
        if (!_infoTbMessage.equals(_existingTbMessage)) {
          return new ValidationResult(false, "tb_message(com.live.honey.module.cloudim.table.TableMessage).\n"
                  + " Expected:\n" + _infoTbMessage + "\n"
                  + " Found:\n" + _existingTbMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsTbInform = new HashMap<String, TableInfo.Column>(8);
        // id is described only as an INTEGER key at position 1; the column description has no
        // field for AUTOINCREMENT, so that keyword is not compared here.
        _columnsTbInform.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbInform.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsTbInform.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsTbInform.put("goto", new TableInfo.Column("goto", "TEXT", false, 0, null, 1));
        _columnsTbInform.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTbInform.put("detailGoto", new TableInfo.Column("detailGoto", "TEXT", false, 0, null, 1));
        _columnsTbInform.put("contentImage", new TableInfo.Column("contentImage", "TEXT", false, 0, null, 1));
        _columnsTbInform.put("contentIcon", new TableInfo.Column("contentIcon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbInform = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTbInform = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbInform = new TableInfo("tb_inform", _columnsTbInform, _foreignKeysTbInform, _indicesTbInform);
        final TableInfo _existingTbInform = TableInfo.read(_connection, "tb_inform");
        if (!_infoTbInform.equals(_existingTbInform)) {
          return new ValidationResult(false, "tb_inform(com.live.honey.module.cloudim.table.TableInform).\n"
                  + " Expected:\n" + _infoTbInform + "\n"
                  + " Found:\n" + _existingTbInform);
        }
        // Four required integers (duration, size, state, type) and ten nullable text columns, plus
        // the musicId key, for fifteen entries in all.
        final HashMap<String, TableInfo.Column> _columnsTbMusic = new HashMap<String, TableInfo.Column>(15);
        _columnsTbMusic.put("musicId", new TableInfo.Column("musicId", "TEXT", true, 1, null, 1));
        _columnsTbMusic.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("lyricPath", new TableInfo.Column("lyricPath", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("lyricUrl", new TableInfo.Column("lyricUrl", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsTbMusic.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsTbMusic.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsTbMusic.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsTbMusic.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTbMusic.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMusic = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTbMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMusic = new TableInfo("tb_music", _columnsTbMusic, _foreignKeysTbMusic, _indicesTbMusic);
        final TableInfo _existingTbMusic = TableInfo.read(_connection, "tb_music");
        if (!_infoTbMusic.equals(_existingTbMusic)) {
          return new ValidationResult(false, "tb_music(com.live.honey.module.cloudim.table.TableMusic).\n"
                  + " Expected:\n" + _infoTbMusic + "\n"
                  + " Found:\n" + _existingTbMusic);
        }
        // Seven columns; isMute, maxUserCount and unReadCount are required integers, while the
        // text fields may be null.
        final HashMap<String, TableInfo.Column> _columnsTbGroup = new HashMap<String, TableInfo.Column>(7);
        _columnsTbGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTbGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTbGroup.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsTbGroup.put("masterUid", new TableInfo.Column("masterUid", "TEXT", false, 0, null, 1));
        _columnsTbGroup.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, 1));
        _columnsTbGroup.put("maxUserCount", new TableInfo.Column("maxUserCount", "INTEGER", true, 0, null, 1));
        _columnsTbGroup.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbGroup = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTbGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbGroup = new TableInfo("tb_group", _columnsTbGroup, _foreignKeysTbGroup, _indicesTbGroup);
        final TableInfo _existingTbGroup = TableInfo.read(_connection, "tb_group");
        if (!_infoTbGroup.equals(_existingTbGroup)) {
          return new ValidationResult(false, "tb_group(com.live.honey.module.cloudim.table.TableGroup).\n"
                  + " Expected:\n" + _infoTbGroup + "\n"
                  + " Found:\n" + _existingTbGroup);
        }
        // The smallest table, with four columns and a key on id alone.
        final HashMap<String, TableInfo.Column> _columnsTbGroupUser = new HashMap<String, TableInfo.Column>(4);
        _columnsTbGroupUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTbGroupUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsTbGroupUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTbGroupUser.put("bubble", new TableInfo.Column("bubble", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbGroupUser = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTbGroupUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbGroupUser = new TableInfo("tb_group_user", _columnsTbGroupUser, _foreignKeysTbGroupUser, _indicesTbGroupUser);
        final TableInfo _existingTbGroupUser = TableInfo.read(_connection, "tb_group_user");
        if (!_infoTbGroupUser.equals(_existingTbGroupUser)) {
          return new ValidationResult(false, "tb_group_user(com.live.honey.module.cloudim.table.TableGroupUser).\n"
                  + " Expected:\n" + _infoTbGroupUser + "\n"
                  + " Found:\n" + _existingTbGroupUser);
        }
        // Eleven columns; time, showTime and resultShowTime are the required integers, and the
        // rest are nullable text.
        final HashMap<String, TableInfo.Column> _columnsTbChatEmotion = new HashMap<String, TableInfo.Column>(11);
        _columnsTbChatEmotion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTbChatEmotion.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTbChatEmotion.put("scene", new TableInfo.Column("scene", "TEXT", false, 0, null, 1));
        _columnsTbChatEmotion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTbChatEmotion.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsTbChatEmotion.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsTbChatEmotion.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTbChatEmotion.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, 1));
        _columnsTbChatEmotion.put("resultShowTime", new TableInfo.Column("resultShowTime", "INTEGER", true, 0, null, 1));
        _columnsTbChatEmotion.put("tagUrl", new TableInfo.Column("tagUrl", "TEXT", false, 0, null, 1));
        _columnsTbChatEmotion.put("authKey", new TableInfo.Column("authKey", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatEmotion = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTbChatEmotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatEmotion = new TableInfo("tb_chat_emotion", _columnsTbChatEmotion, _foreignKeysTbChatEmotion, _indicesTbChatEmotion);
        final TableInfo _existingTbChatEmotion = TableInfo.read(_connection, "tb_chat_emotion");
        if (!_infoTbChatEmotion.equals(_existingTbChatEmotion)) {
          return new ValidationResult(false, "tb_chat_emotion(com.live.honey.module.cloudim.table.TableChatEmotion).\n"
                  + " Expected:\n" + _infoTbChatEmotion + "\n"
                  + " Found:\n" + _existingTbChatEmotion);
        }
        // Reached only when all eight tables matched, so the message is null.
        return new ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  /**
   * The two empty maps mean no FTS shadow tables and no views need mapping; only the eight names
   * listed can be observed, so a table left off this list would never trigger change
   * notifications.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_im","tb_user","tb_message","tb_inform","tb_music","tb_group","tb_group_user","tb_chat_emotion");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of all eight tables and keeps their structure; the false flag matches the
    // empty foreign-key sets declared during validation.
    super.performClear(false, "tb_im", "tb_user", "tb_message", "tb_inform", "tb_music", "tb_group", "tb_group_user", "tb_chat_emotion");
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a fresh empty list, so no automatic migrations come from here, and the map of specs
    // passed in is not read.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no AutoMigrationSpec class has to be supplied when the database is built.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, and Room uses the
   * map to check that required converters were provided.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Eight entries, one per DAO, in the same order as the accessors below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IMDao.class, IMDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformDao.class, InformDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupUserDao.class, GroupUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatEmotionDao.class, ChatEmotionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached instance on the fast path,
   * and the second null check inside the lock stops two threads that both saw null from each
   * building a UserDao_Impl.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locking on this means all eight accessors share one monitor, so the first creation of one
      // DAO briefly blocks the first creation of the others.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same pattern as userDao; after the first call the method never takes the lock again, because
   * the field stays non-null.
   */
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  /**
   * Gives one IMDao_Impl per database object, so callers may keep the reference: repeated calls
   * return the same instance.
   */
  @Override
  public IMDao iMDao() {
    if (_iMDao != null) {
      return _iMDao;
    } else {
      synchronized(this) {
        if(_iMDao == null) {
          _iMDao = new IMDao_Impl(this);
        }
        return _iMDao;
      }
    }
  }

  /**
   * The return inside the synchronized block reads the field after the null check, so both the
   * thread that creates the object and a thread that lost the race get the same one.
   */
  @Override
  public InformDao informDao() {
    if (_informDao != null) {
      return _informDao;
    } else {
      synchronized(this) {
        if(_informDao == null) {
          _informDao = new InformDao_Impl(this);
        }
        return _informDao;
      }
    }
  }

  /**
   * Same lazy construction; MusicDao_Impl is built with this database only when first requested.
   */
  @Override
  public MusicDao musicDao() {
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }

  /**
   * Cached after the first call; a null field means only that no caller has asked for a GroupDao
   * yet.
   */
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * Builds GroupUserDao_Impl at most once, guarded by the shared lock on this instance.
   */
  @Override
  public GroupUserDao groupUserDao() {
    if (_groupUserDao != null) {
      return _groupUserDao;
    } else {
      synchronized(this) {
        if(_groupUserDao == null) {
          _groupUserDao = new GroupUserDao_Impl(this);
        }
        return _groupUserDao;
      }
    }
  }

  /**
   * The last of the eight accessors; a new DAO would need its own volatile field, an accessor of
   * this shape and an entry in getRequiredTypeConverters.
   */
  @Override
  public ChatEmotionDao chatEmotionDao() {
    if (_chatEmotionDao != null) {
      return _chatEmotionDao;
    } else {
      synchronized(this) {
        if(_chatEmotionDao == null) {
          _chatEmotionDao = new ChatEmotionDao_Impl(this);
        }
        return _chatEmotionDao;
      }
    }
  }
}
