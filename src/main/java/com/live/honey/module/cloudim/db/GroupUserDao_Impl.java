/*
 * Reads and writes rows of tb_group_user, whose four text columns id, avatar, name and bubble map
 * one-to-one onto TableGroupUser fields. Each method hands its work to DBUtil.performBlocking on
 * the shared RoomDatabase, which runs the lambda on a connection and returns its result to the
 * caller. The two adapters are built once in the constructor. One inserts with
 * replace-on-conflict, and the other updates rows matched by id. getById prepares its own
 * statement and closes it in finally.
 */
package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.module.cloudim.table.TableGroupUser;

import java.util.Collections;
import java.util.List;

public final class GroupUserDao_Impl implements GroupUserDao {
  /**
   * Every method passes this to DBUtil.performBlocking, which supplies the connection that the
   * lambda runs on.
   */
  public final RoomDatabase __db;

  public final EntityInsertAdapter<TableGroupUser> __insertAdapterOfTableGroupUser;

  public final EntityDeleteOrUpdateAdapter<TableGroupUser> __updateAdapterOfTableGroupUser;

  public GroupUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTableGroupUser = new EntityInsertAdapter<TableGroupUser>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE removes a row that clashes on a key or unique column and writes the new one,
        // so inserting the same id twice leaves one row with the latest values instead of
        // throwing.
        return "INSERT OR REPLACE INTO `tb_group_user` (`id`,`avatar`,`name`,`bubble`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TableGroupUser entity) {
        // All four fields are strings, so a null field binds SQL NULL and any other value binds as
        // text. Parameter numbers follow the column order in the query.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.avatar == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.avatar);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.name);
        }
        if (entity.bubble == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.bubble);
        }
      }
    };
    this.__updateAdapterOfTableGroupUser = new EntityDeleteOrUpdateAdapter<TableGroupUser>() {
      @Override
      @NonNull
      public String createQuery() {
        // The id is written in SET and used again in WHERE, so an update can only touch the row
        // whose id equals the entity's own. OR ABORT stops the statement with an error on a
        // constraint clash.
        return "UPDATE OR ABORT `tb_group_user` SET `id` = ?,`avatar` = ?,`name` = ?,`bubble` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TableGroupUser entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.avatar == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.avatar);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.name);
        }
        if (entity.bubble == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.bubble);
        }
        // Parameter 5 feeds the WHERE clause. A null id binds NULL, and since id = NULL is never
        // true in SQL, such an entity updates no row.
        if (entity.id == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.id);
        }
      }
    };
  }

  /**
   * Empty because every column is read and written as plain text.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public TableGroupUser getById(final String id) {
    final String _sql = "SELECT * FROM tb_group_user WHERE id=?";
    // Asks for a read-only connection without a surrounding transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Indexes are looked up by name because SELECT * leaves the column order to the table. A
        // column missing from the table makes the lookup throw.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfBubble = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bubble");
        final TableGroupUser _result;
        // Only the first matching row is read. With no match, or with a null id (id = NULL never
        // matches), the method returns null.
        if (_stmt.step()) {
          _result = new TableGroupUser();
          if (_stmt.isNull(_cursorIndexOfId)) {
            _result.id = null;
          } else {
            _result.id = _stmt.getText(_cursorIndexOfId);
          }
          if (_stmt.isNull(_cursorIndexOfAvatar)) {
            _result.avatar = null;
          } else {
            _result.avatar = _stmt.getText(_cursorIndexOfAvatar);
          }
          if (_stmt.isNull(_cursorIndexOfName)) {
            _result.name = null;
          } else {
            _result.name = _stmt.getText(_cursorIndexOfName);
          }
          if (_stmt.isNull(_cursorIndexOfBubble)) {
            _result.bubble = null;
          } else {
            _result.bubble = _stmt.getText(_cursorIndexOfBubble);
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
  public void updateUsers(final TableGroupUser... u) {
    // Runs inside a write transaction, and handleMultiple executes the UPDATE once per entity. The
    // affected-row count is not passed back to the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      GroupUserDao_Impl.this.__updateAdapterOfTableGroupUser.handleMultiple(_connection, u);
      return null;
    });
  }

  @Override
  public void insertUsers(final TableGroupUser... u) {
    // All entities are inserted inside one transaction, so an exception on any of them rolls back
    // the whole batch.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      GroupUserDao_Impl.this.__insertAdapterOfTableGroupUser.insert(_connection, u);
      return null;
    });
  }
}
