/*
 * Event that puts the user with the given remote id onto a seat number.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class HugUpMicEvent extends BaseEvent {

    private String remoteId;

    private int seatNo;

    /**
     * The seat number comes first, then the remote id.
     */
    public HugUpMicEvent(int seatNo, String remoteId) {
        this.remoteId = remoteId;
        this.seatNo = seatNo;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getSeatNo() {
        return seatNo;
    }
}
