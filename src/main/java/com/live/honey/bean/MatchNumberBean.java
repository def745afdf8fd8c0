/*
 * Carries match-screen data from an API response: two URL strings, a waiting time, an online
 * count, entrance flags, voice fields and two nested entrance types. Each private field is read
 * through a getter, and every field except graphicEntrance also has a setter. isShowNew is the
 * only accessor that computes a value instead of returning a field. The nested FirstRechargeBean
 * exposes public fields, while GraphicEntrance offers only getters.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class MatchNumberBean extends BaseApiBean {
    private String testingUrl;
    private String soultestUrl;

    private int joinWaitingTime;
    /**
     * Declared long rather than int, so counts above Integer.MAX_VALUE are held without overflow.
     */
    private long onlineCount;

    private boolean isShowLiveEntrance;
    private boolean isShowVoiceHistoryEntrance;

    private int voiceChances;
    private int newMatchCount;
    private List<String> voiceAvatarList;
    private String voiceLabel;
    /**
     * Read and written only through getFirstRechargeBean and setFirstRechargeBean, whose names
     * differ from the field's.
     */
    private List<FirstRechargeBean> entrance;
    /**
     * This class offers no setter for graphicEntrance, only getGraphicEntrance.
     */
    private GraphicEntrance graphicEntrance;

    public List<FirstRechargeBean> getFirstRechargeBean() {
        return entrance;
    }

    public GraphicEntrance getGraphicEntrance() {
        return graphicEntrance;
    }

    public int getJoinWaitingTime() {
        return joinWaitingTime;
    }

    public int getNewMatchCount() {
        return newMatchCount;
    }

    public long getOnlineCount() {
        return onlineCount;
    }

    public String getSoultestUrl() {
        return soultestUrl;
    }

    public String getTestingUrl() {
        return testingUrl;
    }

    public List<String> getVoiceAvatarList() {
        return voiceAvatarList;
    }

    public int getVoiceChances() {
        return voiceChances;
    }

    public String getVoiceLabel() {
        return voiceLabel;
    }

    public boolean isShowLiveEntrance() {
        return isShowLiveEntrance;
    }

    /**
     * Derived from newMatchCount rather than stored: a count of 3 gives true, while 0 or any
     * negative count gives false.
     */
    public boolean isShowNew() {
        return newMatchCount > 0;
    }

    public boolean isShowVoiceHistoryEntrance() {
        return isShowVoiceHistoryEntrance;
    }

    public void setFirstRechargeBean(List<FirstRechargeBean> entrance) {
        this.entrance = entrance;
    }

    public void setJoinWaitingTime(int joinWaitingTime) {
        this.joinWaitingTime = joinWaitingTime;
    }

    public void setNewMatchCount(int newMatchCount) {
        this.newMatchCount = newMatchCount;
    }

    public void setOnlineCount(long onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setShowLiveEntrance(boolean showLiveEntrance) {
        isShowLiveEntrance = showLiveEntrance;
    }

    public void setShowVoiceHistoryEntrance(boolean showVoiceHistoryEntrance) {
        isShowVoiceHistoryEntrance = showVoiceHistoryEntrance;
    }

    public void setSoultestUrl(String soultestUrl) {
        this.soultestUrl = soultestUrl;
    }

    public void setTestingUrl(String testingUrl) {
        this.testingUrl = testingUrl;
    }

    public void setVoiceAvatarList(List<String> voiceAvatarList) {
        this.voiceAvatarList = voiceAvatarList;
    }

    public void setVoiceChances(int voiceChances) {
        this.voiceChances = voiceChances;
    }

    public void setVoiceLabel(String voiceLabel) {
        this.voiceLabel = voiceLabel;
    }


    /**
     * Plain holder with public, unvalidated fields and no accessors; any of the three may be null.
     */
    public static class FirstRechargeBean{
        public String icon;
        public String title;
        public String action;
    }

    /**
     * Its private fields have getters but no setters or constructor arguments, so code outside
     * this class cannot assign them.
     */
    public static class GraphicEntrance{
        private String icon;
        private String title;
        private String action;

        public String getAction() {
            return action;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
