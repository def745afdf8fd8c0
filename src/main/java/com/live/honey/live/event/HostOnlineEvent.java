/*
 * Event reporting whether the host is online, optionally with the host's seat number.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class HostOnlineEvent extends BaseEvent {
    private boolean isOnline;
    /**
     * -1 marks that no seat was given, which is what the one-argument constructor leaves.
     */
    private int seatNo = -1;

    public HostOnlineEvent(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public HostOnlineEvent(boolean isOnline, int seatNo) {
        this.isOnline = isOnline;
        this.seatNo = seatNo;
    }
}
