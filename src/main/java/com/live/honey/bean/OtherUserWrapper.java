/*
 * Holds another user's profile data from an API response: the User, relation counts, background
 * wall, labels, live-room state and display flags. Some fields are private with getter and setter
 * pairs; others are public and are read or written directly. Two setters write relationShip:
 * setRelationShip and the int overload of setRelation. setRelation(PersonalInfo.Relation) writes
 * the separate relation object instead. toString reports only relationShip, matching and
 * feedCount.
 */
package com.live.honey.bean;

import com.live.honey.bean.match.LiveRoom;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.ArrayList;
import java.util.List;

public class OtherUserWrapper extends BaseApiBean {

    /**
     * Has no access modifier, so classes in com.live.honey.bean can read it directly as well as
     * through getUser.
     */
    User user;

    private int relationShip;
    private int feedCount;
    public MomentWall momentWall;
    private String matching;
    /**
     * Unlike PersonalInfo.backgroundWall, this field starts null, so callers of getBackgroundWall
     * must handle null.
     */
    private List<PersonalInfo.Background> backgroundWall;
    public int defaultIndex;
    private String soulCardUrl;
    public LiveRoom live;
    private String currentRoomId;
    private EntranceEffect effect;
    public int showRoom;
    private int chatStatus;
    private boolean roomIsLock;

    private String liveEntranceAction;
    private boolean isShowLiveEntrance;

    private PersonalInfo.Relation relation;
    public OtherProfileButtonData relationButton;


    public String countryIcon;
    private String nobility;
    private ArrayList<User.LabelsBean> labels;
    private ArrayList<User.LabelsBean> rankLabels;

    public UserDisplayCountry displayCountry;
    public String distance;

    public boolean isOnline;
    public boolean isWealth;
    public boolean isMatch;
    public boolean isQuietlyFollow;

    public boolean isSpecialFollow;
    public boolean isRemoteLike = false;

    public boolean isLiving = false;

    /**
     * Starts as an empty list, but because the field is public any caller can replace it with null
     * or another list.
     */
    public ArrayList<Tag> tagList = new ArrayList<>();

    public List<PersonalInfo.Background> getBackgroundWall() {
        return backgroundWall;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public String getCurrentRoomId() {
        return currentRoomId;
    }

    public EntranceEffect getEffect() {
        return effect;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public ArrayList<User.LabelsBean> getLabels() {
        return labels;
    }

    public String getLiveEntranceAction() {
        return liveEntranceAction;
    }

    public String getMatching() {
        return matching;
    }

    public String getNobility() {
        return nobility;
    }

    public ArrayList<User.LabelsBean> getRankLabels() {
        return rankLabels;
    }

    public PersonalInfo.Relation getRelation() {
        return relation;
    }

    public int getRelationShip() {
        return relationShip;
    }

    public String getSoulCardUrl() {
        return soulCardUrl;
    }

    public User getUser() {
        return user;
    }

    public boolean isRoomIsLock() {
        return roomIsLock;
    }

    public boolean isShowLiveEntrance() {
        return isShowLiveEntrance;
    }


    public void setBackgroundWall(List<PersonalInfo.Background> backgroundWall) {
        this.backgroundWall = backgroundWall;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setCurrentRoomId(String currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public void setEffect(EntranceEffect effect) {
        this.effect = effect;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public void setLabels(ArrayList<User.LabelsBean> labels) {
        this.labels = labels;
    }

    public void setLiveEntranceAction(String liveEntranceAction) {
        this.liveEntranceAction = liveEntranceAction;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public void setNobility(String nobility) {
        this.nobility = nobility;
    }

    public void setRelation(PersonalInfo.Relation relation) {
        this.relation = relation;
    }

    public void setRelationShip(int relationShip) {
        this.relationShip = relationShip;
    }

    public void setRoomIsLock(boolean roomIsLock) {
        this.roomIsLock = roomIsLock;
    }

    public void setShowLiveEntrance(boolean showLiveEntrance) {
        isShowLiveEntrance = showLiveEntrance;
    }

    public void setSoulCardUrl(String soulCardUrl) {
        this.soulCardUrl = soulCardUrl;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Covers only three fields, so two wrappers holding different users can print the same text.
     */
    @Override
    public String toString() {
        return "OtherUser{" +
                "relationship=" + relationShip +
                ", matching=" + matching +
                ", feedCount=" + feedCount +
                '}';
    }

    /**
     * This int overload writes relationShip, the same field as setRelationShip, and leaves the
     * Relation object from setRelation(PersonalInfo.Relation) unchanged. For example,
     * setRelation(2) makes getRelationShip return 2, while getRelation keeps its old value.
     */
    public void setRelation(int relation) {
        this.relationShip = relation;
    }

}
