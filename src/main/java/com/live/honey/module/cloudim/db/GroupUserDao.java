/*
 * Declares Room access to tb_group_user: fetch one row by id, update rows by their key, and insert
 * rows, replacing any that conflict.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.live.honey.module.cloudim.table.TableGroupUser;

@Dao
public interface GroupUserDao {
    @Query("SELECT * FROM tb_group_user WHERE id=:id")
    TableGroupUser getById(String id);

    @Update
    void updateUsers(TableGroupUser... u);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUsers(TableGroupUser... u);
}
