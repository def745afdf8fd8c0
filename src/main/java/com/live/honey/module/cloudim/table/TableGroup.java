/*
 * Room entity for a group chat keyed by id, with a Build helper whose chained setters are copied
 * into a new row by build.
 */
package com.live.honey.module.cloudim.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Keep
@Entity
public class TableGroup {

    /**
     * 聊天id
     */
    @ColumnInfo
    @PrimaryKey
    @NonNull
    public String id;

    /**
     * 群组名称
     */
    @ColumnInfo
    public String name;

    /**
     * 群组头像
     */
    @ColumnInfo
    public String icon;

    /**
     * 群组主人uid
     */
    @ColumnInfo
    public String masterUid;

    /**
     * 是否禁言
     */
    @ColumnInfo
    public int isMute;

    /**
     * 群组成员最大数量
     */
    @ColumnInfo
    public int maxUserCount;

    /**
     * 未读
     */
    @ColumnInfo
    public int unReadCount;

    /**
     * The builder has no unReadCount, so every group it builds starts with 0 unread. id must be
     * set, since it is the non-null primary key.
     */
    public static class Build {
        public String id;
        public String name;
        public String icon;
        public String masterUid;
        public int isMute;
        public int maxUserCount;

        public Build setId(String id) {
            this.id = id;
            return this;

        }

        public Build setName(String name) {
            this.name = name;
            return this;
        }

        public Build setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Build setMasterUid(String masterUid) {
            this.masterUid = masterUid;
            return this;
        }

        public Build setIsMute(int isMute) {
            this.isMute = isMute;
            return this;
        }

        public Build setMaxUserCount(int maxUserCount) {
            this.maxUserCount = maxUserCount;
            return this;
        }

        /**
         * Copies each builder field into a new TableGroup; isMute and maxUserCount stay 0 when
         * never set.
         */
        public TableGroup build() {
            TableGroup tb = new TableGroup();
            tb.id = id;
            tb.name = name;
            tb.icon = icon;
            tb.masterUid = masterUid;
            tb.isMute = isMute;
            tb.maxUserCount = maxUserCount;
            return tb;
        }
    }

}
