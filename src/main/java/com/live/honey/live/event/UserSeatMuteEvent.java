/*
 * Event holding one boolean mute state, passed to its constructor and read through isMute.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class UserSeatMuteEvent extends BaseEvent {
    private boolean isMute;

    public boolean isMute() {
        return isMute;
    }

    public UserSeatMuteEvent(boolean muteState) {
        this.isMute = muteState;
    }
}
