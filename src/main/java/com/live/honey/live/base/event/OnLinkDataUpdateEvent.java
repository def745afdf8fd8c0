/*
 * Component event that carries a link data list, set only through the public constructor because
 * the no-argument constructor is private.
 */
package com.live.honey.live.base.event;

import com.live.honey.live.bean.LinkDataListBean;
import com.welvavik.core.common.component.evet.BaseCmpEvent;

public class OnLinkDataUpdateEvent extends BaseCmpEvent {
    private LinkDataListBean linkData;

    private OnLinkDataUpdateEvent() {

    }

    public LinkDataListBean getLinkData() {
        return linkData;
    }

    public OnLinkDataUpdateEvent(LinkDataListBean bean) {
        this.linkData = bean;
    }
}
