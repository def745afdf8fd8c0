/*
 * Holds a room's display data as a BaseApiBean: theme, title, cover, online and member counts,
 * collect and membership flags, level, background, announcement and hourly rank. Equality and
 * hashing use only roomId. Two instances with different titles or counts but the same roomId
 * therefore count as the same room, and they land in the same slot of hash-based collections.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.Objects;

public class RoomInfoBean extends BaseApiBean {
    /**
     * heat is public and has no accessors, unlike the other fields, so callers read and write it
     * directly.
     */
    public RoomHeat heat;
    private String themeId;
    private String title;
    private String cover;
    private String roomId;
    /**
     * starLightUrl, roomCoverBorder and roomLevel have getters but no setters in this class.
     */
    private String starLightUrl;
    private int onlineNum;
    private boolean isMember;
    private String roomCoverBorder;
    private RoomLevel roomLevel;
    private String background;
    private String announce;
    private int memberNum;
    private boolean isCollect;
    private HourRankBean hourRank;

    public String getThemeId() {
        return themeId;

    }

    public String getTitle() {
        return title;

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;

    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRoomId() {
        return roomId;

    }
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getOnlineNum() {
        return onlineNum;

    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getMemberNum() {
        return memberNum;

    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public boolean isCollect() {
        return isCollect;

    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isMember() {
        return isMember;

    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public String getStarLightUrl() {
        return starLightUrl;

    }

    public String getRoomCoverBorder() {
        return roomCoverBorder;

    }

    public RoomLevel getRoomLevel() {
        return roomLevel;

    }

    public String getBackground() {
        return background;

    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getAnnounce() {
        return announce;

    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    public HourRankBean getHourRank() {
        return hourRank;

    }

    public void setHourRank(HourRankBean hourRank) {
        this.hourRank = hourRank;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * Matches only on roomId through Objects.equals, so two beans whose roomId is null are equal.
     * The getClass comparison means a subclass instance never equals a plain RoomInfoBean.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RoomInfoBean that = (RoomInfoBean) obj;
        return Objects.equals(roomId, that.roomId);
    }

    /**
     * Hashes only roomId to stay consistent with equals. Changing roomId after the bean is stored
     * in a HashSet or used as a HashMap key strands it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(roomId);
    }
}
