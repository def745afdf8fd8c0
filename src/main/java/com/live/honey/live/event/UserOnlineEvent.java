/*
 * Event carrying only a seat number, given at construction and read with getSeatNo.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class UserOnlineEvent extends BaseEvent {

    private int seatNo;

    public int getSeatNo() {
        return seatNo;
    }

    public UserOnlineEvent(int seatNo) {
        this.seatNo = seatNo;
    }
}
