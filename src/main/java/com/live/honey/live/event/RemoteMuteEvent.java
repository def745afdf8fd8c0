/*
 * Event carrying the remote mute state.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class RemoteMuteEvent extends BaseEvent {

    private boolean isMute;

    public RemoteMuteEvent(boolean isMute) {
        this.isMute = isMute;
    }

    public boolean isMute() {
        return isMute;
    }
}
