/*
 * Event carrying one int channel id, fixed at construction and read back through its getter.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

public class ShowGotoChannelEvent extends BaseEvent {

    private int channelId;

    public ShowGotoChannelEvent(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
