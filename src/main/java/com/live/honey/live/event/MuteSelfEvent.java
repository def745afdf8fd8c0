/*
 * Event carrying whether the local user mutes themself.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class MuteSelfEvent extends BaseEvent {

    private boolean isMute;

    public MuteSelfEvent(boolean isMute) {
        this.isMute = isMute;
    }

    public boolean isMute() {
        return isMute;
    }
}
