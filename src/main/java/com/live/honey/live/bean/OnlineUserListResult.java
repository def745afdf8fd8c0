/*
 * Holds a list of online users together with an onlineNum count, which is stored separately and
 * not derived from the list size.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.OnlineUser;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class OnlineUserListResult extends BaseApiBean {
    List<OnlineUser> list;

    int onlineNum;

    public List<OnlineUser> getList() {
        return list;
    }

    public int getOnlineNum() {
        return onlineNum;
    }


    public void setList(List<OnlineUser> list) {
        this.list = list;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }
}
