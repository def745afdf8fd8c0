/*
 * Event carrying whether the mic should be muted for music playback.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class MicMuteForMusicEvent extends BaseEvent {

    private boolean isMute;

    public MicMuteForMusicEvent(boolean isMute) {
        this.isMute = isMute;
    }

    public boolean isMute() {
        return isMute;
    }
}
