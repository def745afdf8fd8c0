/*
 * Declares Room queries over tb_message, filtered mostly by userId, plus one paged read from
 * tb_im. Paging comes in three forms: a newest-first row cap, keyset paging before a time value,
 * and offset paging by id. Several methods change a row in place by id rather than removing it.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.live.honey.module.cloudim.table.TableIMData;

import java.util.List;

@Dao
public abstract class IMDao {
    @Query("UPDATE tb_message SET state = :state WHERE id = :id")
    abstract public void updateMessageState(String id, String state);

    @Query("update tb_message set status = :status Where id = :id")
    public abstract void updateMessageStatus(String id, int status);

    /**
     * The argument named offset is used as the row cap. The query returns at most that many of the
     * user's newest rows by time and skips none.
     */
    @Transaction
    @Query("select * from tb_message where userId=:userId order by time desc limit :offset")
    abstract public List<TableIMData> getLatest(String userId, int offset);

    /**
     * The comparison on time is a strict <. Pass the time of the oldest row already loaded to get
     * the next older page; rows sharing exactly that time are not returned.
     */
    @Transaction
    @Query("select * from tb_message where userId=:userId and time < :time order by time desc limit :size")
    abstract public List<TableIMData> getMessagesBefore(String userId, int size, long time);

    /**
     * Reads tb_im, not tb_message. from and to are quoted because both are SQL keywords, and a
     * chatType 1 row matches when the user is on either side.
     */
    @Transaction
    @Query("SELECT * FROM tb_im WHERE time < :time AND chatType=1 AND (`from`=:userId OR `to`=:userId) ORDER BY time DESC LIMIT :size")
    abstract public List<TableIMData> getPage(String userId, int size, long time);

    @Query("select count(*) from tb_message where userId=:userId and status=:status")
    abstract public int countMessages(String userId, int status);

    /**
     * SQLite reads LIMIT a,b as offset a and count b, so page is a row offset. Page 20 with size
     * 20 returns the 21st to 40th rows by descending id.
     */
    @Transaction
    @Query("select * from tb_message where userId=:userId order by id desc limit :page,:size")
    abstract public List<TableIMData> getMessagesRange(String userId, int page, int size);

    @Transaction
    @Query("select * from tb_message order by id desc")
    abstract public List<TableIMData> getUnsupportedMessages();

    /**
     * Room's default conflict strategy is ABORT, so inserting an existing key throws.
     */
    @Insert
    public abstract void insertMessages(TableIMData... messages);

    @Transaction
    @Query("select * from tb_message where userId=:userId and status>=:status order by time desc limit :size")
    abstract public List<TableIMData> getMessagesAfter(String userId, int status, long size);

    @Query("UPDATE tb_message SET call = :call, time = :ext WHERE id = :msgId")
    abstract public void updateMessageTime(String msgId, int call, long ext);

    /**
     * Keeps the row and only sets isDel to 0, which drops it out of getLatestMessages (isDel !=
     * 0).
     */
    @Query("update tb_message set isDel = 0 Where id = :id")
    public abstract void clearMessage(String id);

    @Query("UPDATE tb_message SET data = :content WHERE id = :id")
    abstract public void updateImageUrl(String id, String content);

    @Query("delete from tb_message Where id = :id")
    public abstract void deleteMessage(String id);

    @Query("delete from tb_message")
    public abstract void deleteAllMessages();

    @Query("delete from tb_message where userId=:userId")
    public abstract void deleteMessages(String userId);

    /**
     * Keeps only the given user's rows. Rows with a NULL userId also survive, since NULL != x is
     * not true.
     */
    @Query("delete from tb_message where userId!=:userId")
    public abstract void deleteMessagesFrom(String userId);

    @Query("select * from tb_message Where id = :id limit 1")
    public abstract TableIMData getMessage(String id);

    @Transaction
    @Query("select * from tb_message where userId=:userId and isDel != 0 order by time desc limit :size")
    abstract public List<TableIMData> getLatestMessages(String userId, int size);

    @Transaction
    @Query("select * from tb_message where userId=:userId order by time desc limit :size")
    abstract public List<TableIMData> getRecentMessages(String userId, int size);
}
