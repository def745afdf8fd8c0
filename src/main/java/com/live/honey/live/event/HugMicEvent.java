/*
 * Event carrying only the seat number for a hug action.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class HugMicEvent extends BaseEvent {

    private int seatNo;

    public HugMicEvent(int seatNo) {
        this.seatNo = seatNo;
    }

    public int getSeatNo() {
        return seatNo;
    }
}
