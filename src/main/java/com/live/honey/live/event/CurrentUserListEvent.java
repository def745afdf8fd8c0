/*
 * Event carrying the current list of seat occupancy records.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.LinkDataBean;

import java.util.List;

public class CurrentUserListEvent extends BaseEvent {
    private List<LinkDataBean> linkDataBeanList;

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getLinkDataBeanList.
     */
    public CurrentUserListEvent(List<LinkDataBean> linkDataBeanList) {
        this.linkDataBeanList = linkDataBeanList;
    }

    public List<LinkDataBean> getLinkDataBeanList() {
        return linkDataBeanList;
    }
}
