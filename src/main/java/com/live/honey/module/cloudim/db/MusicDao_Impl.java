/*
 * Stores TableMusic rows in tb_music through one insert adapter plus hand-run DELETE and SELECT
 * statements, each executed via DBUtil.performBlocking on the shared RoomDatabase. Fields and
 * columns are paired by position, not by name. The insert binds field k to parameter k, and
 * getAllMusic reads column k-1 back into the same field, so a save and reload return the same
 * values. Only url and cover are stored in a column of the same name. type, size and status are
 * narrowed back to int on read, while duration stays long.
 */
package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.module.cloudim.table.TableMusic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MusicDao_Impl implements MusicDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<TableMusic> __insertAdapterOfTableMusic;

  public MusicDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTableMusic = new EntityInsertAdapter<TableMusic>() {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter order fixes the pairing. id is stored in musicId, name in title, singer in
        // album, album in artist, lyric in path, path in lyricPath, tag in lyricUrl, genre in
        // displayName and singerId in year.
        return "INSERT OR REPLACE INTO `tb_music` (`musicId`,`title`,`album`,`artist`,`url`,`path`,`lyricPath`,`lyricUrl`,`displayName`,`year`,`duration`,`size`,`state`,`type`,`cover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TableMusic entity) {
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
        if (entity.singer == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.singer);
        }
        if (entity.album == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.album);
        }
        if (entity.url == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.url);
        }
        if (entity.lyric == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.lyric);
        }
        if (entity.path == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.path);
        }
        if (entity.tag == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.tag);
        }
        if (entity.genre == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.genre);
        }
        if (entity.singerId == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.singerId);
        }
        // The four numeric fields bind with bindLong and no null check. type goes to duration,
        // duration to size, size to state, and status to type.
        statement.bindLong(11, entity.type);
        statement.bindLong(12, entity.duration);
        statement.bindLong(13, entity.size);
        statement.bindLong(14, entity.status);
        if (entity.cover == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.cover);
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every field is a string or integer bound directly.
    return Collections.emptyList();
  }

  @Override
  public void deleteMusic(final String musicId) {
    final String _sql = "DELETE FROM tb_music WHERE musicId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null musicId binds NULL, and musicId = NULL never matches, so nothing is deleted.
        if (musicId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, musicId);
        }
        // step() runs the DELETE once, and the statement is closed in finally even if it throws.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TableMusic> getAllMusic() {
    // The explicit column list fixes the indexes below. There is no ORDER BY, so the order of rows
    // is up to SQLite.
    final String _sql = "SELECT `tb_music`.`musicId` AS `musicId`, `tb_music`.`title` AS `title`, `tb_music`.`album` AS `album`, `tb_music`.`artist` AS `artist`, `tb_music`.`url` AS `url`, `tb_music`.`path` AS `path`, `tb_music`.`lyricPath` AS `lyricPath`, `tb_music`.`lyricUrl` AS `lyricUrl`, `tb_music`.`displayName` AS `displayName`, `tb_music`.`year` AS `year`, `tb_music`.`duration` AS `duration`, `tb_music`.`size` AS `size`, `tb_music`.`state` AS `state`, `tb_music`.`type` AS `type`, `tb_music`.`cover` AS `cover` FROM tb_music ";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // These positions must stay in step with both the SELECT list and the insert's parameter
        // order, or values land in the wrong fields.
        final int _cursorIndexOfMusicId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfSinger = 2;
        final int _cursorIndexOfAlbum = 3;
        final int _cursorIndexOfUrl = 4;
        final int _cursorIndexOfLyric = 5;
        final int _cursorIndexOfPath = 6;
        final int _cursorIndexOfTag = 7;
        final int _cursorIndexOfGenre = 8;
        final int _cursorIndexOfSingerId = 9;
        final int _cursorIndexOfType = 10;
        final int _cursorIndexOfDuration = 11;
        final int _cursorIndexOfSize = 12;
        final int _cursorIndexOfStatus = 13;
        final int _cursorIndexOfCover = 14;
        final List<TableMusic> _result = new ArrayList<TableMusic>();
        // Builds one TableMusic per row. An empty table gives an empty list.
        while (_stmt.step()) {
          final TableMusic _item;
          _item = new TableMusic();
          if (_stmt.isNull(_cursorIndexOfMusicId)) {
            _item.id = null;
          } else {
            _item.id = _stmt.getText(_cursorIndexOfMusicId);
          }
          if (_stmt.isNull(_cursorIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_cursorIndexOfName);
          }
          if (_stmt.isNull(_cursorIndexOfSinger)) {
            _item.singer = null;
          } else {
            _item.singer = _stmt.getText(_cursorIndexOfSinger);
          }
          if (_stmt.isNull(_cursorIndexOfAlbum)) {
            _item.album = null;
          } else {
            _item.album = _stmt.getText(_cursorIndexOfAlbum);
          }
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _item.url = null;
          } else {
            _item.url = _stmt.getText(_cursorIndexOfUrl);
          }
          if (_stmt.isNull(_cursorIndexOfLyric)) {
            _item.lyric = null;
          } else {
            _item.lyric = _stmt.getText(_cursorIndexOfLyric);
          }
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _item.path = null;
          } else {
            _item.path = _stmt.getText(_cursorIndexOfPath);
          }
          if (_stmt.isNull(_cursorIndexOfTag)) {
            _item.tag = null;
          } else {
            _item.tag = _stmt.getText(_cursorIndexOfTag);
          }
          if (_stmt.isNull(_cursorIndexOfGenre)) {
            _item.genre = null;
          } else {
            _item.genre = _stmt.getText(_cursorIndexOfGenre);
          }
          if (_stmt.isNull(_cursorIndexOfSingerId)) {
            _item.singerId = null;
          } else {
            _item.singerId = _stmt.getText(_cursorIndexOfSingerId);
          }
          final int _tmpType;
          // The duration column holds the type field, read as long and cast to int, so values
          // outside int range would wrap.
          _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
          _item.type = _tmpType;
          // The size column holds duration and is kept as a long.
          _item.duration = _stmt.getLong(_cursorIndexOfDuration);
          final int _tmpSize;
          // state holds size and type holds status, and both are narrowed to int the same way.
          _tmpSize = (int) (_stmt.getLong(_cursorIndexOfSize));
          _item.size = _tmpSize;
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfStatus));
          _item.status = _tmpStatus;
          if (_stmt.isNull(_cursorIndexOfCover)) {
            _item.cover = null;
          } else {
            _item.cover = _stmt.getText(_cursorIndexOfCover);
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
  public void insertMusic(final TableMusic... musics) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Inserts the whole array in one write transaction with INSERT OR REPLACE, so a clashing row
      // is replaced rather than raising an error.
      MusicDao_Impl.this.__insertAdapterOfTableMusic.insert(_connection, musics);
      return null;
    });
  }
}
