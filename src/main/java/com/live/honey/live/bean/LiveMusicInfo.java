/*
 * Carries one local track between the room music player and the music table. toLiveMusicInfo
 * copies a TableMusic row into a new instance, and toTableMusic builds a row back through
 * TableMusic.Build. Both rename fields on the way: name to title, singer to artist, lyric to
 * lyricUrl and status to state. The remaining members are getters and setters.
 */
package com.live.honey.live.bean;

import com.live.honey.module.cloudim.table.TableMusic;

/**
 * A local track of the room music player. The scan fills it from MediaStore; the play list
 * keeps it in the music table (state 3 = added to the play list).
 */
public class LiveMusicInfo {
    private String id;
    private String title;
    private String artist;
    private String album;
    private String displayName;
    private String year;
    private String path;
    private String url;
    private String cover;
    private String lyricUrl;
    /**
     * displayName, year and lyricPath appear in neither conversion. toTableMusic does not store
     * them, and toLiveMusicInfo leaves them null.
     */
    private String lyricPath;
    private long duration;
    private long size;
    private int type;
    private int state;

    /**
     * Copies the twelve mapped fields as they are, with no null checks on the row's values. A null
     * row throws NullPointerException at its first read.
     */
    public static LiveMusicInfo toLiveMusicInfo(TableMusic music) {
        LiveMusicInfo info = new LiveMusicInfo();
        info.id = music.id;
        info.title = music.name;
        info.artist = music.singer;
        info.album = music.album;
        info.path = music.path;
        info.url = music.url;
        info.cover = music.cover;
        info.lyricUrl = music.lyric;
        info.duration = music.duration;
        info.size = music.size;
        info.type = music.type;
        info.state = music.status;
        return info;
    }

    public TableMusic toTableMusic() {
        // Sends the same twelve fields back. size is cast to int for the builder, so a size above
        // 2,147,483,647 bytes does not come back unchanged.
        return new TableMusic.Build()
                .id(id)
                .name(title)
                .singer(artist)
                .album(album)
                .path(path)
                .url(url)
                .cover(cover)
                .lyric(lyricUrl)
                .duration(duration)
                .size((int) size)
                .type(type)
                .status(state)
                .build();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public String getLyricPath() {
        return lyricPath;
    }

    public void setLyricPath(String lyricPath) {
        this.lyricPath = lyricPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * size has no getter here, so only toTableMusic reads it.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
