/*
 * Carries match data as a component event: channel, remote and show ids, a tips string and a list
 * of item entries. Each item has a bean count, a second value and a src string. The class extends
 * BaseCmpEvent, so it can be passed where that event type is expected.
 */
package com.live.honey.bean;

import com.welvavik.core.common.component.evet.BaseCmpEvent;

import java.util.List;

public class AudioMatchBeansBean extends BaseCmpEvent {
    private String channelId;
    private String remoteId;
    private String showId;
    private String tips;
    private List<AudioMatchBeansItemBean> list;

    public String getChannelId() {
        return channelId;
    }

    public List<AudioMatchBeansItemBean> getList() {
        return list;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getShowId() {
        return showId;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Returns this, so the ids can be set in one chain, as in
     * setChannelId(a).setRemoteId(b).setShowId(c). setList and setTips return void, so they must
     * be called as separate statements.
     */
    public AudioMatchBeansBean setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public void setList(List<AudioMatchBeansItemBean> list) {
        this.list = list;
    }

    public AudioMatchBeansBean setRemoteId(String remoteId) {
        this.remoteId = remoteId;
        return this;
    }

    public AudioMatchBeansBean setShowId(String showId) {
        this.showId = showId;
        return this;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * This is a non-static inner class, so each item holds an implicit reference to an enclosing
     * AudioMatchAudioMatchBeansBean. Creating one in code needs an outer instance, as in outer.new
     * AudioMatchBeansItemBean().
     */
    public class AudioMatchBeansItemBean {
        private int beanNum;
        private int second;
        private String src;

        public int getBeanNum() {
            return beanNum;
        }

        public int getSecond() {
            return second;
        }

        public String getSrc() {
            return src;
        }

        public void setBeanNum(int beanNum) {
            this.beanNum = beanNum;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
