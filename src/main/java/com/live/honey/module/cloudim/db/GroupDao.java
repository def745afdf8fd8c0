/*
 * Declares the Room queries on tb_group: fetch, replace-insert or delete one group; update its
 * name and icon, its mute flag or its unread count; and report the group ids without group chat
 * messages, the number of groups with unread messages, and one group's unread count.
 */
package com.live.honey.module.cloudim.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.live.honey.module.cloudim.table.TableGroup;

import java.util.List;

@Dao
public interface GroupDao {
    @Query("SELECT * FROM tb_group WHERE id=:id")
    TableGroup getById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TableGroup group);

    /**
     * Arguments are matched by name, so the icon, name order in the signature need not follow the
     * order in SET.
     */
    @Query("UPDATE tb_group SET icon=:icon, name=:name WHERE id=:id")
    void updateNameAndIcon(String id, String icon, String name);

    @Query("UPDATE tb_group SET isMute=:isMute WHERE id=:id")
    void updateMute(String id, int isMute);

    @Query("DELETE FROM tb_group WHERE id=:id")
    void deleteById(String id);

    @Query("UPDATE tb_group SET unReadCount=0 WHERE id=:id")
    void clearUnRead(String id);

    /**
     * Groups with no stored group chat message.
     */
    @Query("SELECT id FROM tb_group WHERE id NOT IN (SELECT groupId FROM tb_im WHERE chatType=2 AND groupId IS NOT NULL)")
    List<String> getIdsWithoutMessages();

    /**
     * Groups that have unread messages.
     */
    @Query("SELECT COUNT(*) FROM tb_group WHERE unReadCount>0")
    int getGroupCount();

    @Query("SELECT unReadCount FROM tb_group WHERE id=:id")
    int getUnreadCount(String id);
}
