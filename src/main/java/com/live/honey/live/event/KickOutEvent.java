/*
 * Event naming a remote id and a kickout id for a kick-out action.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class KickOutEvent extends BaseEvent {

    private String remoteId;
    private String kickoutId;

    /**
     * Both ids are passed through as given, with no checks.
     */
    public KickOutEvent(String remoteId, String kickoutId) {
        this.remoteId = remoteId;
        this.kickoutId = kickoutId;
    }

    public String getKickoutId() {
        return kickoutId;
    }

    public String getRemoteId() {
        return remoteId;
    }
}
