/*
 * Event carrying treasure box result data. Unlike the events that extend BaseEvent, it extends
 * BaseCmpEvent.
 */
package com.live.honey.live.event;

import com.welvavik.core.common.component.evet.BaseCmpEvent;
import com.live.honey.live.bean.BoxInfoBean;

public class ShowBoxResultEvent extends BaseCmpEvent {
    private BoxInfoBean boxInfoBean;

    public ShowBoxResultEvent(BoxInfoBean boxInfoBean) {
        this.boxInfoBean = boxInfoBean;
    }

    public BoxInfoBean getBoxInfoBean() {
        return boxInfoBean;
    }
}
