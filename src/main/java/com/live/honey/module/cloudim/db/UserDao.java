/*
 * Room interface for tb_user: lookups and counts by id, status and isDel, single-column updates by
 * id, bulk insert and a full clear. No method here removes a single row; isDel is changed instead.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.live.honey.module.cloudim.table.TableUser;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * limit 1 returns at most one row, and with no match Room returns null.
     */
    @Query("select * from tb_user where id=:userId limit 1")
    TableUser findUser(String userId);

    @Query("update tb_user set status = :status WHERE id = :userId")
    public void updateUserStatus(String userId, int status) ;

    @Query("update tb_user set name = :name WHERE id = :userId")
    public void updateUserName(String userId, String name) ;

    /**
     * isDel values written here: 2 by markUserDeleted, 0 by deleteUser.
     */
    @Query("update tb_user set isDel = 2 WHERE id = :userId")
    public void markUserDeleted(String userId);

    @Query("update tb_user set isDel = 0 WHERE id = :userId")
    public void deleteUser(String userId);

    /** 更新用户的 isDel 字段 */
    @Query("UPDATE tb_user SET isDel = :isDel WHERE id = :userId")
    public void setUserFlag(String userId, int isDel);

    /** 1. 获取所有用户 ID */
    @Query("SELECT id FROM tb_user")
    public List<String> getAllUserIds();

    /** 4. 根据 ID 查询状态*/
    @Query("SELECT status FROM tb_user WHERE id = :userId")
    public int getUserStatus(String userId);

    @Query("select count(*) from tb_user where status=1")
    int getActiveUserCount();

    /**
     * COUNT(time) skips rows whose time is NULL, so it can be lower than the number of rows with
     * isDel > 0.
     */
    @Query("select COUNT(time) from tb_user where isDel>0")
    int getOnlineUserCount();

    @Query("select count(*) from tb_user")
    int getTotalUsers();

    /**
     * Default ABORT strategy, so inserting an existing key throws.
     */
    @Insert
    void insertUsers(TableUser... users);

    @Query("DELETE FROM tb_user")
    void clearAllUsers();
}
