/*
 * Runs the ChatEmotionDao queries on tb_chat_emotion through one RoomDatabase: each method
 * prepares its SQL, binds its arguments, steps the statement and closes it in a finally block.
 * Reads use a read-only connection with no transaction, and the three writes run in a transaction.
 * Rows are read back into TableChatEmotion by column name, and insert uses the prepared-query
 * adapter built in the constructor.
 */
package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.module.cloudim.table.TableChatEmotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_chat_emotion. Every call blocks the calling thread until the database work is
 * done.
 */
public final class ChatEmotionDao_Impl implements ChatEmotionDao {
  /**
   * Database every method borrows its connection from; set once in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert.
   */
  public final EntityInsertAdapter<TableChatEmotion> __insertAdapterOfTableChatEmotion;

  public ChatEmotionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds all eleven columns in the order of the column list in createQuery; a
    // change to either must be matched in the other, or values land in the wrong column.
    this.__insertAdapterOfTableChatEmotion = new EntityInsertAdapter<TableChatEmotion>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key and writes this one in its
        // place, so every column takes the entity's value, including null ones.
        return "INSERT OR REPLACE INTO `tb_chat_emotion` (`id`,`time`,`scene`,`name`,`icon`,`body`,`type`,`showTime`,`resultShowTime`,`tagUrl`,`authKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableChatEmotion entity) {
        // Nullable text fields bind SQL NULL rather than a string; time, showTime and
        // resultShowTime are numbers and are always bound.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        statement.bindLong(2, entity.time);
        if (entity.scene == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.scene);
        }
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.name);
        }
        if (entity.icon == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.icon);
        }
        if (entity.body == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.body);
        }
        if (entity.type == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.type);
        }
        statement.bindLong(8, entity.showTime);
        statement.bindLong(9, entity.resultShowTime);
        if (entity.tagUrl == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.tagUrl);
        }
        if (entity.authKey == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.authKey);
        }
      }
    };
  }

  /**
   * All columns are text or integer, so no type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<TableChatEmotion> getRecentEmotionList(final String scene) {
    final String _sql = "SELECT * FROM tb_chat_emotion WHERE scene=? ORDER BY time DESC";
    // true, false: a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null scene binds NULL, and scene=NULL matches no row in SQL, so the list comes back
        // empty.
        if (scene == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, scene);
        }
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws here before any row is read.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfScene = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scene");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _cursorIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showTime");
        final int _cursorIndexOfResultShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resultShowTime");
        final int _cursorIndexOfTagUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagUrl");
        final int _cursorIndexOfAuthKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authKey");
        final List<TableChatEmotion> _result = new ArrayList<TableChatEmotion>();
        // One new TableChatEmotion per row, appended in ORDER BY time DESC order; no rows gives an
        // empty list, never null.
        while (_stmt.step()) {
          final TableChatEmotion _item = new TableChatEmotion();
          if (_stmt.isNull(_cursorIndexOfId)) {
            _item.id = null;
          } else {
            _item.id = _stmt.getText(_cursorIndexOfId);
          }
          _item.time = _stmt.getLong(_cursorIndexOfTime);
          if (_stmt.isNull(_cursorIndexOfScene)) {
            _item.scene = null;
          } else {
            _item.scene = _stmt.getText(_cursorIndexOfScene);
          }
          if (_stmt.isNull(_cursorIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_cursorIndexOfName);
          }
          if (_stmt.isNull(_cursorIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_cursorIndexOfIcon);
          }
          if (_stmt.isNull(_cursorIndexOfBody)) {
            _item.body = null;
          } else {
            _item.body = _stmt.getText(_cursorIndexOfBody);
          }
          if (_stmt.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_cursorIndexOfType);
          }
          // Stored as integers and narrowed to int; a value outside the int range would wrap.
          _item.showTime = (int) (_stmt.getLong(_cursorIndexOfShowTime));
          _item.resultShowTime = (int) (_stmt.getLong(_cursorIndexOfResultShowTime));
          if (_stmt.isNull(_cursorIndexOfTagUrl)) {
            _item.tagUrl = null;
          } else {
            _item.tagUrl = _stmt.getText(_cursorIndexOfTagUrl);
          }
          if (_stmt.isNull(_cursorIndexOfAuthKey)) {
            _item.authKey = null;
          } else {
            _item.authKey = _stmt.getText(_cursorIndexOfAuthKey);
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
  public void updateTime(final String id, final long time) {
    final String _sql = "UPDATE tb_chat_emotion SET time=? WHERE id=?";
    // false, true: a writable connection inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Arguments bind in SQL order: time is 1, id is 2. A null or unknown id updates nothing.
        _stmt.bindLong(_argIndex, time);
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
    final String _sql = "DELETE FROM tb_chat_emotion WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which equals no row, so nothing is deleted.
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
  public void insert(final TableChatEmotion emotion) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Prepares the adapter's INSERT OR REPLACE, binds the emotion and steps it, all inside the
      // transaction opened above.
      __insertAdapterOfTableChatEmotion.insert(_connection, emotion);
      return null;
    });
  }
}
