package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.BoxInfoBean;

/**
 * Holds the box result bean without copying it.
 */
public class ShowBoxResultEvent extends BaseEvent {
    private BoxInfoBean boxInfoBean;

    public ShowBoxResultEvent(BoxInfoBean boxInfoBean) {
        this.boxInfoBean = boxInfoBean;
    }

    public BoxInfoBean getBoxInfoBean() {
        return boxInfoBean;
    }
}
