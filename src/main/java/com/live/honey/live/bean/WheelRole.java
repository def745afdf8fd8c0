/*
 * Describes one participant in a wheel round by uid, nickname, avatar and color strings, plus an
 * avatar Bitmap supplied later. equals and hashCode use uid alone, so two roles with the same uid
 * and different details count as the same participant in lists, maps and sets.
 */
package com.live.honey.live.bean;

import android.graphics.Bitmap;

import java.util.Objects;

public class WheelRole {
    private String uid;
    private String nickname;
    private String avatar;
    private String color;
    /**
     * Not set by the constructor; it stays null until setAvatarBmp is called.
     */
    private Bitmap avatarBmp;

    public WheelRole(String uid, String nickname, String avatar, String color) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.color = color;
    }

    /**
     * Two roles are equal when their uids match, whatever their nickname, avatar, color or bitmap,
     * so a participant re-sent with new details still matches the existing one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        WheelRole role = (WheelRole) obj;
        return uid.equals(role.uid);
    }

    public String getAvatar() {
        return avatar;
    }

    public Bitmap getAvatarBmp() {
        return avatarBmp;
    }

    public String getColor() {
        return color;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Hashes only uid, keeping hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }

    public void setAvatarBmp(Bitmap avatarBmp) {
        this.avatarBmp = avatarBmp;
    }

    /**
     * Changing uid also changes equality and hash, so a role must not be re-keyed while it is
     * stored in a hash-based collection.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "WheelRole{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", color='" + color + '\'' +
                ", avatarBmp=" + avatarBmp +
                '}';
    }
}
