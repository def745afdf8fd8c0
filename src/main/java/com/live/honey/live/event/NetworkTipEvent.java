/*
 * Event carrying whether the network is available, for showing a tip.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class NetworkTipEvent extends BaseEvent {

    private boolean hasNetwork;

    public NetworkTipEvent(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
    }

    public boolean isHasNetwork() {
        return hasNetwork;
    }
}
