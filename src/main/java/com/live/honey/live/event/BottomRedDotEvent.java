/*
 * Event that reports whether a red dot of a given type should be shown on the bottom bar.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class BottomRedDotEvent extends BaseEvent {

    private boolean isShow;

    private int type;

    /**
     * Takes the type first and the flag second, which is the reverse of the field order.
     */
    public BottomRedDotEvent(int type, boolean isShow) {
        this.isShow = isShow;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return isShow;
    }
}
