/*
 * Room queries over tb_message. Most reads work inside a window of 1000 ids ending at the largest
 * id among rows whose status is above 0. Four methods share one paging query over that window, and
 * a group of counters tallies rows by fixed status values.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.live.honey.module.cloudim.table.QueryMessage;
import com.live.honey.module.cloudim.table.TableMessage;

import java.util.List;

@Dao
public abstract class MessageDao {
    @Query("select count(*) from tb_message")
    abstract public int getTotalCount();

    /**
     * Uses Room's default ABORT strategy, so a clashing key throws.
     */
    @Insert
    public abstract void insertMessages(TableMessage... message);

    /**
     * Removes every row whose userId equals the argument.
     */
    @Query("delete from tb_message where userId = :userId")
    abstract public void deleteMessagesByUser(String userId);

    /**
     * Returns rows with id greater than M - 1000 and at most M - page*pageSize, newest first,
     * capped at pageSize. M is the largest id of a row with status > 0. With M = 5000, page 2 and
     * pageSize 20, the range is 4001..4960 and the rows are 4960 down to 4941. Once page*pageSize
     * reaches 1000 nothing is returned. With no status > 0 row, M is NULL and so is every
     * comparison, giving no rows.
     */
    @Transaction
    @Query("select * from tb_message where id > (select max(id) from tb_message where status>0) - 1000 and id <= (select max(id) from tb_message where status>0)-:page*:pageSize order by id desc limit  :pageSize")
    abstract public List<QueryMessage> getMessagePage(int page, int pageSize);

    /**
     * Same SQL and paging rules as getMessagePage.
     */
    @Transaction
    @Query("select * from tb_message where id > (select max(id) from tb_message where status>0) - 1000 and id <= (select max(id) from tb_message where status>0)-:page*:pageSize order by id desc limit  :pageSize")
    abstract public List<QueryMessage> getMessageHistory(int page, int pageSize);

    @Query("select * from tb_message where id > (select max(id) from tb_message where status>0) - 1000 and id <= (select max(id) from tb_message where status>0)-:page*:pageSize order by id desc limit  :pageSize")
    abstract public List<QueryMessage> getPendingMessages(int page, int pageSize);

    @Transaction
    @Query("select * from tb_message where id > (select max(id) from tb_message where status>0) - 1000 and id <= (select max(id) from tb_message where status>0)-:page*:pageSize order by id desc limit  :pageSize")
    abstract public List<QueryMessage> getMessagesWindow(int page, int pageSize);

    @Query("select * from tb_message where id = :id limit 1")
    public abstract TableMessage getMessageById(String id);

    @Transaction
    @Query("select * from tb_message where userId=:userId and status=:status")
    abstract public List<QueryMessage> getMessagesBatch(int userId, int status);

    /**
     * Strict id > comparison with no ORDER BY, so rows arrive in no set order. getMessagesBeforeId
     * does the same with id <.
     */
    @Transaction
    @Query("select * from tb_message where userId=:userId and id>:id")
    abstract public List<QueryMessage> getMessagesSince(int userId, int id);

    /**
     * Counts rows with isDel > 0 inside the same 1000-id window as the paging queries. With no
     * status > 0 row the window is empty and the count is 0.
     */
    @Query("SELECT COUNT(*) FROM tb_message WHERE id > (SELECT max(id) from tb_message where status>0) - 1000 and isDel > 0")
    public abstract int getUnreadTotal();

    @Query("update tb_message set status = :status WHERE id = :id")
    abstract public void updateMessageStatus(String id, int status);

    /**
     * Ordered by status, highest first. Rows with equal status come back in no set order.
     */
    @Transaction
    @Query("select * from tb_message where type=:type order by status desc limit :size")
    abstract public List<QueryMessage> getMessagesByType(int type, int size);

    @Transaction
    @Query("select * from tb_message where userId=:userId and id<:id")
    abstract public List<QueryMessage> getMessagesBeforeId(int userId, int id);

    @Query("update tb_message set data = :data WHERE id = :id")
    abstract public void updateMessageText(String id, String data);

    @Query("update tb_message set fromAvatar = :fromAvatar, ext = :ext, formName=:formName where id=:id")
    abstract public void updateMessageFields(String id, String fromAvatar, String ext, String formName);
    @Query("SELECT COUNT(*) FROM tb_message WHERE status = 5")
    public abstract int getDraftCount();
    @Query("SELECT COUNT(*) FROM tb_message WHERE status = 4")
    public abstract int getSentCount();
    @Query("SELECT COUNT(*) FROM tb_message WHERE status = 3")
    public abstract int getDeliveredCount();
    /**
     * relation <> 1 is not true for a NULL relation, so such rows are not counted.
     */
    @Query("SELECT COUNT(*) FROM tb_message WHERE showType = 2 AND relation <> 1")
    public abstract int getStoredCount();
    @Query("SELECT COUNT(*) FROM tb_message WHERE status = 2")
    public abstract int getSyncedCount();
    @Query("SELECT COUNT(*) FROM tb_message WHERE status = 1")
    public abstract int getFailedCount();
}
