/*
 * Holds the API reply for one match session: both users, report and rule URLs, room, channel and
 * show ids, room mode, bean event data, delay configs, a super-like flag and button tips. The
 * relationship is stored as text but read as an int through getRelationship. updateRelationShip
 * rewrites that text in place.
 */
package com.live.honey.bean;

import com.live.honey.live.bean.DelayConfigBean;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.ArrayList;
import java.util.List;

public class MatchInfoBean extends BaseApiBean {

    private ArrayList<String> tips;
    private User user;
    private User self;
    private String reportUrl;
    private String rulePageUrl;
    /**
     * Stored as text and parsed on every getRelationship call, so the value must be numeric text.
     */
    private String relationship;
    private String roomId;
    private String channelId;
    private String mShowId;
    private int roomMode;
    private AudioMatchBeansBean beans;
    private List<DelayConfigBean> delayConfig;
    private boolean canSuperLike;
    private ButtonTips buttonTips;

    public AudioMatchBeansBean getBeans() {
        return beans;
    }

    public ButtonTips getButtonTips() {
        return buttonTips;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<DelayConfigBean> getDelayConfig() {
        return delayConfig;
    }

    /**
     * Parses the text and unboxes it, so "2" gives 2. A null or non-numeric value throws
     * NumberFormatException.
     */
    public int getRelationship() {
        return Integer.valueOf(relationship);
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomMode() {
        return roomMode;
    }

    public String getRulePageUrl() {
        return rulePageUrl;
    }

    public User getSelf() {
        return self;
    }

    public ArrayList<String> getTips() {
        return tips;
    }

    public User getUser() {
        return user;
    }

    public String getmShowId() {
        return mShowId;
    }

    public boolean isCanSuperLike() {
        return canSuperLike;
    }

    public void setBeans(AudioMatchBeansBean beans) {
        this.beans = beans;
    }

    public void setCanSuperLike(boolean canSuperLike) {
        this.canSuperLike = canSuperLike;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDelayConfig(List<DelayConfigBean> delayConfig) {
        this.delayConfig = delayConfig;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }

    public void setRulePageUrl(String rulePageUrl) {
        this.rulePageUrl = rulePageUrl;
    }

    public void setSelf(User self) {
        this.self = self;
    }

    public void setTips(ArrayList<String> tips) {
        this.tips = tips;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setmShowId(String mShowId) {
        this.mShowId = mShowId;
    }

    /**
     * Steps the value as follows: 2 becomes "3", 1 stays 1, and any other number, such as 0 or 3,
     * becomes "1". It may parse the text twice. Non-numeric text throws before anything is
     * changed.
     */
    public void updateRelationShip() {
        if (getRelationship() == 2) {
            relationship = "3";
        } else if (getRelationship() != 1) {
            relationship = "1";
        }
    }

    /**
     * This is a non-static inner class with only a getter, so gift comes only from
     * deserialisation.
     */
    public class ButtonTips {
        private String gift;

        public String getGift() {
            return gift;
        }
    }
}
