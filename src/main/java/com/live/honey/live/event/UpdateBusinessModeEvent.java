/*
 * Event carrying an open flag and a business id. The constructor sets both, and the setters can
 * change either one after the event is created.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class UpdateBusinessModeEvent extends BaseEvent {

    private boolean isOpen;
    private int businessId;

    public UpdateBusinessModeEvent(boolean isOpen, int businessId) {
        this.isOpen = isOpen;
        this.businessId = businessId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
