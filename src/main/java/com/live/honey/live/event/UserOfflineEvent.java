/*
 * Event pairing a seat number with a remote id, both supplied by its only constructor and exposed
 * through getters.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class UserOfflineEvent extends BaseEvent {

    private int seatNo;
    private String remoteId;

    public String getRemoteId() {
        return remoteId;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public UserOfflineEvent(int seatNo, String remoteId) {
        this.seatNo = seatNo;
        this.remoteId = remoteId;
    }
}
