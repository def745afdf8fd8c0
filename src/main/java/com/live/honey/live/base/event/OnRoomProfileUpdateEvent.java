/*
 * An event with the same shape as the profile-init event, carrying a RoomProfileFullBean; only the
 * event type separates the two.
 */
package com.live.honey.live.base.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.RoomProfileFullBean;

public class OnRoomProfileUpdateEvent extends BaseEvent {

    private RoomProfileFullBean bean;

    /**
     * Private, so every instance carries the bean given to the public constructor.
     */
    private OnRoomProfileUpdateEvent() {
    }

    public RoomProfileFullBean getBean() {
        return bean;
    }

    public OnRoomProfileUpdateEvent(RoomProfileFullBean bean) {
        this.bean = bean;
    }
}
