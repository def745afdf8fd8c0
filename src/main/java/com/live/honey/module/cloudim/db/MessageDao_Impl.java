package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.module.cloudim.table.QueryMessage;
import com.live.honey.module.cloudim.table.TableMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation over tb_message. Every call goes through DBUtil.performBlocking and
 * blocks the calling thread until the statement finishes. The three entity adapters are built once
 * and reused. Their SQL column lists and bind positions must stay in the same order as each other.
 */
public final class MessageDao_Impl extends MessageDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<TableMessage> __insertAdapterOfTableMessage;

  public final EntityDeleteOrUpdateAdapter<TableMessage> __deleteAdapterOfTableMessage;

  public final EntityDeleteOrUpdateAdapter<TableMessage> __updateAdapterOfTableMessage;

  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 to 9 follow the column list. String fields bind NULL when null. The numeric
    // fields always bind their Java value, so an unset field stores 0, never NULL.
    this.__insertAdapterOfTableMessage = new EntityInsertAdapter<TableMessage>() {
      @Override
      @NonNull
      public String createQuery() {
        // A row whose userID already exists is deleted and written again. userID is the key the
        // delete and update adapters match on. Every column therefore takes the new entity's
        // value, including nulls, rather than merging with the old row.
        return "INSERT OR REPLACE INTO `tb_message` (`userID`,`content`,`time`,`showType`,`showRed`,`chatType`,`name`,`icon`,`relation`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableMessage entity) {
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.userId);
        }
        if (entity.content == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.content);
        }
        statement.bindLong(3, entity.time);
        // Column 4 is showType but takes entity.showRed, and column 5 is showRed but takes
        // entity.unReadCount. getMessageById reads them back the same way, so a TableMessage round
        // trip keeps its values. Change this binding, the update binding and that read together.
        statement.bindLong(4, entity.showRed);
        statement.bindLong(5, entity.unReadCount);
        if (entity.chatType == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.chatType);
        }
        if (entity.name == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.name);
        }
        if (entity.icon == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.icon);
        }
        statement.bindLong(9, entity.relation);
      }
    };
    // Matches on userID only; every other field of the entity is ignored. A null userId deletes
    // nothing.
    this.__deleteAdapterOfTableMessage = new EntityDeleteOrUpdateAdapter<TableMessage>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `tb_message` WHERE `userID` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableMessage entity) {
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.userId);
        }
      }
    };
    this.__updateAdapterOfTableMessage = new EntityDeleteOrUpdateAdapter<TableMessage>() {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 10 repeats userId for the WHERE clause. SET userID writes that same value
        // back, so the key never changes. OR ABORT stops the statement on a constraint violation
        // and undoes its changes.
        return "UPDATE OR ABORT `tb_message` SET `userID` = ?,`content` = ?,`time` = ?,`showType` = ?,`showRed` = ?,`chatType` = ?,`name` = ?,`icon` = ?,`relation` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableMessage entity) {
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.userId);
        }
        if (entity.content == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.content);
        }
        statement.bindLong(3, entity.time);
        statement.bindLong(4, entity.showRed);
        statement.bindLong(5, entity.unReadCount);
        if (entity.chatType == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.chatType);
        }
        if (entity.name == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.name);
        }
        if (entity.icon == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.icon);
        }
        statement.bindLong(9, entity.relation);
        // Binds the WHERE key. A null userId matches no row, because "userID = NULL" is never true
        // in SQL, so nothing is updated.
        if (entity.userId == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.userId);
        }
      }
    };
  }

  @Override
  public void insertMessages(final TableMessage... table) {
    // Opens a writable connection inside a transaction, so when several entities are passed either
    // all are written or none are. An empty array writes nothing.
    DBUtil.performBlocking(__db, false, true, __connection -> {
      MessageDao_Impl.this.__insertAdapterOfTableMessage.insert(__connection, table);
      return null;
    });
  }

  @Override
  public void deleteMessagesByUser(final String userId) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      final String _sql = "DELETE FROM tb_message WHERE userID=?;";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null userId binds NULL, which never equals any userID, so nothing is deleted.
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
  public void updateMessageStatus(final String userId, final int reded) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      // Writes the showRed column, which TableMessage reads back as unReadCount and QueryMessage
      // reads back as showRed. The value is stored as given, with no range check.
      final String _sql = "UPDATE tb_message SET showRed=? WHERE tb_message.userID=?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reded);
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
  public void updateMessageText(final String userId, final String content) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      // A null content sets the column to NULL. A null userId updates no row.
      final String _sql = "UPDATE tb_message SET content=? WHERE tb_message.userID=?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (content == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, content);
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
  public void updateMessageFields(final String userId, final String name, final String icon,
      final String chatType) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      // A null name, icon or chatType sets that column to NULL rather than leaving the old value.
      final String _sql = "UPDATE tb_message SET name=?, icon=?, chatType=? WHERE tb_message.userID=?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 2;
        if (icon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, icon);
        }
        _argIndex = 3;
        if (chatType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chatType);
        }
        _argIndex = 4;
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
  public TableMessage getMessageById(final String userId) {
    // A null userId can never match, so the method returns null.
    final String _sql = "SELECT * FROM tb_message WHERE tb_message.userID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showType");
        final int _columnIndexOfUnReadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final TableMessage _result;
        // Only the first matching row is read. When no row matches, the result is null rather than
        // an empty object.
        if (_stmt.step()) {
          _result = new TableMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _result.userId = null;
          } else {
            _result.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _result.content = null;
          } else {
            _result.content = _stmt.getText(_columnIndexOfContent);
          }
          // time is kept as a long. The int fields below are narrowed from long, so stored values
          // outside the int range wrap around.
          _result.time = _stmt.getLong(_columnIndexOfTime);
          // Mirrors the insert binding: the showType column fills showRed, and the showRed column
          // fills unReadCount.
          _result.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          _result.unReadCount = (int) (_stmt.getLong(_columnIndexOfUnReadCount));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _result.chatType = null;
          } else {
            _result.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _result.name = null;
          } else {
            _result.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _result.icon = null;
          } else {
            _result.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _result.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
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
  public List<QueryMessage> getMessagePage(final int offset, final int limit) {
    // The first argument is a page number, not a row offset: SQLite reads "LIMIT a, b" as skip a
    // rows, then return at most b. With offset 2 and limit 15, rows 31 to 45 come back. The skip
    // is always offset times 15, whatever limit is, so pages line up only when limit is 15. For
    // example, offset 1 with limit 10 returns rows 16 to 25 and never reaches rows 11 to 15. A
    // negative limit returns every remaining row, and a negative skip counts as zero.
    final String _sql = "SELECT tb_message.* FROM tb_message INNER JOIN tb_user ON tb_message.userID = tb_user.userID WHERE tb_message.showType=2 AND tb_message.chatType='1' AND tb_message.relation<>1 AND tb_user.server_relation=3 ORDER BY tb_message.time DESC LIMIT (? * 15), ?;";
    // Runs on a read-only connection inside a transaction, so all rows come from one consistent
    // view of the database while step() walks them.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final List<QueryMessage> _result = new ArrayList<QueryMessage>();
        // Rows arrive newest time first. A page past the end yields an empty list, never null.
        while (_stmt.step()) {
          final QueryMessage _item;
          _item = new QueryMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          _item.time = _stmt.getLong(_columnIndexOfTime);
          _item.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
          _item.unReadCount = unreadCountOf(_connection, _item);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getTotalCount() {
    // Uses the same join and WHERE as getMessagePage, so this is that list's total. tb_message.*
    // versus COUNT(*) is the only difference, and the two must be edited together.
    final String _sql = "SELECT COUNT(*) FROM tb_message INNER JOIN tb_user ON tb_message.userID = tb_user.userID WHERE tb_message.showType=2 AND tb_message.chatType='1' AND tb_message.relation<>1 AND tb_user.server_relation=3;";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) without GROUP BY yields one row even when nothing matches, so an empty set
        // returns 0. The cast to int wraps for counts above Integer.MAX_VALUE. The other count
        // methods behave the same way.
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
  public List<QueryMessage> getMessageHistory(final int offset, final int limit) {
    // Same as getMessagePage but without relation<>1, so rows with relation 1 are included.
    // getUnreadTotal counts exactly these rows.
    final String _sql = "SELECT tb_message.* FROM tb_message INNER JOIN tb_user ON tb_message.userID = tb_user.userID WHERE tb_message.showType=2 AND tb_message.chatType='1' AND tb_user.server_relation=3 ORDER BY tb_message.time DESC LIMIT (? * 15), ?;";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final List<QueryMessage> _result = new ArrayList<QueryMessage>();
        while (_stmt.step()) {
          final QueryMessage _item;
          _item = new QueryMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          _item.time = _stmt.getLong(_columnIndexOfTime);
          _item.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
          _item.unReadCount = unreadCountOf(_connection, _item);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<QueryMessage> getPendingMessages(final int offset, final int limit) {
    // Selects relation=1, the complement of the relation<>1 filter used elsewhere, and has no
    // join, so chats of any type with no tb_user row are still returned. Unlike the other list
    // queries, it runs outside a transaction. getSentCount counts these rows.
    final String _sql = "SELECT tb_message.* FROM tb_message WHERE tb_message.relation=1 AND tb_message.showType=2 ORDER BY time DESC LIMIT (?*15), ?;";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final List<QueryMessage> _result = new ArrayList<QueryMessage>();
        while (_stmt.step()) {
          final QueryMessage _item;
          _item = new QueryMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          _item.time = _stmt.getLong(_columnIndexOfTime);
          _item.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
          _item.unReadCount = unreadCountOf(_connection, _item);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<QueryMessage> getMessagesBatch(final int offset, final int limit) {
    // Only showType=1 rows, with no join and no relation or chatType filter. getFailedCount counts
    // these rows.
    final String _sql = "SELECT * FROM tb_message WHERE tb_message.showType=1 ORDER BY time DESC LIMIT (? * 15), ?;";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final List<QueryMessage> _result = new ArrayList<QueryMessage>();
        while (_stmt.step()) {
          final QueryMessage _item;
          _item = new QueryMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          _item.time = _stmt.getLong(_columnIndexOfTime);
          _item.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
          _item.unReadCount = unreadCountOf(_connection, _item);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getSentCount() {
    // Uses the same WHERE as getPendingMessages, so this is that list's total.
    final String _sql = "SELECT COUNT(*) FROM tb_message WHERE tb_message.showType=2 AND tb_message.relation=1;";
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
  public int getFailedCount() {
    // Uses the same WHERE as getMessagesBatch, so this is that list's total.
    final String _sql = "SELECT COUNT(*) FROM tb_message WHERE tb_message.showType=1;";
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
  public int getDeliveredCount() {
    // Uses the same WHERE as getMessagesWindow, so this is that list's total.
    final String _sql = "SELECT COUNT(*) FROM tb_message WHERE tb_message.showType=2;";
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
  public int getUnreadTotal() {
    // Uses the same join and WHERE as getMessageHistory, so this is that list's total.
    final String _sql = "SELECT COUNT(*) FROM tb_message INNER JOIN tb_user ON tb_message.userID = tb_user.userID WHERE tb_message.showType=2 AND tb_message.chatType='1' AND tb_user.server_relation=3;";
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
  public List<QueryMessage> getMessagesWindow(final int offset, final int limit) {
    // Every showType=2 row, with no relation, chatType or join filter. getDeliveredCount counts
    // these rows.
    final String _sql = "SELECT * FROM tb_message WHERE tb_message.showType=2 ORDER BY time DESC LIMIT (? * 15), ?;";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final List<QueryMessage> _result = new ArrayList<QueryMessage>();
        while (_stmt.step()) {
          final QueryMessage _item;
          _item = new QueryMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          _item.time = _stmt.getLong(_columnIndexOfTime);
          _item.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
          _item.unReadCount = unreadCountOf(_connection, _item);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getStoredCount() {
    // Uses the same WHERE as getMessagesByType, so this is that list's total.
    final String _sql = "SELECT COUNT(*) FROM tb_message WHERE tb_message.showType=2 AND tb_message.relation<>1;";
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
  public List<QueryMessage> getMessagesByType(final int offset, final int limit) {
    // getMessagesWindow narrowed to relation other than 1. getStoredCount counts these rows.
    final String _sql = "SELECT tb_message.* FROM tb_message WHERE tb_message.showType=2 AND tb_message.relation<>1 ORDER BY time DESC LIMIT (? * 15), ?;";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final List<QueryMessage> _result = new ArrayList<QueryMessage>();
        while (_stmt.step()) {
          final QueryMessage _item;
          _item = new QueryMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          _item.time = _stmt.getLong(_columnIndexOfTime);
          _item.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
          _item.unReadCount = unreadCountOf(_connection, _item);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getDraftCount() {
    // The chatType test sits in each ON clause so every message row survives both joins. A chat of
    // type '1' picks up only its tb_user row and a chat of type '2' only its tb_group row; the
    // other table's columns stay NULL. IFNULL turns a missing match into 0, so a message with no
    // matching row is not counted, and any chatType other than '1' or '2' never passes. SQLite
    // column names ignore case, so unreadCount and unReadCount are each matched against their own
    // table. This WHERE is the same as in getMessagesSince, so the two must be edited together.
    final String _sql = "SELECT COUNT(*) FROM tb_message LEFT JOIN tb_user ON tb_message.userID = tb_user.userID AND tb_message.chatType='1' LEFT JOIN tb_group ON tb_message.userID = tb_group.id AND tb_message.chatType='2' WHERE tb_message.showType=2 AND tb_message.relation<>1 AND ( (tb_message.chatType='1' AND IFNULL(tb_user.unreadCount, 0) > 0) OR (tb_message.chatType='2' AND IFNULL(tb_group.unReadCount, 0) > 0) );";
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
  public int getSyncedCount() {
    // Uses the same joins and WHERE as getMessagesBeforeId, so this is that list's total.
    final String _sql = "SELECT COUNT(*) FROM tb_message LEFT JOIN tb_user ON tb_message.userID = tb_user.userID AND tb_message.chatType='1' LEFT JOIN tb_group ON tb_message.userID = tb_group.id AND tb_message.chatType='2' WHERE tb_message.showType=2 AND ( (tb_message.chatType='1' AND IFNULL(tb_user.unreadCount, 0) > 0) OR (tb_message.chatType='2' AND IFNULL(tb_group.unReadCount, 0) > 0) );";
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
  public List<QueryMessage> getMessagesSince(final int offset, final int limit) {
    // Uses the same joins and filter as getDraftCount, paged as in getMessagePage. Selecting
    // tb_message.* keeps tb_user and tb_group columns out of the result, so only message columns
    // are mapped.
    final String _sql = "SELECT tb_message.* FROM tb_message LEFT JOIN tb_user ON tb_message.userID = tb_user.userID AND tb_message.chatType='1' LEFT JOIN tb_group ON tb_message.userID = tb_group.id AND tb_message.chatType='2' WHERE tb_message.showType=2 AND tb_message.relation<>1 AND ( (tb_message.chatType='1' AND IFNULL(tb_user.unreadCount, 0) > 0) OR (tb_message.chatType='2' AND IFNULL(tb_group.unReadCount, 0) > 0) ) ORDER BY tb_message.time DESC LIMIT (? * 15), ?;";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final List<QueryMessage> _result = new ArrayList<QueryMessage>();
        while (_stmt.step()) {
          final QueryMessage _item;
          _item = new QueryMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          _item.time = _stmt.getLong(_columnIndexOfTime);
          _item.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
          _item.unReadCount = unreadCountOf(_connection, _item);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<QueryMessage> getMessagesBeforeId(final int offset, final int limit) {
    // getMessagesSince without relation<>1. getSyncedCount counts these rows, so the two WHERE
    // clauses must match.
    final String _sql = "SELECT tb_message.* FROM tb_message LEFT JOIN tb_user ON tb_message.userID = tb_user.userID AND tb_message.chatType='1' LEFT JOIN tb_group ON tb_message.userID = tb_group.id AND tb_message.chatType='2' WHERE tb_message.showType=2 AND ( (tb_message.chatType='1' AND IFNULL(tb_user.unreadCount, 0) > 0) OR (tb_message.chatType='2' AND IFNULL(tb_group.unReadCount, 0) > 0) ) ORDER BY tb_message.time DESC LIMIT (? * 15), ?;";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userID");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfShowRed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRed");
        final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relation");
        final List<QueryMessage> _result = new ArrayList<QueryMessage>();
        while (_stmt.step()) {
          final QueryMessage _item;
          _item = new QueryMessage();
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          _item.time = _stmt.getLong(_columnIndexOfTime);
          _item.showRed = (int) (_stmt.getLong(_columnIndexOfShowRed));
          if (_stmt.isNull(_columnIndexOfChatType)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(_columnIndexOfChatType);
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _item.icon = null;
          } else {
            _item.icon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.relation = (int) (_stmt.getLong(_columnIndexOfRelation));
          _item.unReadCount = unreadCountOf(_connection, _item);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * tb_message holds no unread count: a conversation's count is the unreadCount of its tb_user
   * row, or for a group (chatType '2') the unReadCount of its tb_group row, and 0 without a row.
   */
  private static int unreadCountOf(final SQLiteConnection _connection, final QueryMessage item) {
    final String _sql = "2".equals(item.chatType) ? "SELECT unReadCount FROM tb_group WHERE id=?"
        : "SELECT unreadCount FROM tb_user WHERE userID=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      if (item.userId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindText(1, item.userId);
      }
      return _stmt.step() ? (int) (_stmt.getLong(0)) : 0;
    } finally {
      _stmt.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
