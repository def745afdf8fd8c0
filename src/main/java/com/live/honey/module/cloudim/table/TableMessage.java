/*
 * Room entity for one conversation-list row, keyed by userId so each partner has one row holding
 * its name, icon, content, time, red-dot flag, unread count and relation.
 */
package com.live.honey.module.cloudim.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TableMessage {

    @ColumnInfo
    @NonNull
    @PrimaryKey
    public String userId;

    @ColumnInfo
    public String chatType;

    @ColumnInfo
    public String name;

    @ColumnInfo
    public String icon;

    @ColumnInfo
    public String content;

    @ColumnInfo
    public long time;

    @ColumnInfo
    public int showRed;

    @ColumnInfo
    public int unReadCount;

    @ColumnInfo
    public int relation;

    /**
     * Fields keep their Java defaults: null strings and 0 numbers.
     */
    public TableMessage() {

    }

    /**
     * Sets all nine columns in one call; userId must not be null, since it is the primary key.
     */
    public TableMessage(@NonNull String userId, String chatType, String name, String icon, String content, long time, int showRed, int unReadCount, int relation) {
        this.userId = userId;
        this.chatType = chatType;
        this.name = name;
        this.icon = icon;
        this.content = content;
        this.time = time;
        this.showRed = showRed;
        this.unReadCount = unReadCount;
        this.relation = relation;
    }
}
