/*
 * API response bean with three int counts: collectNum, joinedNum and recentNum. Each count has a
 * getter and a setter and stays 0 until it is set.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class CollectRoomInfo extends BaseApiBean {


    private int collectNum;
    private int joinedNum;
    private int recentNum;

    public int getCollectNum() {
        return collectNum;
    }

    public int getJoinedNum() {
        return joinedNum;
    }

    public int getRecentNum() {
        return recentNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setJoinedNum(int joinedNum) {
        this.joinedNum = joinedNum;
    }

    public void setRecentNum(int recentNum) {
        this.recentNum = recentNum;
    }
}
