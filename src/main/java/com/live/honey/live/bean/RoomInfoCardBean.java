/*
 * Carries the data for a room card as a BaseApiBean: title, display id, owner, cover,
 * announcement, thumb and collect counts, country, collect flag, level image url and level number,
 * member info and two task-visibility flags. It has no logic. country, announce, member, members,
 * the two show flags and roomLevel have getters but no setters here, so this class can read them
 * but not change them.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.CountryListBean;
import com.live.honey.bean.User;
import com.welvavik.core.api.base.BaseApiBean;

public class RoomInfoCardBean extends BaseApiBean {
    private String title;
    private String displayRoomId;
    private User master;
    private String cover;
    private String announce;
    /**
     * roomThumbs and collectNum are long, so counts beyond the int range are held without
     * overflow.
     */
    private long roomThumbs;
    private long collectNum;
    private CountryListBean country;
    private boolean isCollect;
    private String roomLevelUrl;
    /**
     * member (RoomMember) and members (MemberBean) are separate fields of different types. They
     * are read through getMember and getMembers respectively.
     */
    private RoomMember member;
    private boolean showDailyTask;
    private boolean showGrowingTask;
    /**
     * roomLevel is a plain int, while roomLevelUrl is a separate string; nothing in this class
     * keeps the two in step.
     */
    private int roomLevel;
    private MemberBean members;


    public CountryListBean getCountry() {
        return country;
    }

    public String getCover() {
        return cover;
    }


    public boolean isCollect() {
        return isCollect;
    }

    public void setCollectNum(long collectNum) {
        this.collectNum = collectNum;
    }

    public void setRoomLevelUrl(String roomLevelUrl) {
        this.roomLevelUrl = roomLevelUrl;
    }

    public void setRoomThumbs(long roomThumbs) {
        this.roomThumbs = roomThumbs;
    }

    public String getDisplayRoomId() {
        return displayRoomId;
    }

    public void setDisplayRoomId(String displayRoomId) {
        this.displayRoomId = displayRoomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getTitle() {
        return title;
    }

    public String getRoomLevelUrl() {
        return roomLevelUrl;
    }

    public long getRoomThumbs() {
        return roomThumbs;
    }

    public long getCollectNum() {
        return collectNum;
    }

    public User getMaster() {
        return master;
    }

    public void setMaster(User master) {
        this.master = master;
    }

    public String getAnnounce() {
        return announce;
    }

    public RoomMember getMember() {
        return member;
    }

    public boolean isShowDailyTask() {
        return showDailyTask;
    }

    public boolean isShowGrowingTask() {
        return showGrowingTask;
    }

    public MemberBean getMembers() {
        return members;
    }

    public int getRoomLevel() {
        return roomLevel;
    }
}
