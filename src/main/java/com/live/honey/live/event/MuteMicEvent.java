/*
 * Event that mutes a mic, identified by either a remote id or a seat number.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class MuteMicEvent extends BaseEvent {

    /**
     * Each constructor sets only one identifier, so the other stays at its default ("" or -1) for
     * receivers to test.
     */
    private String remoteId = "";
    private int seatNo = -1;

    public MuteMicEvent(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public MuteMicEvent(int seatNo) {
        this.seatNo = seatNo;
    }
}
