/*
 * Holds the API reply to starting a match: a status code, a wait value, tips, match mode, voice
 * chances and bean or reward texts. It also carries nested bean and prior-match data, a
 * last-chance flag and timing values. Every accessor reads or writes its field directly, except
 * isProiorMatch, which is computed from status. Int fields that are never set stay 0 and object
 * fields stay null.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class AudioMatchStartBean extends BaseApiBean {
    /**
     * Only isProiorMatch reads this value. Status 2 means a prior match, and any other value,
     * including the default 0, does not.
     */
    private int status;
    private int wait;
    private List<String> tips;

    private String matchMode;
    private int voiceChances;
    private String normalTag;
    private String beansText;
    /**
     * rewardBeans is text, while totalBeans below is an int, so the two cannot be compared without
     * parsing.
     */
    private String rewardBeans;
    private AudioMatchBeans beans;
    private PriorMatchBean priorMatch;
    /**
     * The getter reuses the field name isLastChance, but the setter is named setLastChance.
     */
    private boolean isLastChance;
    private String estimatedTime;

    private int showRoomTipTime;
    private int totalBeans;

    public AudioMatchBeans getBeans() {
        return beans;
    }

    public String getBeansText() {
        return beansText;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getMatchMode() {
        return matchMode;
    }

    public String getNormalTag() {
        return normalTag;
    }

    public PriorMatchBean getPriorMatch() {
        return priorMatch;
    }

    public String getRewardBeans() {
        return rewardBeans;
    }

    public int getShowRoomTipTime() {
        return showRoomTipTime;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTips() {
        return tips;
    }

    public int getTotalBeans() {
        return totalBeans;
    }

    public int getVoiceChances() {
        return voiceChances;
    }

    public int getWait() {
        return wait;
    }

    public boolean isLastChance() {
        return isLastChance;
    }

    /**
     * This value is not stored. It returns true only when status equals 2 and does not look at
     * priorMatch. For example, after setStatus(2) it returns true even if priorMatch is null, and
     * after setStatus(1) it returns false.
     */
    public boolean isProiorMatch() {
        return status == 2;
    }

    public void setBeans(AudioMatchBeans beans) {
        this.beans = beans;
    }

    public void setBeansText(String beansText) {
        this.beansText = beansText;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setLastChance(boolean lastChance) {
        isLastChance = lastChance;
    }

    public void setMatchMode(String matchMode) {
        this.matchMode = matchMode;
    }

    public void setNormalTag(String normalTag) {
        this.normalTag = normalTag;
    }

    public void setPriorMatch(PriorMatchBean priorMatch) {
        this.priorMatch = priorMatch;
    }

    public void setRewardBeans(String rewardBeans) {
        this.rewardBeans = rewardBeans;
    }

    public void setShowRoomTipTime(int showRoomTipTime) {
        this.showRoomTipTime = showRoomTipTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTotalBeans(int totalBeans) {
        this.totalBeans = totalBeans;
    }

    public void setVoiceChances(int voiceChances) {
        this.voiceChances = voiceChances;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }
}
