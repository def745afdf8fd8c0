/*
 * An event that carries a list of LinkDataBean entries, which is set once in the public
 * constructor and can only be read afterwards.
 */
package com.live.honey.live.base.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.LinkDataBean;

import java.util.List;

public class OnLinkDataEvent extends BaseEvent {

    private List<LinkDataBean> list;

    /**
     * Private, so the only way to build the event is to hand it a list, though that list may still
     * be null.
     */
    private OnLinkDataEvent() {
    }

    public List<LinkDataBean> getList() {
        return list;
    }

    public OnLinkDataEvent(List<LinkDataBean> list) {
        this.list = list;
    }
}
