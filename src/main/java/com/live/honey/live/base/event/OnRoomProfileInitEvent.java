/*
 * An event that wraps one RoomProfileFullBean; the reference is set once in the constructor and
 * has no setter.
 */
package com.live.honey.live.base.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.RoomProfileFullBean;

public class OnRoomProfileInitEvent extends BaseEvent {

    private RoomProfileFullBean bean;

    /**
     * Private, so the event cannot be built without a bean argument.
     */
    private OnRoomProfileInitEvent() {
    }

    public RoomProfileFullBean getBean() {
        return bean;
    }

    public OnRoomProfileInitEvent(RoomProfileFullBean bean) {
        this.bean = bean;
    }
}
