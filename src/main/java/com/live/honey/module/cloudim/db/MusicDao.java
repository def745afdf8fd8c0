/*
 * Room interface for tb_music: insertMusic adds rows, getAllMusic returns every row in a
 * transaction, and deleteMusic removes rows by musicId.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.live.honey.module.cloudim.table.TableMusic;

import java.util.List;

@Dao
public interface MusicDao {
    @Insert
    void insertMusic(TableMusic... musics);

    @Transaction
    @Query("SELECT * FROM tb_music ")
    List<TableMusic> getAllMusic();

    @Query("DELETE FROM tb_music WHERE musicId = :musicId")
    void deleteMusic(String musicId);
}
