/*
 * Holds one ranking entry: identity and display strings, a long gem count, its position in the
 * rank, live and lock flags, an online count, a heat object, and the owning user with labels.
 * Every field is read through a getter. id is the only field with a setter, so the other values
 * are never changed through this class's own methods.
 */
package com.live.honey.bean;

import com.live.honey.live.bean.RoomHeat;

import java.util.List;

public class Rank {
    private String  id;
    private String  desc;
    private String  avatarBorder;
    private String  cover;
    private String  action;
    private String  title;
    /**
     * Gems are a long, so the total can go past the int range that rank and onlineCnt use.
     */
    private long    gems;
    private String  countryIcon;
    private String  bottomDesc;
    private int     rank;
    private boolean isLive;
    private int     onlineCnt;
    public RoomHeat heat;
    private User    master;
    private List<User.LabelsBean> labels;
    private String                roomCoverBorder;
    private boolean               isLock;

    public String getAction() {
        return action;
    }

    public String getAvatarBorder() {
        return avatarBorder;
    }

    public String getBottomDesc() {
        return bottomDesc;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public long getGems() {
        return gems;
    }

    public String getId() {
        return id;
    }

    public List<User.LabelsBean> getLabels() {
        return labels;
    }

    public int getOnlineCnt() {
        return onlineCnt;
    }

    public int getRank() {
        return rank;
    }

    public String getRoomCoverBorder() {
        return roomCoverBorder;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the master field; there is no separate user field.
     */
    public User getUser() {
        return master;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setId(String id) {
        this.id = id;
    }
}
