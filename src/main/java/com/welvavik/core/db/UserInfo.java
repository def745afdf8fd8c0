/*
 * Serializable record of one user's profile, mapped by the DBTable and DBColumn annotations onto a
 * table named UserInfo. hid is its primary TEXT column, and the counts and flags are INTEGER
 * columns. Each field has a plain getter and setter. The getIUser* methods form a second set of
 * names that just forward to those getters, so both names always return the same value. Alias,
 * like_count and video_count have no getIUser* form.
 */
package com.welvavik.core.db;

import java.io.Serializable;

@DBTable(tableName = "UserInfo")
public class UserInfo implements Serializable {
    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getConcat_video() {
        return concat_video;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFollow_protect() {
        return follow_protect;
    }

    public int getFollowing_count() {
        return following_count;
    }

    public String getHid() {
        return hid;
    }

    /**
     * Only getters exist under the getIUser names; writes always go through the underscore-named
     * setters.
     */
    public String getIUserAvatar() {
        return getAvatar();
    }

    /**
     * Reads is_block, so the blacking value and the block value are one stored field.
     */
    public int getIUserBlacking() {
        return getIs_block();
    }

    public String getIUserConcatVideo() {
        return getConcat_video();
    }

    public int getIUserFansCount() {
        return getFans_count();
    }

    /**
     * Returns following_count, the number of users followed, not the is_following flag that
     * getIUserFollowing returns.
     */
    public int getIUserFollowCount() {
        return getFollowing_count();
    }

    public int getIUserFollowProtect() {
        return getFollow_protect();
    }

    public int getIUserFollowing() {
        return getIs_following();
    }

    public String getIUserHid() {
        return getHid();
    }

    public String getIUserIntro() {
        return getIntro();
    }

    public String getIUserName() {
        return getName();
    }

    public String getIUserTrack() {
        return getTrack();
    }

    public String getIUserTrackButton() {
        return getTrack_button();
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_block() {
        return is_block;
    }

    public int getIs_following() {
        return is_following;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getName() {
        return name;
    }

    public String getTrack() {
        return track;
    }

    public String getTrack_button() {
        return track_button;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConcat_video(String concat_video) {
        this.concat_video = concat_video;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setFollow_protect(int follow_protect) {
        this.follow_protect = follow_protect;
    }

    public void setFollowing_count(int following_count) {
        this.following_count = following_count;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
    }

    public void setIs_following(int is_following) {
        this.is_following = is_following;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public void setTrack_button(String track_button) {
        this.track_button = track_button;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    /**
     * String columns stay null until their setter runs, so these getters and their getIUser* forms
     * can return null.
     */
    @DBColumn(type =  DBColumn.Type.TEXT)
    private String alias;
    @DBColumn(type =  DBColumn.Type.TEXT)
    private String avatar;
    @DBColumn(type =  DBColumn.Type.TEXT)
    private String concat_video;
    /**
     * Int columns default to 0 when never set, so an unset count reads as zero rather than as
     * missing.
     */
    @DBColumn(type =  DBColumn.Type.INTEGER)
    private int fans_count;
    @DBColumn(type =  DBColumn.Type.INTEGER)
    private int follow_protect;
    @DBColumn(type =  DBColumn.Type.INTEGER)
    private int following_count;
    /**
     * The only field marked primary, which makes hid the key column of the table.
     */
    @DBColumn(primary = true ,type =  DBColumn.Type.TEXT)
    private String hid;
    @DBColumn(type =  DBColumn.Type.TEXT)
    private String intro;
    @DBColumn(type =  DBColumn.Type.INTEGER)
    private int is_block;
    @DBColumn(type =  DBColumn.Type.INTEGER)
    private int is_following;
    @DBColumn(type =  DBColumn.Type.INTEGER)
    private int like_count;
    @DBColumn(type =  DBColumn.Type.TEXT)
    private String name;
    @DBColumn(type =  DBColumn.Type.TEXT)
    private String track;
    @DBColumn(type =  DBColumn.Type.TEXT)
    private String track_button;
    @DBColumn(type =  DBColumn.Type.INTEGER)
    private int video_count;
}
