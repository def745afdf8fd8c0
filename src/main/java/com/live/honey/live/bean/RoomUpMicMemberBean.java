/*
 * Holds a list of OnlineUserBean entries as a BaseApiBean, together with a total count, a server
 * time and a threshold. It has only plain getters and setters and no logic.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class RoomUpMicMemberBean extends BaseApiBean {

    /**
     * totalNum is held separately, and nothing in this class ties it to list.size().
     */
    private long totalNum;
    private long serverTime;
    private int threshold;
    private List<OnlineUserBean> list;

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public List<OnlineUserBean> getList() {
        return list;
    }

    public void setList(List<OnlineUserBean> list) {
        this.list = list;
    }
}
