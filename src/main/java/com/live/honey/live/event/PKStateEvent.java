/*
 * Event telling whether a PK has started.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class PKStateEvent extends BaseEvent {
    private boolean isStart;

    public PKStateEvent(boolean isStart) {
        this.isStart = isStart;
    }

    public boolean isStart() {
        return isStart;
    }
}
