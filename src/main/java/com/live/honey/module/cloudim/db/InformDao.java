/*
 * Room interface for tb_inform: insertInforms adds rows, getAll returns every row newest time
 * first inside a transaction, and deleteAllInforms empties the table.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.live.honey.module.cloudim.table.TableInform;

import java.util.List;

@Dao
public interface InformDao {
    @Insert
    void insertInforms(TableInform... informs);

    @Transaction
    @Query("SELECT * FROM tb_inform ORDER BY time DESC")
    List<TableInform> getAll();

    @Query("DELETE FROM tb_inform")
    void deleteAllInforms();
}
