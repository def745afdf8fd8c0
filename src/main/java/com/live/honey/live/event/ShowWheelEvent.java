/*
 * Event that wraps a WheelDataBean. The bean is passed in at construction and read back through
 * getTurnTableBean.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.WheelDataBean;

public class ShowWheelEvent extends BaseEvent {

    private WheelDataBean turnTableBean;

    public WheelDataBean getTurnTableBean() {
        return turnTableBean;
    }

    public ShowWheelEvent(WheelDataBean turnTableBean) {
        this.turnTableBean = turnTableBean;
    }
}
