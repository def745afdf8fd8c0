/*
 * Room entity for one chat contact row keyed by user id, with a chainable builder that collects
 * values and copies them into a new entity in build. TableUtil reads and writes these rows, and
 * when updating it keeps the stored unread count, level and remark over the incoming ones.
 */
package com.live.honey.module.cloudim.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Entity
public class TableUser {

    /**  userId*/
    @PrimaryKey
    @ColumnInfo
    @NonNull
    public String userId;

    /**  nickname */
    @ColumnInfo
    public String nickname;

    /** avatar head portrait */
    @ColumnInfo
    public String avatar;

    /** signature */
    @ColumnInfo
    public String signature;

    /** region */
    @ColumnInfo
    public String region;

    @ColumnInfo
    public int gender;

    /** user level */
    @ColumnInfo
    public int level;

    /** remark */
    @ColumnInfo
    public String remark;

    /** last message contents */
    @ColumnInfo
    public String lastMessage;

    /** vipLevel */
    @ColumnInfo
    public int vipLevel;

    /** task status */
    @ColumnInfo
    public int taskStatus;

    /** task icon */
    @ColumnInfo
    public String taskIcon;

    /** join status */
    @ColumnInfo
    public int joinStatus;
    
    /** unread count */
    @ColumnInfo
    public int unreadCount;

    /** badge */
    @ColumnInfo
    public String badge; 

    /**
     * Source-retention marker with no members; it is dropped at compile time and has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Relation {
    }


    /** Builder for TableUser */
    public static class Build {
        /**  userId*/
        public String userId;
        /**  nickname */
        public String nickname;
        /** avatar head portrait */
        public String avatar;
        /** signature */
        public String signature;
        /** region */
        public String region;
        /** level */
        public int level;
        /** remark */
        public String remark;
        /** last message contents */
        public String lastMessage;
        /** vipLevel */
        public int vipLevel;
        /** task status */
        public int taskStatus;
        /** task icon */
        public String taskIcon;
        /** join status */
        public int joinStatus;
        /**
         * Starts at 0 explicitly, the same as the Java default for an int field.
         */
        public int unreadCount = 0;

        /**
         * Badge string; stays null unless badge() is called.
         */
        public String badge;

        /**
         * Empty constructor; every value comes from the chained setters.
         */
        public Build() {

        }

        public Build nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Build region(String region) {
            this.region = region;
            return this;
        }

        /**
         * The row's primary key. build does not check it, and TableUtil.updateUser skips the
         * insert when it is empty.
         */
        public Build userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Build vipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
            return this;
        }


        public Build level(int level) {
            this.level = level;
            return this;
        }

        public Build badge(String badge) {
            this.badge = badge;
            return this;
        }

        public Build lastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
            return this;
        }

        public Build remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Build avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Records an unread count in the builder. TableUtil.updateUser replaces a row's unread
         * count with the stored value when a row already exists, and clearUserUnread sets it to 0.
         */
        public Build unreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
            return this;
        }

        public Build signature(String signature) {
            this.signature = signature;
            return this;
        }

        public Build taskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
            return this;
        }

        public Build taskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
            return this;
        }

        public Build joinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
            return this;
        }

        /**
         * Makes a fresh entity on each call, so one builder can produce several rows and later
         * setter calls leave built rows unchanged. Strings not set stay null and numbers stay 0.
         * Example: new Build().userId("u1").level(3).build() yields a row keyed u1 with level 3
         * and a null nickname.
         */
        public TableUser build() {
            TableUser tableUser = new TableUser();
            tableUser.userId = this.userId;
            tableUser.nickname = this.nickname;
            tableUser.avatar = this.avatar;
            tableUser.signature = this.signature;
            tableUser.region = this.region;
            tableUser.gender = this.unreadCount;
            tableUser.level = this.level;
            tableUser.remark = this.remark;
            tableUser.lastMessage = this.lastMessage;
            tableUser.vipLevel = this.vipLevel;
            tableUser.taskStatus = this.taskStatus;
            tableUser.taskIcon = this.taskIcon;
            tableUser.joinStatus = this.joinStatus;
            tableUser.badge = this.badge;
            return tableUser;
        }
    }
}
