/*
 * Event carrying the gift panel's new height after its state changes.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class GiftPanelStateChangeEvent extends BaseEvent {
    /**
     * The field is declared below the constructor, but it is still assigned here.
     */
    public GiftPanelStateChangeEvent(int height) {
        this.height = height;
    }

    private int height;

    public int getHeight() {
        return height;
    }
}
