/*
 * Implements the tb_inform queries. Insert, update and delete adapters are built once in the
 * constructor, and each method runs its SQL through DBUtil.performBlocking on the shared
 * RoomDatabase. TableInform's id and time are always bound as integers. The six other fields are
 * strings bound as text or NULL, and the Java field gotoTarget maps to the column goto. Reads
 * rebuild each entity by passing the text and time values to its constructor and then setting id.
 */
package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.module.cloudim.table.TableInform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InformDao_Impl implements InformDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<TableInform> __insertAdapterOfTableInform;

  /**
   * Binds only the id, so a delete removes the row whose id equals the entity's, whatever its
   * other fields hold.
   */
  public final EntityDeleteOrUpdateAdapter<TableInform> __deleteAdapterOfTableInform;

  public final EntityDeleteOrUpdateAdapter<TableInform> __updateAdapterOfTableInform;

  public InformDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTableInform = new EntityInsertAdapter<TableInform>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, while any other id is stored as given. OR
        // REPLACE then swaps out a row that clashes on a key instead of failing.
        return "INSERT OR REPLACE INTO `tb_inform` (`id`,`avatar`,`text`,`goto`,`time`,`detailGoto`,`contentImage`,`contentIcon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TableInform entity) {
        statement.bindLong(1, entity.id);
        if (entity.avatar == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.avatar);
        }
        if (entity.text == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.text);
        }
        if (entity.gotoTarget == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.gotoTarget);
        }
        statement.bindLong(5, entity.time);
        if (entity.detailGoto == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.detailGoto);
        }
        if (entity.contentImage == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.contentImage);
        }
        if (entity.contentIcon == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.contentIcon);
        }
      }
    };
    this.__deleteAdapterOfTableInform = new EntityDeleteOrUpdateAdapter<TableInform>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `tb_inform` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TableInform entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfTableInform = new EntityDeleteOrUpdateAdapter<TableInform>() {
      @Override
      @NonNull
      public String createQuery() {
        // id appears in SET and, as parameter 9, in WHERE, so the row is found by the entity's
        // current id. OR ABORT ends the statement with an error on a constraint clash.
        return "UPDATE OR ABORT `tb_inform` SET `id` = ?,`avatar` = ?,`text` = ?,`goto` = ?,`time` = ?,`detailGoto` = ?,`contentImage` = ?,`contentIcon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TableInform entity) {
        statement.bindLong(1, entity.id);
        if (entity.avatar == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.avatar);
        }
        if (entity.text == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.text);
        }
        if (entity.gotoTarget == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.gotoTarget);
        }
        statement.bindLong(5, entity.time);
        if (entity.detailGoto == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.detailGoto);
        }
        if (entity.contentImage == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.contentImage);
        }
        if (entity.contentIcon == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.contentIcon);
        }
        statement.bindLong(9, entity.id);
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because each column maps directly to a string or integer field.
    return Collections.emptyList();
  }

  @Override
  public void insertInforms(final TableInform... informs) {
    // Inserts every entity inside one write transaction, so an exception on any of them rolls back
    // the batch.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      InformDao_Impl.this.__insertAdapterOfTableInform.insert(_connection, informs);
      return null;
    });
  }

  @Override
  public void deleteAllInforms() {
    // Has no WHERE clause, so every row goes. step() executes the statement once, and the finally
    // block closes it even if step() throws.
    final String _sql = "DELETE FROM tb_inform";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TableInform> getAll() {
    // Columns are listed explicitly, so their positions are fixed. The hard-coded indexes below
    // depend on this order; changing the SELECT list means changing them too.
    final String _sql = "SELECT `tb_inform`.`id` AS `id`, `tb_inform`.`avatar` AS `avatar`, `tb_inform`.`text` AS `text`, `tb_inform`.`goto` AS `goto`, `tb_inform`.`time` AS `time`, `tb_inform`.`detailGoto` AS `detailGoto`, `tb_inform`.`contentImage` AS `contentImage`, `tb_inform`.`contentIcon` AS `contentIcon` FROM tb_inform ORDER BY time DESC";
    // Read-only, but wrapped in a transaction to match the @Transaction on the interface method.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfAvatar = 1;
        final int _cursorIndexOfText = 2;
        final int _cursorIndexOfGotoTarget = 3;
        final int _cursorIndexOfTime = 4;
        final int _cursorIndexOfDetailGoto = 5;
        final int _cursorIndexOfContentImage = 6;
        final int _cursorIndexOfContentIcon = 7;
        final List<TableInform> _result = new ArrayList<TableInform>();
        // Each step() moves to the next row in descending time order. An empty table yields an
        // empty list, never null.
        while (_stmt.step()) {
          final TableInform _item;
          final String _tmpAvatar;
          if (_stmt.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_cursorIndexOfAvatar);
          }
          final String _tmpText;
          if (_stmt.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_cursorIndexOfText);
          }
          final String _tmpGotoTarget;
          if (_stmt.isNull(_cursorIndexOfGotoTarget)) {
            _tmpGotoTarget = null;
          } else {
            _tmpGotoTarget = _stmt.getText(_cursorIndexOfGotoTarget);
          }
          // time and id have no NULL branch, unlike the text columns, which keep null when the
          // column is NULL.
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_cursorIndexOfTime);
          final String _tmpDetailGoto;
          if (_stmt.isNull(_cursorIndexOfDetailGoto)) {
            _tmpDetailGoto = null;
          } else {
            _tmpDetailGoto = _stmt.getText(_cursorIndexOfDetailGoto);
          }
          final String _tmpContentImage;
          if (_stmt.isNull(_cursorIndexOfContentImage)) {
            _tmpContentImage = null;
          } else {
            _tmpContentImage = _stmt.getText(_cursorIndexOfContentImage);
          }
          final String _tmpContentIcon;
          if (_stmt.isNull(_cursorIndexOfContentIcon)) {
            _tmpContentIcon = null;
          } else {
            _tmpContentIcon = _stmt.getText(_cursorIndexOfContentIcon);
          }
          // The constructor takes every column except id, so id is filled in afterwards from
          // column 0.
          _item = new TableInform(_tmpAvatar,_tmpText,_tmpGotoTarget,_tmpTime,_tmpDetailGoto,_tmpContentImage,_tmpContentIcon);
          final int _tmpId;
          // The stored integer is narrowed by the cast, so ids must fit in an int to round-trip.
          // For example, 2^31 would come back as -2147483648.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          _item.id = _tmpId;
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
