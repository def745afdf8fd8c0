/*
 * Event naming a mic target either by seat index or by remote id. Each constructor sets only one
 * of them.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class UnLockMicEvent extends BaseEvent {

    /**
     * The defaults of an empty string and -1 remain in whichever field the chosen constructor did
     * not set.
     */
    private String remoteId = "";
    private int seatNo = -1;

    public int getSeatNo() {
        return seatNo;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public UnLockMicEvent(int micIndex) {
        this.seatNo = micIndex;
    }

    public UnLockMicEvent(String remoteId) {
        this.remoteId = remoteId;
    }
}
