/*
 * Event object carrying one int status code, created by IMStatusWarnDispatcher.dispatch.
 */
package com.lanritia.im.liveim.impb.event;

import com.lanritia.eventext.base.BaseEvent;

public class IMStatusWarnEvent extends BaseEvent {

    public int type;
    public IMStatusWarnEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
