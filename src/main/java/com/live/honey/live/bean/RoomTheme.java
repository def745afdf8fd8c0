/*
 * Describes a selectable room theme: id, lock flag, image, title, tip, cover review status and
 * type. isFamilyTag and inReview turn the type and status codes into booleans. Equality and
 * hashing use only the id, and toString shows the id and title.
 */
package com.live.honey.live.bean;

import java.util.Objects;

public class RoomTheme {

    /**
     * 封面状态
     */
    public static final int COVER_STATUS_IN_REVIEW = 1;
    /**
     * New themes default to COVER_STATUS_NOT_IN_REVIEW, so inReview stays false until
     * setCoverStatus(1) is called.
     */
    public static final int COVER_STATUS_NOT_IN_REVIEW = 2;

    /**
     * 类型
     */
    public static final int TYPE_FAMILY = 2;
    /**
     * New themes default to TYPE_NORMAL. setType accepts any int, and only TYPE_FAMILY (2) makes
     * isFamilyTag true.
     */
    public static final int TYPE_NORMAL = 1;


    private int id;
    private boolean lock;
    private String imageUrl;
    private String title;
    private String tip;
    private int coverStatus = COVER_STATUS_NOT_IN_REVIEW;
    private int type = TYPE_NORMAL;

    public RoomTheme(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCoverStatus(int status) {
        coverStatus = status;
    }

    public int getCoverStatus() {
        return coverStatus;
    }

    public boolean isFamilyTag() {
        return this.type == TYPE_FAMILY;
    }

    public boolean inReview() {
        return coverStatus == COVER_STATUS_IN_REVIEW;
    }

    /**
     * Two themes are equal when they share an id; title, lock and status are ignored. Lists and
     * sets therefore treat a theme with an updated title as the same entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        RoomTheme roomTheme = (RoomTheme) obj;
        return this.id == roomTheme.id;
    }

    /**
     * Hashes only the id, matching equals. Calling setId on a theme already in a hash set leaves
     * it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id);
    }

    @Override
    public String toString() {
        return "RoomTheme{" + "id=" + id + ", title='" + title + '\'' + '}';
    }

}
