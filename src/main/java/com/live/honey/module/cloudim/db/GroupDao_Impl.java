/*
 * Runs the GroupDao queries on tb_group through one RoomDatabase, and one of them also reads
 * tb_im. Every method prepares its SQL, binds its arguments by position, steps the statement and
 * closes it in finally. Reads use a read-only connection with no transaction, and writes use a
 * writable one in a transaction. Single-row reads return null or 0 when no row matches, and insert
 * uses the adapter built in the constructor.
 */
package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.module.cloudim.table.TableGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_group. Every call blocks the calling thread until the database work is done.
 */
public final class GroupDao_Impl implements GroupDao {
  /**
   * Source of the connections all methods use.
   */
  public final RoomDatabase __db;

  public final EntityInsertAdapter<TableGroup> __insertAdapterOfTableGroup;

  public GroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven columns in the order listed in createQuery; the two must change together.
    this.__insertAdapterOfTableGroup = new EntityInsertAdapter<TableGroup>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE drops a conflicting row and writes the new one whole, so every stored column,
        // unReadCount included, takes the entity's value.
        return "INSERT OR REPLACE INTO `tb_group` (`id`,`name`,`icon`,`masterUid`,`isMute`,`maxUserCount`,`unReadCount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableGroup entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.name);
        }
        if (entity.icon == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.icon);
        }
        if (entity.masterUid == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.masterUid);
        }
        // isMute, maxUserCount and unReadCount are numbers and always bound; only the four text
        // fields can be NULL.
        statement.bindLong(5, entity.isMute);
        statement.bindLong(6, entity.maxUserCount);
        statement.bindLong(7, entity.unReadCount);
      }
    };
  }

  /**
   * No type converters: every column is text or integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public TableGroup getById(final String id) {
    final String _sql = "SELECT * FROM tb_group WHERE id=?";
    // true, false tells Room the block only reads, so no transaction is opened.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the result is null.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Column indexes are looked up by name and throw if the table lacks one of these columns.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _cursorIndexOfMasterUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterUid");
        final int _cursorIndexOfIsMute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMute");
        final int _cursorIndexOfMaxUserCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxUserCount");
        final int _cursorIndexOfUnReadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unReadCount");
        final TableGroup _result;
        // Only the first row is read; when none matches, the caller gets null for an unknown id.
        if (_stmt.step()) {
          _result = new TableGroup();
          if (_stmt.isNull(_cursorIndexOfId)) {
            _result.id = null;
          } else {
            _result.id = _stmt.getText(_cursorIndexOfId);
          }
          if (_stmt.isNull(_cursorIndexOfName)) {
            _result.name = null;
          } else {
            _result.name = _stmt.getText(_cursorIndexOfName);
          }
          if (_stmt.isNull(_cursorIndexOfIcon)) {
            _result.icon = null;
          } else {
            _result.icon = _stmt.getText(_cursorIndexOfIcon);
          }
          if (_stmt.isNull(_cursorIndexOfMasterUid)) {
            _result.masterUid = null;
          } else {
            _result.masterUid = _stmt.getText(_cursorIndexOfMasterUid);
          }
          // Integer columns are narrowed from long to int.
          _result.isMute = (int) (_stmt.getLong(_cursorIndexOfIsMute));
          _result.maxUserCount = (int) (_stmt.getLong(_cursorIndexOfMaxUserCount));
          _result.unReadCount = (int) (_stmt.getLong(_cursorIndexOfUnReadCount));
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
  public void insert(final TableGroup group) {
    // Writes inside one transaction through the shared adapter.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTableGroup.insert(_connection, group);
      return null;
    });
  }

  @Override
  public void updateNameAndIcon(final String id, final String icon, final String name) {
    // SET binds icon first and name second, then id, so _argIndex runs 1, 2, 3 in that order.
    final String _sql = "UPDATE tb_group SET icon=?, name=? WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (icon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, icon);
        }
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 3;
        // A null or unknown id makes the UPDATE change no row, without error.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateMute(final String id, final int isMute) {
    final String _sql = "UPDATE tb_group SET isMute=? WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Any int is written as is; no range is checked.
        _stmt.bindLong(_argIndex, isMute);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteById(final String id) {
    final String _sql = "DELETE FROM tb_group WHERE id=?";
    // Removes the group row only; tb_im rows for that group are not touched here.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clearUnRead(final String id) {
    // Zeroes the counter without reading it first, so it needs no prior getUnreadCount call.
    final String _sql = "UPDATE tb_group SET unReadCount=0 WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        // step() runs the UPDATE; its row count is not read, so callers cannot learn whether the
        // group existed.
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<String> getIdsWithoutMessages() {
    // groupId IS NOT NULL matters: if the subquery returned a NULL, id NOT IN (...) would be
    // unknown for every group and the list would be empty.
    final String _sql = "SELECT id FROM tb_group WHERE id NOT IN (SELECT groupId FROM tb_im WHERE chatType=2 AND groupId IS NOT NULL)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        // The query reads one column, so index 0 is that id; no rows gives an empty list.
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
  public int getGroupCount() {
    final String _sql = "SELECT COUNT(*) FROM tb_group WHERE unReadCount>0";
    // COUNT(*) always yields one row, so the 0 fallback only guards the step call; example:
    // unReadCount values 3, 0 and 1 give 2.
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
  public int getUnreadCount(final String id) {
    final String _sql = "SELECT unReadCount FROM tb_group WHERE id=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _result;
        // No row for the id also gives 0, so 0 cannot tell an unknown group from one with nothing
        // unread.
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
}
