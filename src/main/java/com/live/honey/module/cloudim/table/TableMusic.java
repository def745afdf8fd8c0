/*
 * Room entity holding one music row per id, plus a fluent builder that fills a plain holder and
 * copies it into a new entity. Every column is a public field, so rows can also be built or edited
 * by direct assignment, as the music helper does with the cover after conversion.
 */
package com.live.honey.module.cloudim.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * liveMusic model (music list for live)
 */

@Entity
public class TableMusic {

    /**
     * Primary key, so a second insert with the same id is settled by the DAO's conflict rule. It
     * must not be null by the time the row reaches Room, though neither this field nor the builder
     * checks it.
     */
    @PrimaryKey
    @ColumnInfo
    @NonNull
    public String id;

    @ColumnInfo
    public String album;

    @ColumnInfo
    public long duration;

    @ColumnInfo
    public int type;

    @ColumnInfo
    public String singer;

    @ColumnInfo
    public String cover;

    @ColumnInfo
    public String url;

    @ColumnInfo
    public String path;

    @ColumnInfo
    public String lyric;

    @ColumnInfo
    public String genre;

    @ColumnInfo
    public String tag;

    @ColumnInfo
    public int size;

    @ColumnInfo
    public String name;

    @ColumnInfo
    public int status;

    @ColumnInfo
    public String singerId;


    /**
     * Mutable builder whose setters each store one value and return the same builder, so calls
     * chain. Fields left unset stay at Java defaults, null for strings and 0 for numbers, and
     * carry into the entity as such.
     */
    public static class Build {

        public String id;
        public String album;
        public long duration;
        public int type;
        public String singer;
        public String cover;
        public String url;
        public String path;
        public String lyric;
        public String genre;
        public String tag;
        public int size;
        public String name;
        public int status;
        public String singerId;


        /**
         * Nothing here enforces a non-null id, so a builder used without this call yields an
         * entity whose primary key is null.
         */
        public Build id(String id) {
            this.id = id;
            return this;
        }

        public Build album(String album) {
            this.album = album;
            return this;
        }

        public Build duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Build type(int type) {
            this.type = type;
            return this;
        }

        public Build singer(String singer) {
            this.singer = singer;
            return this;
        }

        public Build cover(String cover) {
            this.cover = cover;
            return this;
        }

        public Build url(String url) {
            this.url = url;
            return this;
        }

        public Build path(String path) {
            this.path = path;
            return this;
        }

        public Build lyric(String lyric) {
            this.lyric = lyric;
            return this;
        }

        public Build genre(String genre) {
            this.genre = genre;
            return this;
        }

        public Build tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Build size(int size) {
            this.size = size;
            return this;
        }

        public Build name(String name) {
            this.name = name;
            return this;
        }

        public Build status(int status) {
            this.status = status;
            return this;
        }

        public Build singerId(String singerId) {
            this.singerId = singerId;
            return this;
        }

        /**
         * Creates a fresh entity on each call and copies all fifteen values, so one builder can
         * produce several independent rows, and later setter calls leave rows already built
         * unchanged. Example: id("a").duration(1000).build() gives a row with id a, duration 1000,
         * type 0 and every string other than id null.
         */
        public TableMusic build() {
            TableMusic tableMusic = new TableMusic();
            tableMusic.status = this.status;
            tableMusic.size = this.size;
            tableMusic.duration = this.duration;
            tableMusic.type = this.type;
            tableMusic.url = this.url;
            tableMusic.album = this.album;
            tableMusic.singer = this.singer;
            tableMusic.lyric = this.lyric;
            tableMusic.name = this.name;
            tableMusic.id = this.id;
            tableMusic.cover = this.cover;
            tableMusic.tag = this.tag;
            tableMusic.genre = this.genre;
            tableMusic.singerId = this.singerId;
            tableMusic.path = this.path;
            return tableMusic;
        }
    }
}
