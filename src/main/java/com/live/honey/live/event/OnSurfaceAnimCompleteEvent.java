/*
 * Event carrying the id of the surface animation that completed.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class OnSurfaceAnimCompleteEvent extends BaseEvent {

    /**
     * Package-private field with no final, so it can be changed through setId after construction.
     */
    String id;

    public OnSurfaceAnimCompleteEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns this, so calls can be chained.
     */
    public OnSurfaceAnimCompleteEvent setId(String id) {
        this.id = id;
        return this;
    }
}
