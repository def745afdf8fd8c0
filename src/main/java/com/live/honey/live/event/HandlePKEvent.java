/*
 * Event that opens or closes PK, with an optional int state.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class HandlePKEvent extends BaseEvent {
    private boolean isOpen;
    private int state;
    /**
     * With this constructor, state stays at its default of 0.
     */
    public HandlePKEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
    public int getState() {
        return state;
    }
    public boolean isOpen() {
        return isOpen;
    }

    public HandlePKEvent(boolean isOpen,int state){
        this.isOpen = isOpen;
        this.state = state;
    }
}
