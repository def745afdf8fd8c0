/*
 * Event carrying the direction of a smooth change, down or up.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class OnSmoothChangeEvent extends BaseEvent {
    private boolean isDown = true;

    /**
     * Private, so the default of true cannot be used and callers must pass the direction.
     */
    private OnSmoothChangeEvent() {

    }

    public boolean isDown() {
        return isDown;
    }

    public OnSmoothChangeEvent(boolean isDown) {
        this.isDown = isDown;
    }
}
