/*
 * Room entity for one chat emotion keyed by id, plus a Build helper that collects values through
 * chained setters and copies them into a new entity. Each setter stores its argument and returns
 * the same builder, so calls can be chained in any order. build reads the fields as they stand at
 * that moment.
 */
package com.live.honey.module.cloudim.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TableChatEmotion {

    @ColumnInfo
    @PrimaryKey
    @NonNull
    public String id;
    /**
     * Stored as a long; left at 0 when the builder never sets it.
     */
    @ColumnInfo
    public long time;
    /**
     * 聊天场景
     */
    @ColumnInfo
    public String scene;
    /**
     * 该信息的名字
     */
    @ColumnInfo
    public String name;
    /**
     * 所展示的图片
     */
    @ColumnInfo
    public String icon;

    /**
     * 展示的内容
     */
    @ColumnInfo
    public String body;

    @ColumnInfo
    public String type;

    @ColumnInfo
    public int showTime;

    @ColumnInfo
    public int resultShowTime;

    @ColumnInfo
    public String tagUrl;

    @ColumnInfo
    public String authKey;

    /**
     * Nothing is checked: fields never set stay null or 0 in the built entity. emotionId becomes
     * the id primary key, which is non-null, so it must be set before the row is stored.
     */
    public static class Build {
        public String emotionId;
        public long time;
        public String scene;
        public String name;
        public String icon;
        public String body;
        public String type;
        public int showTime;
        public int resultShowTime;
        public String tagUrl;
        public String authKey;

        public Build setTime(long time) {
            this.time = time;
            return this;
        }

        public Build setAuthKey(String authKey) {
            this.authKey = authKey;
            return this;
        }

        public Build setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
            return this;
        }

        public Build setShowTime(int showTime) {
            this.showTime = showTime;
            return this;
        }

        public Build setResultShowTime(int resultShowTime) {
            this.resultShowTime = resultShowTime;
            return this;
        }

        public Build setType(String type) {
            this.type = type;
            return this;
        }

        public Build setBody(String body) {
            this.body = body;
            return this;
        }

        public Build setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Build setName(String name) {
            this.name = name;
            return this;
        }

        public Build setScene(String scene) {
            this.scene = scene;
            return this;
        }

        /**
         * Feeds the entity's id column, not a field named emotionId.
         */
        public Build setEmotionId(String emotionId) {
            this.emotionId = emotionId;
            return this;
        }

        /**
         * Each call makes a fresh entity, so one builder can produce several rows, each a copy of
         * the builder's state at call time.
         */
        public TableChatEmotion build() {
            TableChatEmotion out = new TableChatEmotion();

            out.id = emotionId;
            out.time = time;
            out.scene = scene;
            out.name = name;
            out.icon = icon;
            out.body = body;
            out.type = type;
            out.showTime = showTime;
            out.resultShowTime = resultShowTime;
            out.tagUrl = tagUrl;
            out.authKey = authKey;
            return out;
        }
    }
}
