/*
 * Declares the Room queries for stored chat emotions: list one scene's emotions newest first, move
 * one to a new time, delete one by id, and insert with replace.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.live.honey.module.cloudim.table.TableChatEmotion;

import java.util.List;

@Dao
public interface ChatEmotionDao {
    /**
     * The emotions of one scene ("imchat_" or "roomchat_"), most recently used first.
     */
    @Query("SELECT * FROM tb_chat_emotion WHERE scene=:scene ORDER BY time DESC")
    List<TableChatEmotion> getRecentEmotionList(String scene);

    /**
     * Rewrites only the time column, which moves the emotion up the recent list.
     */
    @Query("UPDATE tb_chat_emotion SET time=:time WHERE id=:id")
    void updateTime(String id, long time);

    @Query("DELETE FROM tb_chat_emotion WHERE id=:id")
    void deleteById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TableChatEmotion emotion);
}
