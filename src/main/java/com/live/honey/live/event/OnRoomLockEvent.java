/*
 * Event carrying the full room profile when the room lock state changes.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.RoomProfileFullBean;

public class OnRoomLockEvent extends BaseEvent {
    private RoomProfileFullBean bean;

    public OnRoomLockEvent(RoomProfileFullBean bean) {
        this.bean = bean;
    }

    public RoomProfileFullBean getBean() {
        return bean;
    }
}
