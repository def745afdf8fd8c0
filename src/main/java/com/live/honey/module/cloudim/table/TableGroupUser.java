/*
 * Room entity for one group member keyed by uid, with a Build helper whose chained setters are
 * copied into a new row by build.
 */
package com.live.honey.module.cloudim.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Keep
@Entity
public class TableGroupUser {

    @ColumnInfo
    @PrimaryKey
    @NonNull
    public String id;//uid

    @ColumnInfo
    public String avatar;

    @ColumnInfo
    public String name;

    /**
     * bubble has no counterpart in createGroupUserTable; the column comes from MIGRATION_8_9.
     */
    @ColumnInfo
    public String bubble;

    public static class Build {
        public String id;
        public String avatar;
        public String name;
        public String bubble;
        public Build setId(String id) {
            this.id = id;
            return this;
        }
        public Build setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Build setName(String name) {
            this.name = name;
            return this;
        }

        public Build setBubble(String bubble) {
            this.bubble = bubble;
            return this;
        }

        /**
         * Unset fields stay null, including id, which must be set before the row is stored.
         */
        public TableGroupUser build() {
            TableGroupUser tb = new TableGroupUser();
            tb.id = id;
            tb.avatar = avatar;
            tb.name = name;
            tb.bubble = bubble;
            return tb;
        }
    }
}
