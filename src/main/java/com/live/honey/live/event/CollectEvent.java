/*
 * Event carrying whether the room is now collected or no longer collected.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class CollectEvent extends BaseEvent {

    private boolean isCollect;

    /**
     * Private, so every caller must give the collect flag explicitly.
     */
    private CollectEvent() {
    }

    public boolean isCollect() {
        return isCollect;
    }

    public CollectEvent(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
