/*
 * Event carrying whether the PK state is open.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class HandlePKStateEvent extends BaseEvent {

    /**
     * The field is public, so receivers can read it directly as well as through isOpen().
     */
    public boolean isOpen;

    public HandlePKStateEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
