/*
 * Event that locks a mic, identified by either a seat number or a remote id.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class LockMicEvent extends BaseEvent {

    /**
     * Each constructor sets only one identifier, so the other stays at its default ("" or -1) for
     * receivers to test.
     */
    private String remoteId = "";
    private int seatNo = -1;

    public LockMicEvent(int seatNo) {
        this.seatNo = seatNo;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public LockMicEvent(String remoteId) {
        this.remoteId = remoteId;
    }
}
