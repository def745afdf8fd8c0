/*
 * Row shape for message-list query results, with plain fields that Room fills by column name.
 * onlineStatus is ignored by Room and stays unset after a query, and sorting uses time alone.
 */
package com.live.honey.module.cloudim.table;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.live.honey.bean.OnlineStatus;

public class QueryMessage implements Comparable<QueryMessage> {

    @ColumnInfo
    public String userId;
    @ColumnInfo
    public String chatType;
    @ColumnInfo
    public String content;
    @ColumnInfo
    public long time;
    @ColumnInfo
    public String icon;//头像
    @ColumnInfo
    public int relation;
    @ColumnInfo
    public String name;
    @ColumnInfo
    public int showRed;
    @Ignore
    public OnlineStatus onlineStatus;

    @ColumnInfo
    public int unReadCount;//未读消息

    @Override
    public String toString() {
        return "QueryMessage{" +
                "userID='" + userId + '\'' +
                ", chatType=" + chatType +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", icon='" + icon + '\'' +
                ", onlineStatus=" + onlineStatus +
                ", name=" + name +
                ", showRed=" + showRed +
                '}';
    }

    @Override
    public int compareTo(QueryMessage o) {
        // Orders by time, oldest first: 100 sorts before 200. Long.compare avoids the overflow
        // that subtracting two longs could hit.
        return Long.compare(this.time, o.time);
    }
}
