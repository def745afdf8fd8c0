/*
 * Event carrying whether voice output should be muted.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class MuteVoiceEvent extends BaseEvent {

    private boolean muteVoice;

    public MuteVoiceEvent(boolean muteVoice) {
        this.muteVoice = muteVoice;
    }

    public boolean isMuteVoice() {
        return muteVoice;
    }
}
