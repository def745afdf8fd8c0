/*
 * Represents one online user with an id, avatar, border, sex, gender and a weight, filled from a
 * Live.OnlineNumMessage.UserData by buildOnlineUserBean or through setters. Sorting uses weight in
 * descending order, while equality and hashing use only uid. When the uids match, equals
 * overwrites this object's weight, avatar, border and sex with the other object's values. Any
 * lookup that calls equals therefore changes the object it is called on.
 */
package com.live.honey.live.bean;

import android.text.TextUtils;

import com.live.honey.live.proto.Live;

import java.util.Objects;

public class OnlineUserBean implements Comparable<OnlineUserBean> {

    private String uid;
    private String avatar;
    private String avatarBorder;
    private String sex;
    private String gender;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    private int weight;

    /**
     * Copies avatar, border, sex, uid and weight from the message. Gender is not part of this copy
     * and keeps whatever setGender stored.
     */
    public void buildOnlineUserBean(Live.OnlineNumMessage.UserData userData) {
        setAvatar(userData.getAvatar());
        setAvatarBorder(userData.getAvatarBorder());
        setSex(userData.getSex());
        setUid(userData.getUid());
        setWeight(userData.getWeight());
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarBorder() {
        return avatarBorder;
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public int getWeight() {
        return weight;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarBorder(String avatarBorder) {
        this.avatarBorder = avatarBorder;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }


    /**
     * Higher weight sorts first: comparing weights 5 and 3 returns -1 for the 5, so a sort puts it
     * ahead. Equal weights return 0 even when the uids differ.
     */
    @Override
    public int compareTo(OnlineUserBean o) {
        if (this.weight > o.getWeight()) {
            return -1;
        }
        if (this.weight == o.getWeight()) {
            return 0;
        }

        return 1;
    }

    @Override
    public String toString() {
        return "OnlineUserBean{" +
                "uid='" + uid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", avatarBorder='" + avatarBorder + '\'' +
                ", sex='" + sex + '\'' +
                ", weight=" + weight +
                '}';
    }

    // 判断对象是否相同，相同时同步对方的权重、头像、头像框和性别
    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals treats two null uids as equal, so two beans with no uid count as the
        // same and the field copy below runs between them.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        OnlineUserBean member = (OnlineUserBean) obj;
        if (TextUtils.equals(this.uid,member.uid)){
            this.weight = member.weight;
            this.avatar = member.avatar;
            this.avatarBorder = member.avatarBorder;
            this.sex = member.sex;
            return true;
        }


        return false;
    }


    @Override
    public int hashCode() {
        // Hashing on uid alone keeps hashCode consistent with equals.
        return Objects.hash(uid);
    }
}
