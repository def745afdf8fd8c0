/*
 * Runs the UserDao queries on tb_user through one RoomDatabase, mapping TableUser fields onto the
 * columns named in the class comment. Every statement is prepared, bound by position, stepped and
 * closed in finally. Reads use a read-only connection with no transaction, and writes use a
 * writable one in a transaction. findUser reads one whole row, the count and status reads return 0
 * when nothing matches, and each update rewrites a single column chosen by userID. insertUsers
 * uses the adapter built in the constructor, and clearAllUsers empties the table.
 */
package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.module.cloudim.table.TableUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_user. Every call blocks the calling thread until the database work is done.
 * TableUser keeps its own field names: nickname is stored in `avatar` and avatar in `nickName`,
 * signature in `sign`, lastMessage in `avatarBorder`, region in `dynamicAvatarBorder`, gender in
 * `relation`, level in `server_relation`, vipLevel in `userIdentity`, joinStatus in `identify` and
 * badge in `bubble`. The unread count is the user's isDel flag of UserDao.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database every method takes its connection from.
   */
  public final RoomDatabase __db;

  public final EntityInsertAdapter<TableUser> __insertAdapterOfTableUser;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binding order here must follow the fifteen-column list in createQuery: position 2 carries
    // nickname into `avatar` and position 3 carries avatar into `nickName`, so changing either
    // side alone would swap the two values on disk.
    this.__insertAdapterOfTableUser = new EntityInsertAdapter<TableUser>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key before writing, so a
        // re-inserted user loses stored values that are not set on the entity, remark and
        // unreadCount included.
        return "INSERT OR REPLACE INTO `tb_user` (`userID`,`avatar`,`nickName`,`sign`,`remark`,`unreadCount`,`avatarBorder`,`dynamicAvatarBorder`,`relation`,`server_relation`,`userIdentity`,`identify`,`taskStatus`,`taskIcon`,`bubble`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableUser entity) {
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.userId);
        }
        if (entity.nickname == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.nickname);
        }
        if (entity.avatar == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.avatar);
        }
        if (entity.signature == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.signature);
        }
        if (entity.remark == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.remark);
        }
        // Numeric fields are always bound; text fields bind NULL when null.
        statement.bindLong(6, entity.unreadCount);
        if (entity.lastMessage == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.lastMessage);
        }
        if (entity.region == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.region);
        }
        // gender goes to `relation`, the same column that updateUserStatus writes and that
        // getUserStatus and getActiveUserCount read.
        statement.bindLong(9, entity.gender);
        statement.bindLong(10, entity.level);
        statement.bindLong(11, entity.vipLevel);
        // joinStatus goes to `identify` and vipLevel to `userIdentity`; these positions must stay
        // in step with the column lookups in findUser.
        statement.bindLong(12, entity.joinStatus);
        statement.bindLong(13, entity.taskStatus);
        if (entity.taskIcon == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.taskIcon);
        }
        if (entity.badge == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.badge);
        }
      }
    };
  }

  /**
   * No converters: every field maps to text or integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public TableUser findUser(final String userId) {
    // LIMIT 1 stops after the first match, so at most one row is read.
    final String _sql = "SELECT * FROM tb_user WHERE userID=? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null userId binds NULL, which matches no row, so findUser returns null.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // Each index is looked up by column name, and the variable names follow the field, not the
        // column: _cursorIndexOfNickname points at `avatar`.
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _cursorIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _cursorIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickName");
        final int _cursorIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sign");
        final int _cursorIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
        final int _cursorIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadCount");
        final int _cursorIndexOfLastMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarBorder");
        final int _cursorIndexOfRegion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dynamicAvatarBorder");
        final int _cursorIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final int _cursorIndexOfLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "server_relation");
        final int _cursorIndexOfVipLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userIdentity");
        final int _cursorIndexOfJoinStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identify");
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _cursorIndexOfTaskIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskIcon");
        final int _cursorIndexOfBadge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bubble");
        final TableUser _result;
        // No match gives null; a match fills every field, with NULL text columns left as null.
        if (_stmt.step()) {
          _result = new TableUser();
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _result.userId = null;
          } else {
            _result.userId = _stmt.getText(_cursorIndexOfUserId);
          }
          if (_stmt.isNull(_cursorIndexOfNickname)) {
            _result.nickname = null;
          } else {
            _result.nickname = _stmt.getText(_cursorIndexOfNickname);
          }
          if (_stmt.isNull(_cursorIndexOfAvatar)) {
            _result.avatar = null;
          } else {
            _result.avatar = _stmt.getText(_cursorIndexOfAvatar);
          }
          if (_stmt.isNull(_cursorIndexOfSignature)) {
            _result.signature = null;
          } else {
            _result.signature = _stmt.getText(_cursorIndexOfSignature);
          }
          if (_stmt.isNull(_cursorIndexOfRemark)) {
            _result.remark = null;
          } else {
            _result.remark = _stmt.getText(_cursorIndexOfRemark);
          }
          // Integer columns are narrowed from long to int.
          _result.unreadCount = (int) (_stmt.getLong(_cursorIndexOfUnreadCount));
          if (_stmt.isNull(_cursorIndexOfLastMessage)) {
            _result.lastMessage = null;
          } else {
            _result.lastMessage = _stmt.getText(_cursorIndexOfLastMessage);
          }
          if (_stmt.isNull(_cursorIndexOfRegion)) {
            _result.region = null;
          } else {
            _result.region = _stmt.getText(_cursorIndexOfRegion);
          }
          _result.gender = (int) (_stmt.getLong(_cursorIndexOfGender));
          _result.level = (int) (_stmt.getLong(_cursorIndexOfLevel));
          _result.vipLevel = (int) (_stmt.getLong(_cursorIndexOfVipLevel));
          _result.joinStatus = (int) (_stmt.getLong(_cursorIndexOfJoinStatus));
          _result.taskStatus = (int) (_stmt.getLong(_cursorIndexOfTaskStatus));
          if (_stmt.isNull(_cursorIndexOfTaskIcon)) {
            _result.taskIcon = null;
          } else {
            _result.taskIcon = _stmt.getText(_cursorIndexOfTaskIcon);
          }
          if (_stmt.isNull(_cursorIndexOfBadge)) {
            _result.badge = null;
          } else {
            _result.badge = _stmt.getText(_cursorIndexOfBadge);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateUserStatus(final String userId, final int status) {
    // Writes `relation`, which findUser loads into gender. Example: status 1 makes the user count
    // in getActiveUserCount.
    final String _sql = "UPDATE tb_user SET relation=? WHERE userID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // status binds first for SET, and userId second for WHERE.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // A null or unknown userId changes no row and raises no error.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateUserName(final String userId, final String name) {
    // Writes the `avatar` column, which findUser loads into nickname.
    final String _sql = "UPDATE tb_user SET avatar=? WHERE userID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null name stores NULL in `avatar`, which findUser then returns as a null nickname.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void markUserDeleted(final String userId) {
    // Sets `unreadCount` to 2 for the user; the row stays in the table and, since 2 > 0, is
    // counted by getOnlineUserCount.
    final String _sql = "UPDATE tb_user SET unreadCount=2 WHERE userID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteUser(final String userId) {
    // Does not remove the row: it sets `unreadCount` to 0, which takes the user out of the count
    // in getOnlineUserCount.
    final String _sql = "UPDATE tb_user SET unreadCount=0 WHERE userID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void setUserFlag(final String userId, final int isDel) {
    // Writes the given value into `unreadCount`, the column the two methods above set to 2 and 0.
    final String _sql = "UPDATE tb_user SET unreadCount=? WHERE userID=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // isDel can be any int; no range is checked before it is written.
        _stmt.bindLong(_argIndex, isDel);
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<String> getAllUserIds() {
    final String _sql = "SELECT userID FROM tb_user";
    // Read-only connection with no transaction, as the true, false arguments say.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        // No ORDER BY, so SQLite returns the ids in no promised order; an empty table gives an
        // empty list.
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getUserStatus(final String userId) {
    final String _sql = "SELECT relation FROM tb_user WHERE userID=?";
    // Reads the `relation` column only, so it agrees with the gender findUser returns for the same
    // user.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _result;
        // No row for the id gives 0, the same as a stored 0.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getActiveUserCount() {
    // Counts rows whose `relation` is exactly 1; example: relation values 1, 0, 1 and 2 give 2.
    final String _sql = "SELECT COUNT(*) FROM tb_user WHERE relation=1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getOnlineUserCount() {
    // Counts rows with `unreadCount` above 0, so users set to 2 by markUserDeleted are counted and
    // users reset by deleteUser are not.
    final String _sql = "SELECT COUNT(*) FROM tb_user WHERE unreadCount>0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) returns one row even on an empty table, so the 0 there comes from the query
        // itself.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getTotalUsers() {
    // Counts every row, whatever its flags.
    final String _sql = "SELECT COUNT(*) FROM tb_user";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertUsers(final TableUser... users) {
    // All users are written in one transaction through the shared adapter; with no users the
    // transaction writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTableUser.insert(_connection, users);
      return null;
    });
  }

  @Override
  public void clearAllUsers() {
    // DELETE without WHERE removes every tb_user row; findUser returns null for all ids
    // afterwards.
    final String _sql = "DELETE FROM tb_user";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; no rows are returned.
        _stmt.step();
        return null;
      } finally {
        // The finally block closes the statement even when step throws, so the connection is not
        // left holding it.
        _stmt.close();
      }
    });
  }
}
